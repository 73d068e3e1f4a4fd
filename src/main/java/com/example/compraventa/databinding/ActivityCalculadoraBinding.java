/*
 * Holds typed references to the views of the calculator layout so callers can use fields instead
 * of searching by ID. Either inflate overload inflates R.layout.activity_calculadora and hands the
 * root to bind; a caller can also pass an already inflated root to bind directly. bind looks up
 * each required view by ID and throws with the ID of the first one absent. When every view is
 * found, it passes them all to the private constructor. Every field is final, so a binding stays
 * tied to the one view tree it was built from, and a re-inflated layout needs a new binding.
 */
package com.example.compraventa.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.example.compraventa.R;

public final class ActivityCalculadoraBinding implements ViewBinding {
  /**
   * Outermost view of the layout, kept private and handed out only through getRoot; it is the same
   * object bind received.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each Button field below is filled by bind from the view whose ID matches the field name, and
   * all are non-null once construction succeeds.
   */
  @NonNull
  public final Button bAc;

  @NonNull
  public final Button bBorra;

  @NonNull
  public final Button bCero;

  @NonNull
  public final Button bCinco;

  @NonNull
  public final Button bCuatro;

  @NonNull
  public final Button bDividido;

  @NonNull
  public final Button bDos;

  @NonNull
  public final Button bIgual;

  @NonNull
  public final Button bMas;

  @NonNull
  public final Button bMenos;

  @NonNull
  public final Button bNueve;

  @NonNull
  public final Button bOcho;

  @NonNull
  public final Button bPor;

  @NonNull
  public final Button bPunto;

  @NonNull
  public final Button bSeis;

  @NonNull
  public final Button bSiete;

  @NonNull
  public final Button bTres;

  @NonNull
  public final Button bUno;

  /**
   * A ConstraintLayout nested inside the root and found by its own ID, distinct from rootView
   * itself.
   */
  @NonNull
  public final ConstraintLayout constraintLayout6;

  @NonNull
  public final ImageView imageView175;

  @NonNull
  public final ImageView imageView71;

  @NonNull
  public final ImageView imageView8;

  @NonNull
  public final TextView otro;

  @NonNull
  public final TextView res;

  @NonNull
  public final TextView res2;

  /**
   * The binding only holds this RecyclerView and sets no adapter or layout manager on it.
   */
  @NonNull
  public final RecyclerView rvcalcu;

  @NonNull
  public final TextView textView251;

