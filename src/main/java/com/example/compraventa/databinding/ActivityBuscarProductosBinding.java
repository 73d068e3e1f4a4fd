/*
 * Collects the views of the buscar productos layout: a search field, four images, a progress bar,
 * two RecyclerViews, a spinner and two TextViews. inflate turns R.layout.activity_buscar_productos
 * into a tree and passes it to bind. bind resolves the children by id in a fixed order and throws
 * on the first missing one. Unlike the other children, fondoprod is not looked up; it is the root
 * view itself. It therefore refers to the same object that getRoot returns.
 */
package com.example.compraventa.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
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

public final class ActivityBuscarProductosBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the incoming root to ConstraintLayout, so a root of another
   * type cannot be bound.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText etBuscar2;

  /**
   * Same object as rootView: bind takes it from the root rather than from a child lookup, so it
   * has no null check of its own.
   */
  @NonNull
  public final ConstraintLayout fondoprod;

  @NonNull
  public final ImageView imageView140;

  @NonNull
  public final ImageView imageView191;

  @NonNull
  public final ImageView imageView62;

  @NonNull
  public final ImageView imageView83;

  @NonNull
  public final ProgressBar progressBar7;

  @NonNull
  public final RecyclerView rvListaProd;

  @NonNull
  public final RecyclerView rvProdu;

  @NonNull
  public final Spinner spinner3;

  @NonNull
  public final TextView textView125;

  @NonNull
  public final TextView textView266;

  private ActivityBuscarProductosBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText etBuscar2, @NonNull ConstraintLayout fondoprod,
      @NonNull ImageView imageView140, @NonNull ImageView imageView191,
      @NonNull ImageView imageView62, @NonNull ImageView imageView83,
      @NonNull ProgressBar progressBar7, @NonNull RecyclerView rvListaProd,
      @NonNull RecyclerView rvProdu, @NonNull Spinner spinner3, @NonNull TextView textView125,
      @NonNull TextView textView266) {
    this.rootView = rootView;
    this.etBuscar2 = etBuscar2;
    this.fondoprod = fondoprod;
    this.imageView140 = imageView140;
    this.imageView191 = imageView191;
    this.imageView62 = imageView62;
    this.imageView83 = imageView83;
    this.progressBar7 = progressBar7;
    this.rvListaProd = rvListaProd;
    this.rvProdu = rvProdu;
    this.spinner3 = spinner3;
    this.textView125 = textView125;
    this.textView266 = textView266;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBuscarProductosBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the root is returned unattached and without layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBuscarProductosBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching, so the parent only contributes layout params and
    // adding happens explicitly below.
    View root = inflater.inflate(R.layout.activity_buscar_productos, parent, false);
    // When true, parent must not be null, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBuscarProductosBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view, with its id kept for the error message.
    int id;
    // Checks go in declaration order and stop at the first miss, reporting only that view. If
    // progressBar7 and spinner3 were both absent, the error would name progressBar7.
    missingId: {
      id = R.id.etBuscar2;
      EditText etBuscar2 = rootView.findViewById(id);
      if (etBuscar2 == null) {
        break missingId;
      }

      // No lookup or null check here. The root is cast and reused, so a non-ConstraintLayout root
      // ends in ClassCastException at this point rather than in the missing-view error.
      ConstraintLayout fondoprod = (ConstraintLayout) rootView;

      id = R.id.imageView140;
      ImageView imageView140 = rootView.findViewById(id);
      if (imageView140 == null) {
        break missingId;
      }

      id = R.id.imageView191;
      ImageView imageView191 = rootView.findViewById(id);
      if (imageView191 == null) {
        break missingId;
      }

      id = R.id.imageView62;
      ImageView imageView62 = rootView.findViewById(id);
      if (imageView62 == null) {
        break missingId;
      }

      id = R.id.imageView83;
      ImageView imageView83 = rootView.findViewById(id);
      if (imageView83 == null) {
        break missingId;
      }

      id = R.id.progressBar7;
      ProgressBar progressBar7 = rootView.findViewById(id);
      if (progressBar7 == null) {
        break missingId;
      }

      id = R.id.rvListaProd;
      RecyclerView rvListaProd = rootView.findViewById(id);
      if (rvListaProd == null) {
        break missingId;
      }

      id = R.id.rvProdu;
      RecyclerView rvProdu = rootView.findViewById(id);
      if (rvProdu == null) {
        break missingId;
      }

      id = R.id.spinner3;
      Spinner spinner3 = rootView.findViewById(id);
      if (spinner3 == null) {
        break missingId;
      }

      id = R.id.textView125;
      TextView textView125 = rootView.findViewById(id);
      if (textView125 == null) {
        break missingId;
      }

      id = R.id.textView266;
      TextView textView266 = rootView.findViewById(id);
      if (textView266 == null) {
        break missingId;
      }

      // rootView is passed twice, as the root and as fondoprod, so both fields point to one view.
      return new ActivityBuscarProductosBinding((ConstraintLayout) rootView, etBuscar2, fondoprod,
          imageView140, imageView191, imageView62, imageView83, progressBar7, rvListaProd, rvProdu,
          spinner3, textView125, textView266);
    }
    // getResourceName turns the id left in id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
