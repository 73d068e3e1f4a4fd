/*
 * Binds the item_plan layout to one TextView plus the root ConstraintLayout, which it exposes
 * twice: through getRoot and as linearLayout5. inflate builds the tree and calls bind. bind does a
 * single ID check, so it needs no labelled block.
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

@SuppressWarnings("unused")
public final class ItemPlanBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Always the root view itself, not a separate child.
   */
  @NonNull
  public final ConstraintLayout linearLayout5;

  @NonNull
  public final TextView textView42;

  private ItemPlanBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout linearLayout5, @NonNull TextView textView42) {
    this.rootView = rootView;
    this.linearLayout5 = linearLayout5;
    this.textView42 = textView42;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPlanBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPlanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only sets the root's layout params here. A null parent with attachToParent true makes
    // addView throw NullPointerException.
    View root = inflater.inflate(R.layout.item_plan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPlanBinding bind(@NonNull View rootView) {
    // The cast comes before the lookup, so a root of the wrong type throws ClassCastException
    // before any missing ID is checked.
    ConstraintLayout linearLayout5 = (ConstraintLayout) rootView;

    int id = R.id.textView42;
    TextView textView42 = rootView.findViewById(id);
    // The only required lookup. On a miss, the error names R.id.textView42.
    if (textView42 == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // rootView is passed twice, as the root and as linearLayout5.
    return new ItemPlanBinding((ConstraintLayout) rootView, linearLayout5, textView42);
  }
}
