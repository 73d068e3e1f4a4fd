/*
 * Binds the views of the second buscar productos layout, R.layout.activity_buscar_productos2, to
 * final fields. inflate builds the tree and delegates to bind. bind looks up each child by id in
 * declaration order and aborts with a NullPointerException naming the first id it cannot find. A
 * returned binding therefore always has every field set.
 */
package com.example.compraventa.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.example.compraventa.R;

public final class ActivityBuscarProductos2Binding implements ViewBinding {
  /**
   * Backing value for getRoot. It is a ConstraintLayout only because bind casts the root it is
   * given.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText etBuscar14;

  @NonNull
  public final ImageView imageView186;

  @NonNull
  public final ImageView imageView187;

  @NonNull
  public final RecyclerView rvBuscaProductos;

  @NonNull
  public final TextView textView280;

  private ActivityBuscarProductos2Binding(@NonNull ConstraintLayout rootView,
      @NonNull EditText etBuscar14, @NonNull ImageView imageView186,
      @NonNull ImageView imageView187, @NonNull RecyclerView rvBuscaProductos,
      @NonNull TextView textView280) {
    this.rootView = rootView;
    this.etBuscar14 = etBuscar14;
    this.imageView186 = imageView186;
    this.imageView187 = imageView187;
    this.rvBuscaProductos = rvBuscaProductos;
    this.textView280 = textView280;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBuscarProductos2Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root is left detached and without layout params from any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBuscarProductos2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params; attachToRoot stays false so the optional
    // addView below is the single place attaching happens.
    View root = inflater.inflate(R.layout.activity_buscar_productos2, parent, false);
    // The caller must supply a parent whenever this flag is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBuscarProductos2Binding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view, with its id kept for the error message.
    int id;
    // Each failed lookup jumps past the return to the throw below. id still holds that view's id,
    // for example R.id.imageView187 if that image alone is absent.
    missingId: {
      id = R.id.etBuscar14;
      EditText etBuscar14 = rootView.findViewById(id);
      if (etBuscar14 == null) {
        break missingId;
      }

      id = R.id.imageView186;
      ImageView imageView186 = rootView.findViewById(id);
      if (imageView186 == null) {
        break missingId;
      }

      id = R.id.imageView187;
      ImageView imageView187 = rootView.findViewById(id);
      if (imageView187 == null) {
        break missingId;
      }

      id = R.id.rvBuscaProductos;
      RecyclerView rvBuscaProductos = rootView.findViewById(id);
      if (rvBuscaProductos == null) {
        break missingId;
      }

      id = R.id.textView280;
      TextView textView280 = rootView.findViewById(id);
      if (textView280 == null) {
        break missingId;
      }

      // All five children were found, so no argument here can be null.
      return new ActivityBuscarProductos2Binding((ConstraintLayout) rootView, etBuscar14,
          imageView186, imageView187, rvBuscaProductos, textView280);
    }
    // Resolves the numeric id to its resource name so the exception text is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
