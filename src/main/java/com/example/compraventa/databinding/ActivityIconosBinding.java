/*
 * Gives typed access to the views of the activity_iconos layout. inflate builds the tree and
 * passes it to bind, which collects the required children and builds the holder. Unlike the other
 * fields, fondoReacciones is the root view itself rather than a looked-up child, so it has no ID
 * check. The remaining seven IDs are checked in order, and the first absent one aborts binding
 * with a NullPointerException naming it.
 */
package com.example.compraventa.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.example.compraventa.R;

public final class ActivityIconosBinding implements ViewBinding {
  /**
   * Top of the view tree. It refers to the same object as fondoReacciones.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Not found by ID. bind assigns the root itself here, so this field and getRoot() return the
   * same view.
   */
  @NonNull
  public final ConstraintLayout fondoReacciones;

  @NonNull
  public final ImageView imageView30;

  @NonNull
  public final ImageView imageView32;

  @NonNull
  public final ImageView imageView66;

  @NonNull
  public final RecyclerView rvIcon;

  @NonNull
  public final TextView textView139;

  @NonNull
  public final TextView textView69;

  @NonNull
  public final TextView textView74;

  private ActivityIconosBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout fondoReacciones, @NonNull ImageView imageView30,
      @NonNull ImageView imageView32, @NonNull ImageView imageView66,
      @NonNull RecyclerView rvIcon, @NonNull TextView textView139, @NonNull TextView textView69,
      @NonNull TextView textView74) {
    this.rootView = rootView;
    this.fondoReacciones = fondoReacciones;
    this.imageView30 = imageView30;
    this.imageView32 = imageView32;
    this.imageView66 = imageView66;
    this.rvIcon = rvIcon;
    this.textView139 = textView139;
    this.textView69 = textView69;
    this.textView74 = textView74;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityIconosBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityIconosBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand below rather than by the inflater. With attachToParent true, a
    // null parent makes addView throw.
    View root = inflater.inflate(R.layout.activity_iconos, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityIconosBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      // No null check is needed because the root is passed in, but the cast fails with
      // ClassCastException if the root is not a ConstraintLayout.
      ConstraintLayout fondoReacciones = (ConstraintLayout) rootView;

      id = R.id.imageView30;
      ImageView imageView30 = (ImageView) rootView.findViewById(id);
      if (imageView30 == null) {
        break missingId;
      }

      id = R.id.imageView32;
      ImageView imageView32 = (ImageView) rootView.findViewById(id);
      if (imageView32 == null) {
        break missingId;
      }

      id = R.id.imageView66;
      ImageView imageView66 = (ImageView) rootView.findViewById(id);
      if (imageView66 == null) {
        break missingId;
      }

      id = R.id.rvIcon;
      RecyclerView rvIcon = (RecyclerView) rootView.findViewById(id);
      if (rvIcon == null) {
        break missingId;
      }

      id = R.id.textView139;
      TextView textView139 = (TextView) rootView.findViewById(id);
      if (textView139 == null) {
        break missingId;
      }

      id = R.id.textView69;
      TextView textView69 = (TextView) rootView.findViewById(id);
      if (textView69 == null) {
        break missingId;
      }

      id = R.id.textView74;
      TextView textView74 = (TextView) rootView.findViewById(id);
      if (textView74 == null) {
        break missingId;
      }

      // Reached only after all seven lookups succeed. fondoReacciones and rootView are the same
      // object.
      return new ActivityIconosBinding((ConstraintLayout) rootView, fondoReacciones, imageView30,
          imageView32, imageView66, rvIcon, textView139, textView69, textView74);
    }
    // id holds the first failing lookup. For example, if rvIcon is absent, the three image views
    // before it were found and the message names rvIcon. fondoReacciones can never be the reported
    // view, because it is never looked up by ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
