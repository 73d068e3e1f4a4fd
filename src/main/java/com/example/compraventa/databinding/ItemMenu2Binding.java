/*
 * Ties the item_menu2 layout to typed fields. The inflate overloads build the view tree and pass
 * its root to bind. bind finds an ImageView and a TextView by ID and wraps them, with the root
 * ConstraintLayout, in one immutable holder. Code that already holds an inflated view can call
 * bind directly.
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

@SuppressWarnings("unused")
public final class ItemMenu2Binding implements ViewBinding {
  /**
   * Root of the bound tree, handed out by getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageView13;

  @NonNull
  public final TextView textView40;

  private ItemMenu2Binding(@NonNull ConstraintLayout rootView, @NonNull ImageView imageView13,
      @NonNull TextView textView40) {
    this.rootView = rootView;
    this.imageView13 = imageView13;
    this.textView40 = textView40;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMenu2Binding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the inflater has no container to build the root's layout params from,
    // and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMenu2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing parent with attach set to false still lets the inflater size the root for that
    // parent, while adding it is left to the step below. parent must be non-null when
    // attachToParent is true, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.item_menu2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMenu2Binding bind(@NonNull View rootView) {
    // A missing required view leaves the block and ends in the exception below.
    int id;
    missingId: {
      // id is set before each lookup so that, after a break, it holds the first missing view's ID.
      id = R.id.imageView13;
      ImageView imageView13 = rootView.findViewById(id);
      if (imageView13 == null) {
        break missingId;
      }

      id = R.id.textView40;
      TextView textView40 = rootView.findViewById(id);
      if (textView40 == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the layout's top element is not a
      // ConstraintLayout.
      return new ItemMenu2Binding((ConstraintLayout) rootView, imageView13, textView40);
    }
    // getResourceName turns the ID into a name such as "pkg:id/textView40", so the message names
    // the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
