/*
 * Collects the views of the item_resumen layout, one Button and four TextViews under a
 * ConstraintLayout root, into final public fields. Callers either inflate through an inflate
 * overload or wrap an existing root with bind. Both paths end in bind, which returns a binding
 * only when all five IDs resolve and otherwise throws a NullPointerException naming the first
 * absent one.
 */
package com.example.compraventa.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.example.compraventa.R;

public final class ItemResumenBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * findViewById returns whatever type the target asks for, so if the view with this ID is not a
   * Button, the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final Button button5;

  @NonNull
  public final TextView textView27;

  @NonNull
  public final TextView textView28;

  @NonNull
  public final TextView textView30;

  @NonNull
  public final TextView textView31;

  /**
   * Private, so bind is the only way to build an instance, and each field is set once here.
   */
  private ItemResumenBinding(@NonNull ConstraintLayout rootView, @NonNull Button button5,
      @NonNull TextView textView27, @NonNull TextView textView28, @NonNull TextView textView30,
      @NonNull TextView textView31) {
    this.rootView = rootView;
    this.button5 = button5;
    this.textView27 = textView27;
    this.textView28 = textView28;
    this.textView30 = textView30;
    this.textView31 = textView31;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemResumenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemResumenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_resumen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemResumenBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.button5;
      Button button5 = rootView.findViewById(id);
      if (button5 == null) {
        break missingId;
      }

      id = R.id.textView27;
      TextView textView27 = rootView.findViewById(id);
      if (textView27 == null) {
        break missingId;
      }

      id = R.id.textView28;
      TextView textView28 = rootView.findViewById(id);
      if (textView28 == null) {
        break missingId;
      }

      id = R.id.textView30;
      TextView textView30 = rootView.findViewById(id);
      if (textView30 == null) {
        break missingId;
      }

      id = R.id.textView31;
      TextView textView31 = rootView.findViewById(id);
      if (textView31 == null) {
        break missingId;
      }

      // The root is cast only here, after all five lookups succeed, so a root that is not a
      // ConstraintLayout fails with ClassCastException instead of the missing-view message.
      return new ItemResumenBinding((ConstraintLayout) rootView, button5, textView27, textView28,
          textView30, textView31);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
