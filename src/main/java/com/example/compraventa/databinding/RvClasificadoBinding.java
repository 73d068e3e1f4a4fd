/*
 * Inflates the rv_clasificado layout, a ConstraintLayout holding one image and one text view, and
 * binds them to final fields through the same inflate-then-bind path, throwing if either view is
 * missing.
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
import androidx.viewbinding.ViewBinding;

import com.example.compraventa.R;

/**
 * Interfaz de usuario de un elemento clasificado
 */
public final class RvClasificadoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageView99;

  @NonNull
  public final ConstraintLayout linearLayout3;

  @NonNull
  public final TextView textView163;

  private RvClasificadoBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imageView99,
      @NonNull ConstraintLayout linearLayout3, @NonNull TextView textView163) {
    this.rootView = rootView;
    this.imageView99 = imageView99;
    this.linearLayout3 = linearLayout3;
    this.textView163 = textView163;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RvClasificadoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RvClasificadoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout parameters during inflation; attaching happens
    // below and needs a non-null parent.
    View root = inflater.inflate(R.layout.rv_clasificado, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RvClasificadoBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.imageView99;
      ImageView imageView99 = rootView.findViewById(id);
      if (imageView99 == null) {
        break missingId;
      }

      // The root itself, not a looked-up child, so this field and getRoot return the same object.
      ConstraintLayout linearLayout3 = (ConstraintLayout) rootView;

      id = R.id.textView163;
      TextView textView163 = rootView.findViewById(id);
      if (textView163 == null) {
        break missingId;
      }

      return new RvClasificadoBinding((ConstraintLayout) rootView, imageView99, linearLayout3,
          textView163);
    }
    // If textView163 is absent, imageView99 was already found, id still holds R.id.textView163,
    // and its resource name goes into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
