/*
 * Wraps the item_recarga layout the same way ItemRecarga2Binding wraps its layout. inflate builds
 * the tree, bind collects the root plus four TextViews by ID, and the private constructor stores
 * them in final fields. A layout missing any of those IDs yields a NullPointerException naming it,
 * and no binding.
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

public final class ItemRecargaBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Not found by ID: it is the root view cast, so it and getRoot() return the same object.
   */
  @NonNull
  public final ConstraintLayout linearLayout6;

  @NonNull
  public final TextView textView100;

  @NonNull
  public final TextView textView101;

  @NonNull
  public final TextView textView102;

  @NonNull
  public final TextView textView99;

  private ItemRecargaBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout linearLayout6, @NonNull TextView textView100,
      @NonNull TextView textView101, @NonNull TextView textView102, @NonNull TextView textView99) {
    this.rootView = rootView;
    this.linearLayout6 = linearLayout6;
    this.textView100 = textView100;
    this.textView101 = textView101;
    this.textView102 = textView102;
    this.textView99 = textView99;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRecargaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRecargaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent even when not attaching lets the root's width and height attributes resolve
    // against that container's LayoutParams type.
    View root = inflater.inflate(R.layout.item_recarga, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRecargaBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      // Cast before any lookup, so a root of another class throws ClassCastException before any
      // missing ID can be reported.
      ConstraintLayout linearLayout6 = (ConstraintLayout) rootView;

      id = R.id.textView100;
      TextView textView100 = rootView.findViewById(id);
      if (textView100 == null) {
        break missingId;
      }

      id = R.id.textView101;
      TextView textView101 = rootView.findViewById(id);
      if (textView101 == null) {
        break missingId;
      }

      id = R.id.textView102;
      TextView textView102 = rootView.findViewById(id);
      if (textView102 == null) {
        break missingId;
      }

      // Checked last although numbered lowest, because lookups run in the order textView100, 101,
      // 102, 99. If textView101 and textView99 are both absent, the message names textView101.
      id = R.id.textView99;
      TextView textView99 = rootView.findViewById(id);
      if (textView99 == null) {
        break missingId;
      }

      return new ItemRecargaBinding((ConstraintLayout) rootView, linearLayout6, textView100,
          textView101, textView102, textView99);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
