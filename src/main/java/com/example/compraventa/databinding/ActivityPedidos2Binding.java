/*
 * Gives typed access to the views of the activity_pedidos2 layout. inflate builds the layout and
 * passes its root to bind, and bind can also be called on a view tree built elsewhere. bind finds
 * each child in a fixed order, stops at the first missing id, and otherwise hands every view to
 * the private constructor, which stores them in final fields. fondopedido is the root itself,
 * obtained by a cast rather than a lookup, so it refers to the same object that getRoot returns.
 */
package com.example.compraventa.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.example.compraventa.R;

public final class ActivityPedidos2Binding implements ViewBinding {
  /**
   * The ConstraintLayout given to bind; fondopedido points to this same object.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText etBuscar4;

  @NonNull
  public final ConstraintLayout fondopedido;

  @NonNull
  public final ImageView imageView195;

  @NonNull
  public final ImageView imageView81;

  @NonNull
  public final ImageView imageView84;

  @NonNull
  public final ProgressBar progressBar8;

  /**
   * The RadioGroup and the two RadioButtons are looked up separately by id. Because findViewById
   * searches the whole tree, bind does not check that the buttons sit inside this group.
   */
  @NonNull
  public final RadioGroup radio;

  @NonNull
  public final RadioButton radioButton;

  @NonNull
  public final RadioButton radioButton2;

  @NonNull
  public final RecyclerView rv1;

  @NonNull
  public final Spinner spinner5;

  @NonNull
  public final Spinner spinner6;

  @NonNull
  public final TextView textView129;

  @NonNull
  public final TextView textView13;

  @NonNull
  public final TextView textView17;

  @NonNull
  public final TextView textView193;

  @NonNull
  public final TextView textView211;

  /**
   * Called only from bind with non-null views. Two Spinners, two RadioButtons and five TextViews
   * share types, so a mismatch between this parameter order and bind's call would compile but bind
   * the wrong views.
   */
  private ActivityPedidos2Binding(@NonNull ConstraintLayout rootView, @NonNull EditText etBuscar4,
      @NonNull ConstraintLayout fondopedido, @NonNull ImageView imageView195,
      @NonNull ImageView imageView81, @NonNull ImageView imageView84,
      @NonNull ProgressBar progressBar8, @NonNull RadioGroup radio,
      @NonNull RadioButton radioButton, @NonNull RadioButton radioButton2,
      @NonNull RecyclerView rv1, @NonNull Spinner spinner5, @NonNull Spinner spinner6,
      @NonNull TextView textView129, @NonNull TextView textView13, @NonNull TextView textView17,
      @NonNull TextView textView193, @NonNull TextView textView211) {
    this.rootView = rootView;
    this.etBuscar4 = etBuscar4;
    this.fondopedido = fondopedido;
    this.imageView195 = imageView195;
    this.imageView81 = imageView81;
    this.imageView84 = imageView84;
    this.progressBar8 = progressBar8;
    this.radio = radio;
    this.radioButton = radioButton;
    this.radioButton2 = radioButton2;
    this.rv1 = rv1;
    this.spinner5 = spinner5;
    this.spinner6 = spinner6;
    this.textView129 = textView129;
    this.textView13 = textView13;
    this.textView17 = textView17;
    this.textView193 = textView193;
    this.textView211 = textView211;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // The view callers show or attach; fondopedido is this same instance.
    return rootView;
  }

  @NonNull
  public static ActivityPedidos2Binding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attaching, so the root has no container
    // LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPedidos2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach=false is always passed so that attaching is done below only on request; the parent is
    // passed so the root still gets matching LayoutParams.
    View root = inflater.inflate(R.layout.activity_pedidos2, parent, false);
    // A null parent with attachToParent true makes addView throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding right after inflating makes a layout without a required id fail here rather than
    // later.
    return bind(root);
  }

  @NonNull
  public static ActivityPedidos2Binding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // id is updated before each lookup so that a break leaves it pointing at the missing view. For
    // example, a layout lacking radioButton2 stops after radioButton, and the error names
    // radioButton2.
    missingId: {
      id = R.id.etBuscar4;
      EditText etBuscar4 = rootView.findViewById(id);
      if (etBuscar4 == null) {
        break missingId;
      }

      // The root itself has this id, so no search is needed. The cast runs after the etBuscar4
      // lookup, so a root that is not a ConstraintLayout throws ClassCastException here, before
      // the remaining views are checked.
      ConstraintLayout fondopedido = (ConstraintLayout) rootView;

      id = R.id.imageView195;
      ImageView imageView195 = rootView.findViewById(id);
      if (imageView195 == null) {
        break missingId;
      }

      id = R.id.imageView81;
      ImageView imageView81 = rootView.findViewById(id);
      if (imageView81 == null) {
        break missingId;
      }

      id = R.id.imageView84;
      ImageView imageView84 = rootView.findViewById(id);
      if (imageView84 == null) {
        break missingId;
      }

      id = R.id.progressBar8;
      ProgressBar progressBar8 = rootView.findViewById(id);
      if (progressBar8 == null) {
        break missingId;
      }

      id = R.id.radio;
      RadioGroup radio = rootView.findViewById(id);
      if (radio == null) {
        break missingId;
      }

      id = R.id.radioButton;
      RadioButton radioButton = rootView.findViewById(id);
      if (radioButton == null) {
        break missingId;
      }

      id = R.id.radioButton2;
      RadioButton radioButton2 = rootView.findViewById(id);
      if (radioButton2 == null) {
        break missingId;
      }

      id = R.id.rv1;
      RecyclerView rv1 = rootView.findViewById(id);
      if (rv1 == null) {
        break missingId;
      }

      id = R.id.spinner5;
      Spinner spinner5 = rootView.findViewById(id);
      if (spinner5 == null) {
        break missingId;
      }

      id = R.id.spinner6;
      Spinner spinner6 = rootView.findViewById(id);
      if (spinner6 == null) {
        break missingId;
      }

      id = R.id.textView129;
      TextView textView129 = rootView.findViewById(id);
      if (textView129 == null) {
        break missingId;
      }

      id = R.id.textView13;
      TextView textView13 = rootView.findViewById(id);
      if (textView13 == null) {
        break missingId;
      }

      id = R.id.textView17;
      TextView textView17 = rootView.findViewById(id);
      if (textView17 == null) {
        break missingId;
      }

      id = R.id.textView193;
      TextView textView193 = rootView.findViewById(id);
      if (textView193 == null) {
        break missingId;
      }

      id = R.id.textView211;
      TextView textView211 = rootView.findViewById(id);
      if (textView211 == null) {
        break missingId;
      }

      // Reached once all 16 lookups succeed; the cast of rootView repeats the one that already
      // succeeded above.
      return new ActivityPedidos2Binding((ConstraintLayout) rootView, etBuscar4, fondopedido,
          imageView195, imageView81, imageView84, progressBar8, radio, radioButton, radioButton2,
          rv1, spinner5, spinner6, textView129, textView13, textView17, textView193, textView211);
    }
    // Turns the numeric id into its package:type/name resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // No partial binding is returned: any missing view ends the call with this exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
