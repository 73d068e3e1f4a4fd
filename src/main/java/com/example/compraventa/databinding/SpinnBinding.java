/*
 * Binds the spinn layout, whose root is a single TextView, so the one public field and getRoot are
 * that same view and bind does no ID lookup.
 */
package com.example.compraventa.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.example.compraventa.R;

/**
 * Interfaz de usuario de un elemento de spinner personalizado
 */
public final class SpinnBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView SpinnerCustom;

  private SpinnBinding(@NonNull TextView rootView, @NonNull TextView SpinnerCustom) {
    this.rootView = rootView;
    this.SpinnerCustom = SpinnerCustom;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static SpinnBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SpinnBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.spinn, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SpinnBinding bind(@NonNull View rootView) {
    // An explicit null check takes the place of the lookup block used when children must be found,
    // failing fast with the message "rootView".
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Cast of the root itself; a root that is not a TextView throws ClassCastException.
    TextView SpinnerCustom = (TextView) rootView;

    return new SpinnBinding((TextView) rootView, SpinnerCustom);
  }
}
