/*
 * Gives typed access to the views of the buscar canal layout: a search EditText, two images, a
 * RecyclerView and a TextView. The inflate overloads inflate R.layout.activity_buscar_canal and
 * hand the tree to bind. bind resolves every child by id and either returns a complete binding or
 * throws naming the first missing id.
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

public final class ActivityBuscarCanalBinding implements ViewBinding {
  /**
   * Returned by getRoot. It must be a ConstraintLayout, because bind casts the supplied root to
   * that type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText etBuscar12;

  @NonNull
  public final ImageView imageView183;

  @NonNull
  public final ImageView imageView184;

  @NonNull
  public final RecyclerView rvBuscaCanal;

  @NonNull
  public final TextView textView276;

  private ActivityBuscarCanalBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText etBuscar12, @NonNull ImageView imageView183,
      @NonNull ImageView imageView184, @NonNull RecyclerView rvBuscaCanal,
      @NonNull TextView textView276) {
    this.rootView = rootView;
    this.etBuscar12 = etBuscar12;
    this.imageView183 = imageView183;
    this.imageView184 = imageView184;
    this.rvBuscaCanal = rvBuscaCanal;
    this.textView276 = textView276;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBuscarCanalBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form: no parent, so the root is neither attached nor given parent-derived layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBuscarCanalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is passed even when attaching, so the parent only shapes the layout params and adding
    // stays under this method's control.
    View root = inflater.inflate(R.layout.activity_buscar_canal, parent, false);
    // Requires a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBuscarCanalBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view, with its id kept for the error message.
    int id;
    // id always holds the id of the view currently being checked. After a break it names the
    // missing one, for example R.id.rvBuscaCanal when only the list is absent.
    missingId: {
      id = R.id.etBuscar12;
      EditText etBuscar12 = rootView.findViewById(id);
      if (etBuscar12 == null) {
        break missingId;
      }

      id = R.id.imageView183;
      ImageView imageView183 = rootView.findViewById(id);
      if (imageView183 == null) {
        break missingId;
      }

      id = R.id.imageView184;
      ImageView imageView184 = rootView.findViewById(id);
      if (imageView184 == null) {
        break missingId;
      }

      id = R.id.rvBuscaCanal;
      RecyclerView rvBuscaCanal = rootView.findViewById(id);
      if (rvBuscaCanal == null) {
        break missingId;
      }

      id = R.id.textView276;
      TextView textView276 = rootView.findViewById(id);
      if (textView276 == null) {
        break missingId;
      }

      // Reached only when all five lookups found a view.
      return new ActivityBuscarCanalBinding((ConstraintLayout) rootView, etBuscar12, imageView183,
          imageView184, rvBuscaCanal, textView276);
    }
    // Converts the id to its resource name for a readable error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
