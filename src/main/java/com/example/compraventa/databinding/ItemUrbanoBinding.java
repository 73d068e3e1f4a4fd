/*
 * Holds references to the root of the item_urbano layout and its one required TextView. inflate
 * creates the layout and calls bind; bind casts the root, looks up the single ID and throws if it
 * is absent.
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

public final class ItemUrbanoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The root itself under a second name; bind assigns it by casting, not by lookup.
   */
  @NonNull
  public final ConstraintLayout linearLayout12;

  @NonNull
  public final TextView textView288;

  private ItemUrbanoBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout linearLayout12, @NonNull TextView textView288) {
    this.rootView = rootView;
    this.linearLayout12 = linearLayout12;
    this.textView288 = textView288;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemUrbanoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemUrbanoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_urbano, parent, false);
    if (attachToParent) {
      // Needs a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemUrbanoBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Cast first, so a root that is not a ConstraintLayout fails with ClassCastException before
      // the lookup runs.
      ConstraintLayout linearLayout12 = (ConstraintLayout) rootView;

      id = R.id.textView288;
      TextView textView288 = rootView.findViewById(id);
      if (textView288 == null) {
        break missingId;
      }

      return new ItemUrbanoBinding((ConstraintLayout) rootView, linearLayout12, textView288);
    }
    // Only a missing textView288 can reach this point, since it is the sole lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
