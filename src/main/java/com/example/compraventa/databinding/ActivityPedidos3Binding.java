/*
 * Gives typed access to the views of the activity_pedidos3 layout. inflate builds the layout and
 * hands the root to bind, or callers can pass an existing tree to bind directly. bind looks up
 * each child by id in a fixed order, and either stops with an exception naming the first missing
 * id or passes all the views to the private constructor, which stores them in final fields.
 * getRoot returns the ConstraintLayout that bind was given.
 */
package com.example.compraventa.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.example.compraventa.R;

public final class ActivityPedidos3Binding implements ViewBinding {
  /**
   * Root of the bound tree; bind casts its argument to ConstraintLayout only after every lookup
   * succeeds.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btFecha5;

  @NonNull
  public final Button btFecha6;

  @NonNull
  public final ImageView imageView11;

  @NonNull
  public final ImageView imageView77;

  @NonNull
  public final ProgressBar progressBar9;

  @NonNull
  public final RecyclerView rvPed;

  @NonNull
  public final Spinner spinner10;

  @NonNull
  public final Spinner spinner11;

  @NonNull
  public final Spinner spinner12;

  @NonNull
  public final TextView textView134;

  @NonNull
  public final TextView textView135;

  @NonNull
  public final TextView textView136;

  /**
   * Only bind calls this, with views it has already checked for null. The two Buttons, three
   * Spinners and three TextViews share types, so this order must match bind's call or views would
   * be bound to the wrong fields without any compile error.
   */
  private ActivityPedidos3Binding(@NonNull ConstraintLayout rootView, @NonNull Button btFecha5,
      @NonNull Button btFecha6, @NonNull ImageView imageView11, @NonNull ImageView imageView77,
      @NonNull ProgressBar progressBar9, @NonNull RecyclerView rvPed, @NonNull Spinner spinner10,
      @NonNull Spinner spinner11, @NonNull Spinner spinner12, @NonNull TextView textView134,
      @NonNull TextView textView135, @NonNull TextView textView136) {
    this.rootView = rootView;
    this.btFecha5 = btFecha5;
    this.btFecha6 = btFecha6;
    this.imageView11 = imageView11;
    this.imageView77 = imageView77;
    this.progressBar9 = progressBar9;
    this.rvPed = rvPed;
    this.spinner10 = spinner10;
    this.spinner11 = spinner11;
    this.spinner12 = spinner12;
    this.textView134 = textView134;
    this.textView135 = textView135;
    this.textView136 = textView136;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // The view callers show or attach; every other field is a descendant of it.
    return rootView;
  }

  @NonNull
  public static ActivityPedidos3Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so nothing is attached and the root gets no container
    // LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPedidos3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing attach=false keeps attaching under this method's control; the parent still supplies
    // LayoutParams for the root.
    View root = inflater.inflate(R.layout.activity_pedidos3, parent, false);
    // parent must be non-null when attachToParent is true, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPedidos3Binding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // id holds the id being looked up, so a break carries the failing id to the error below. For
    // example, if btFecha5 is found but btFecha6 is not, the message names btFecha6.
    missingId: {
      id = R.id.btFecha5;
      Button btFecha5 = rootView.findViewById(id);
      if (btFecha5 == null) {
        break missingId;
      }

      id = R.id.btFecha6;
      Button btFecha6 = rootView.findViewById(id);
      if (btFecha6 == null) {
        break missingId;
      }

      id = R.id.imageView11;
      ImageView imageView11 = rootView.findViewById(id);
      if (imageView11 == null) {
        break missingId;
      }

      id = R.id.imageView77;
      ImageView imageView77 = rootView.findViewById(id);
      if (imageView77 == null) {
        break missingId;
      }

      id = R.id.progressBar9;
      ProgressBar progressBar9 = rootView.findViewById(id);
      if (progressBar9 == null) {
        break missingId;
      }

      id = R.id.rvPed;
      RecyclerView rvPed = rootView.findViewById(id);
      if (rvPed == null) {
        break missingId;
      }

      id = R.id.spinner10;
      Spinner spinner10 = rootView.findViewById(id);
      if (spinner10 == null) {
        break missingId;
      }

      id = R.id.spinner11;
      Spinner spinner11 = rootView.findViewById(id);
      if (spinner11 == null) {
        break missingId;
      }

      id = R.id.spinner12;
      Spinner spinner12 = rootView.findViewById(id);
      if (spinner12 == null) {
        break missingId;
      }

      id = R.id.textView134;
      TextView textView134 = rootView.findViewById(id);
      if (textView134 == null) {
        break missingId;
      }

      id = R.id.textView135;
      TextView textView135 = rootView.findViewById(id);
      if (textView135 == null) {
        break missingId;
      }

      id = R.id.textView136;
      TextView textView136 = rootView.findViewById(id);
      if (textView136 == null) {
        break missingId;
      }

      // All 12 lookups succeeded; the root is cast here, so a root of another type fails with
      // ClassCastException.
      return new ActivityPedidos3Binding((ConstraintLayout) rootView, btFecha5, btFecha6, imageView11,
          imageView77, progressBar9, rvPed, spinner10, spinner11, spinner12, textView134,
          textView135, textView136);
    }
    // Maps the failing id to its resource name; an id unknown to these resources raises
    // Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws instead of returning a partial binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
