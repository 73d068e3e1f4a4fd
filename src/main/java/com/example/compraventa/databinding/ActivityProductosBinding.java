/*
 * Gives typed access to the views of the activity_productos layout: each public field refers to
 * one view, located once by its ID. The two inflate overloads inflate the layout and then delegate
 * to bind, and callers holding an existing tree can use bind directly. bind searches the IDs in a
 * fixed order and either builds the object through the private constructor or throws, naming the
 * first ID it could not find.
 */
package com.example.compraventa.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.example.compraventa.R;

public final class ActivityProductosBinding implements ViewBinding {
  /**
   * Top of the inflated hierarchy, exposed through getRoot and also passed in as fondoprod.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText edtContrasena;

  @NonNull
  public final EditText edtContrasena3;

  @NonNull
  public final EditText edtContrasena6;

  @NonNull
  public final EditText edtUsuario;

  /**
   * Set to the root view itself rather than found by ID, so it is the same object getRoot()
   * returns.
   */
  @NonNull
  public final ConstraintLayout fondoprod;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ImageView imageView63;

  @NonNull
  public final Spinner spinner;

  @NonNull
  public final TextView textView;

  @NonNull
  public final TextView textView106;

  @NonNull
  public final TextView textView130;

  @NonNull
  public final TextView textView188;

  @NonNull
  public final TextView textView189;

  @NonNull
  public final TextView textView20;

  @NonNull
  public final TextView textView25;

  @NonNull
  public final TextView textView301;

  @NonNull
  public final TextView textView303;

  @NonNull
  public final TextView textView49;

  @NonNull
  public final TextView textView5;

  /**
   * Private, so bind is the only way to create an instance, and every argument has passed bind's
   * null checks.
   */
  private ActivityProductosBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText edtContrasena, @NonNull EditText edtContrasena3,
      @NonNull EditText edtContrasena6, @NonNull EditText edtUsuario,
      @NonNull ConstraintLayout fondoprod, @NonNull ImageView imageView,
      @NonNull ImageView imageView63, @NonNull Spinner spinner, @NonNull TextView textView,
      @NonNull TextView textView106, @NonNull TextView textView130, @NonNull TextView textView188,
      @NonNull TextView textView189, @NonNull TextView textView20, @NonNull TextView textView25,
      @NonNull TextView textView301, @NonNull TextView textView303, @NonNull TextView textView49,
      @NonNull TextView textView5) {
    this.rootView = rootView;
    this.edtContrasena = edtContrasena;
    this.edtContrasena3 = edtContrasena3;
    this.edtContrasena6 = edtContrasena6;
    this.edtUsuario = edtUsuario;
    this.fondoprod = fondoprod;
    this.imageView = imageView;
    this.imageView63 = imageView63;
    this.spinner = spinner;
    this.textView = textView;
    this.textView106 = textView106;
    this.textView130 = textView130;
    this.textView188 = textView188;
    this.textView189 = textView189;
    this.textView20 = textView20;
    this.textView25 = textView25;
    this.textView301 = textView301;
    this.textView303 = textView303;
    this.textView49 = textView49;
    this.textView5 = textView5;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityProductosBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the root keeps no layout parameters from
    // any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityProductosBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach flag here is always false. With a non-null parent, the inflater uses it only to
    // build the root's layout parameters, and attaching is handled separately below. This keeps
    // the returned view equal to the layout root.
    View root = inflater.inflate(R.layout.activity_productos, parent, false);
    // With attachToParent true, parent must not be null, or this addView call throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityProductosBinding bind(@NonNull View rootView) {
    // Lives outside the labeled block so it still holds the ID of the failing lookup when control
    // leaves the block by break.
    int id;
    // Each lookup follows the same pattern: record the ID, search for it, and break out on null.
    // The first missing view therefore ends the search.
    missingId: {
      id = R.id.edtContrasena;
      EditText edtContrasena = rootView.findViewById(id);
      if (edtContrasena == null) {
        break missingId;
      }

      id = R.id.edtContrasena3;
      EditText edtContrasena3 = rootView.findViewById(id);
      if (edtContrasena3 == null) {
        break missingId;
      }

      id = R.id.edtContrasena6;
      EditText edtContrasena6 = rootView.findViewById(id);
      if (edtContrasena6 == null) {
        break missingId;
      }

      id = R.id.edtUsuario;
      EditText edtUsuario = rootView.findViewById(id);
      if (edtUsuario == null) {
        break missingId;
      }

      // Cast rather than searched. A root that is not a ConstraintLayout makes bind fail with
      // ClassCastException instead of the NullPointerException below.
      ConstraintLayout fondoprod = (ConstraintLayout) rootView;

      id = R.id.imageView;
      ImageView imageView = rootView.findViewById(id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.imageView63;
      ImageView imageView63 = rootView.findViewById(id);
      if (imageView63 == null) {
        break missingId;
      }

      id = R.id.spinner;
      Spinner spinner = rootView.findViewById(id);
      if (spinner == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = rootView.findViewById(id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.textView106;
      TextView textView106 = rootView.findViewById(id);
      if (textView106 == null) {
        break missingId;
      }

      id = R.id.textView130;
      TextView textView130 = rootView.findViewById(id);
      if (textView130 == null) {
        break missingId;
      }

      id = R.id.textView188;
      TextView textView188 = rootView.findViewById(id);
      if (textView188 == null) {
        break missingId;
      }

      id = R.id.textView189;
      TextView textView189 = rootView.findViewById(id);
      if (textView189 == null) {
        break missingId;
      }

      id = R.id.textView20;
      TextView textView20 = rootView.findViewById(id);
      if (textView20 == null) {
        break missingId;
      }

      id = R.id.textView25;
      TextView textView25 = rootView.findViewById(id);
      if (textView25 == null) {
        break missingId;
      }

      id = R.id.textView301;
      TextView textView301 = rootView.findViewById(id);
      if (textView301 == null) {
        break missingId;
      }

      id = R.id.textView303;
      TextView textView303 = rootView.findViewById(id);
      if (textView303 == null) {
        break missingId;
      }

      id = R.id.textView49;
      TextView textView49 = rootView.findViewById(id);
      if (textView49 == null) {
        break missingId;
      }

      id = R.id.textView5;
      TextView textView5 = rootView.findViewById(id);
      if (textView5 == null) {
        break missingId;
      }

      // Only reachable after all eighteen lookups succeeded.
      return new ActivityProductosBinding((ConstraintLayout) rootView, edtContrasena, edtContrasena3,
          edtContrasena6, edtUsuario, fondoprod, imageView, imageView63, spinner, textView,
          textView106, textView130, textView188, textView189, textView20, textView25, textView301,
          textView303, textView49, textView5);
    }
    // getResourceName yields the package:type/entry name for the ID. Example: if edtUsuario is
    // missing, the three EditText lookups before it succeed, id holds R.id.edtUsuario, the message
    // ends in id/edtUsuario, and the later views are never searched.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing here means no instance with a null field can ever exist.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
