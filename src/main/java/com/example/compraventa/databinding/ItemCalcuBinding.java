/*
 * Gives typed access to the item_calcu layout: two TextViews and the ConstraintLayout root, which
 * is also exposed as linearLayout11. bind resolves the text views by ID and builds the object only
 * if both exist; a missing one ends binding with a NullPointerException naming its ID.
 */
package com.example.compraventa.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.example.compraventa.R;

public final class ItemCalcuBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView; bind casts the root instead of searching for it.
   */
  @NonNull
  public final ConstraintLayout linearLayout11;

  @NonNull
  public final TextView textView252;

  @NonNull
  public final TextView textView253;

  private ItemCalcuBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout linearLayout11, @NonNull TextView textView252,
      @NonNull TextView textView253) {
    this.rootView = rootView;
    this.linearLayout11 = linearLayout11;
    this.textView252 = textView252;
    this.textView253 = textView253;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCalcuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With attachToParent true, parent must be non-null since the root is added to it after
   * inflation.
   */
  @NonNull
  public static ItemCalcuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_calcu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCalcuBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // The cast comes before any lookup, so a root of another type throws ClassCastException
      // before either ID is searched.
      ConstraintLayout linearLayout11 = (ConstraintLayout) rootView;

      // Searched first: with both text views missing, the error names textView252.
      id = R.id.textView252;
      TextView textView252 = rootView.findViewById(id);
      if (textView252 == null) {
        break missingId;
      }

      id = R.id.textView253;
      TextView textView253 = rootView.findViewById(id);
      if (textView253 == null) {
        break missingId;
      }

      return new ItemCalcuBinding((ConstraintLayout) rootView, linearLayout11, textView252,
          textView253);
    }
    // id holds the ID whose lookup broke out of the block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