  /**
   * Reachable only from bind, which has already checked every argument for null; the parameter
   * order must match the argument order at that single construction call.
   */
  private ActivityCalculadoraBinding(@NonNull ConstraintLayout rootView, @NonNull Button bAc,
      @NonNull Button bBorra, @NonNull Button bCero, @NonNull Button bCinco,
      @NonNull Button bCuatro, @NonNull Button bDividido, @NonNull Button bDos,
      @NonNull Button bIgual, @NonNull Button bMas, @NonNull Button bMenos, @NonNull Button bNueve,
      @NonNull Button bOcho, @NonNull Button bPor, @NonNull Button bPunto, @NonNull Button bSeis,
      @NonNull Button bSiete, @NonNull Button bTres, @NonNull Button bUno,
      @NonNull ConstraintLayout constraintLayout6, @NonNull ImageView imageView175,
      @NonNull ImageView imageView71, @NonNull ImageView imageView8, @NonNull TextView otro,
      @NonNull TextView res, @NonNull TextView res2, @NonNull RecyclerView rvcalcu,
      @NonNull TextView textView251) {
    this.rootView = rootView;
    this.bAc = bAc;
    this.bBorra = bBorra;
    this.bCero = bCero;
    this.bCinco = bCinco;
    this.bCuatro = bCuatro;
    this.bDividido = bDividido;
    this.bDos = bDos;
    this.bIgual = bIgual;
    this.bMas = bMas;
    this.bMenos = bMenos;
    this.bNueve = bNueve;
    this.bOcho = bOcho;
    this.bPor = bPor;
    this.bPunto = bPunto;
    this.bSeis = bSeis;
    this.bSiete = bSiete;
    this.bTres = bTres;
    this.bUno = bUno;
    this.constraintLayout6 = constraintLayout6;
    this.imageView175 = imageView175;
    this.imageView71 = imageView71;
    this.imageView8 = imageView8;
    this.otro = otro;
    this.res = res;
    this.res2 = res2;
    this.rvcalcu = rvcalcu;
    this.textView251 = textView251;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCalculadoraBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent, so nothing is attached and the root gets no layout params
    // from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCalculadoraBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false even when attachToParent is true so that the root View itself is returned
    // rather than the parent; attaching is done by hand just after. A non-null parent is still
    // used here to build the root's layout params.
    View root = inflater.inflate(R.layout.activity_calculadora, parent, false);
    // A non-null parent is required whenever attachToParent is true, because addView is called on
    // it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCalculadoraBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported below.
    int id;
    // Labelled block: a null lookup breaks out with id still holding the ID that failed, which the
    // lines after the block turn into the error message. For example, if bAc and bBorra are found
    // but bCero is not, id ends as R.id.bCero and the exception names that resource.
    missingId: {
      id = R.id.bAc;
      // findViewById searches rootView and its descendants; the cast throws ClassCastException if
      // a view with this ID exists but is not a Button, instead of the missing-view error.
      Button bAc = (Button) rootView.findViewById(id);
      if (bAc == null) {
        break missingId;
      }

      id = R.id.bBorra;
      Button bBorra = (Button) rootView.findViewById(id);
      if (bBorra == null) {
        break missingId;
      }

      id = R.id.bCero;
      Button bCero = (Button) rootView.findViewById(id);
      if (bCero == null) {
        break missingId;
      }

      id = R.id.bCinco;
      Button bCinco = (Button) rootView.findViewById(id);
      if (bCinco == null) {
        break missingId;
      }

      id = R.id.bCuatro;
      Button bCuatro = (Button) rootView.findViewById(id);
      if (bCuatro == null) {
        break missingId;
      }

      id = R.id.bDividido;
      Button bDividido = (Button) rootView.findViewById(id);
      if (bDividido == null) {
        break missingId;
      }

      id = R.id.bDos;
      Button bDos = (Button) rootView.findViewById(id);
      if (bDos == null) {
        break missingId;
      }

      id = R.id.bIgual;
      Button bIgual = (Button) rootView.findViewById(id);
      if (bIgual == null) {
        break missingId;
      }

      id = R.id.bMas;
      Button bMas = (Button) rootView.findViewById(id);
      if (bMas == null) {
        break missingId;
      }

      id = R.id.bMenos;
      Button bMenos = (Button) rootView.findViewById(id);
      if (bMenos == null) {
        break missingId;
      }

      id = R.id.bNueve;
      Button bNueve = (Button) rootView.findViewById(id);
      if (bNueve == null) {
        break missingId;
      }

      id = R.id.bOcho;
      Button bOcho = (Button) rootView.findViewById(id);
      if (bOcho == null) {
        break missingId;
      }

      id = R.id.bPor;
      Button bPor = (Button) rootView.findViewById(id);
      if (bPor == null) {
        break missingId;
      }

      id = R.id.bPunto;
      Button bPunto = (Button) rootView.findViewById(id);
      if (bPunto == null) {
        break missingId;
      }

      id = R.id.bSeis;
      Button bSeis = (Button) rootView.findViewById(id);
      if (bSeis == null) {
        break missingId;
      }

      id = R.id.bSiete;
      Button bSiete = (Button) rootView.findViewById(id);
      if (bSiete == null) {
        break missingId;
      }

      id = R.id.bTres;
      Button bTres = (Button) rootView.findViewById(id);
      if (bTres == null) {
        break missingId;
      }

      id = R.id.bUno;
      Button bUno = (Button) rootView.findViewById(id);
      if (bUno == null) {
        break missingId;
      }

      id = R.id.constraintLayout6;
      ConstraintLayout constraintLayout6 = (ConstraintLayout) rootView.findViewById(id);
      if (constraintLayout6 == null) {
        break missingId;
      }

      id = R.id.imageView175;
      ImageView imageView175 = (ImageView) rootView.findViewById(id);
      if (imageView175 == null) {
        break missingId;
      }

      id = R.id.imageView71;
      ImageView imageView71 = (ImageView) rootView.findViewById(id);
      if (imageView71 == null) {
        break missingId;
      }

      id = R.id.imageView8;
      ImageView imageView8 = (ImageView) rootView.findViewById(id);
      if (imageView8 == null) {
        break missingId;
      }

      id = R.id.otro;
      TextView otro = (TextView) rootView.findViewById(id);
      if (otro == null) {
        break missingId;
      }

      id = R.id.res;
      TextView res = (TextView) rootView.findViewById(id);
      if (res == null) {
        break missingId;
      }

      id = R.id.res2;
      TextView res2 = (TextView) rootView.findViewById(id);
      if (res2 == null) {
        break missingId;
      }

      id = R.id.rvcalcu;
      RecyclerView rvcalcu = (RecyclerView) rootView.findViewById(id);
      if (rvcalcu == null) {
        break missingId;
      }

      id = R.id.textView251;
      TextView textView251 = (TextView) rootView.findViewById(id);
      if (textView251 == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. The cast assumes the layout root is a
      // ConstraintLayout, and any other root type fails here with ClassCastException.
      return new ActivityCalculadoraBinding((ConstraintLayout) rootView, bAc, bBorra, bCero,
          bCinco, bCuatro, bDividido, bDos, bIgual, bMas, bMenos, bNueve, bOcho, bPor, bPunto,
          bSeis, bSiete, bTres, bUno, constraintLayout6, imageView175, imageView71, imageView8,
          otro, res, res2, rvcalcu, textView251);
    }
    // getResourceName turns the numeric ID into its package:type/name form so the message names
    // the missing view; NullPointerException signals that a required view was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
