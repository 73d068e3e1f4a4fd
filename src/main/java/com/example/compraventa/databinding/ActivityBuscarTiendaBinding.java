/*
 * Binds the views of the buscar tienda layout to final fields: a search field, two images, a store
 * RecyclerView and a TextView. Both inflate overloads create the tree from
 * R.layout.activity_buscar_tienda and delegate to bind. bind fetches each child by id and returns
 * a binding only if all are present. Otherwise it throws with the name of the first absent id.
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

public final class ActivityBuscarTiendaBinding implements ViewBinding {
  /**
   * Returned by getRoot. Binding succeeds only when the root is a ConstraintLayout, since bind
   * casts it to that type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText etBuscar13;

  @NonNull
  public final ImageView imageView181;

  @NonNull
  public final ImageView imageView185;

  @NonNull
  public final RecyclerView rvBuscaTienda;

  @NonNull
  public final TextView textView278;

  private ActivityBuscarTiendaBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText etBuscar13, @NonNull ImageView imageView181,
      @NonNull ImageView imageView185, @NonNull RecyclerView rvBuscaTienda,
      @NonNull TextView textView278) {
    this.rootView = rootView;
    this.etBuscar13 = etBuscar13;
    this.imageView181 = imageView181;
    this.imageView185 = imageView185;
    this.rvBuscaTienda = rvBuscaTienda;
    this.textView278 = textView278;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBuscarTiendaBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with a null parent and no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBuscarTiendaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false leaves the attach to the explicit addView below, while a given parent still
    // sets the layout params.
    View root = inflater.inflate(R.layout.activity_buscar_tienda, parent, false);
    // A true flag needs a non-null parent to add the root to.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBuscarTiendaBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view, with its id kept for the error message.
    int id;
    // Each miss breaks out with id still set to the view being checked. If only textView278 is
    // absent, the error names textView278.
    missingId: {
      id = R.id.etBuscar13;
      EditText etBuscar13 = rootView.findViewById(id);
      if (etBuscar13 == null) {
        break missingId;
      }

      id = R.id.imageView181;
      ImageView imageView181 = rootView.findViewById(id);
      if (imageView181 == null) {
        break missingId;
      }

      id = R.id.imageView185;
      ImageView imageView185 = rootView.findViewById(id);
      if (imageView185 == null) {
        break missingId;
      }

      id = R.id.rvBuscaTienda;
      RecyclerView rvBuscaTienda = rootView.findViewById(id);
      if (rvBuscaTienda == null) {
        break missingId;
      }

      id = R.id.textView278;
      TextView textView278 = rootView.findViewById(id);
      if (textView278 == null) {
        break missingId;
      }

      // Only reached when all five lookups succeeded.
      return new ActivityBuscarTiendaBinding((ConstraintLayout) rootView, etBuscar13, imageView181,
          imageView185, rvBuscaTienda, textView278);
    }
    // Maps the failing id to its resource name so the exception message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
