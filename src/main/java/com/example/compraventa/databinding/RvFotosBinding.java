/*
 * Inflates the rv_fotos layout, whose ConstraintLayout root holds a RecyclerView, and binds both
 * to final fields; bind throws if the RecyclerView ID is not found under the root.
 */
package com.example.compraventa.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.example.compraventa.R;

/**
 * Interfaz de usuario con la lista de fotos
 */
public final class RvFotosBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout linearLayout8;

  @NonNull
  public final RecyclerView rvFotos;

  private RvFotosBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout linearLayout8, @NonNull RecyclerView rvFotos) {
    this.rootView = rootView;
    this.linearLayout8 = linearLayout8;
    this.rvFotos = rvFotos;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RvFotosBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RvFotosBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returns the layout root rather than the parent; the parent, if any, only supplies layout
    // parameters until the manual addView below.
    View root = inflater.inflate(R.layout.rv_fotos, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RvFotosBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root itself, cast rather than looked up, so it is the same object as rootView; a
      // different root type fails with ClassCastException.
      ConstraintLayout linearLayout8 = (ConstraintLayout) rootView;

      id = R.id.rvFotos;
      // The only lookup that can fail, so any exception thrown from this bind names rvFotos.
      RecyclerView rvFotos = rootView.findViewById(id);
      if (rvFotos == null) {
        break missingId;
      }

      return new RvFotosBinding((ConstraintLayout) rootView, linearLayout8, rvFotos);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
