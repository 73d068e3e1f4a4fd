/*
 * Binds the item_pub layout to one ImageView and exposes the root ConstraintLayout through getRoot
 * and again as linearLayout7. inflate creates the tree and hands it to bind. bind checks one ID
 * and then casts the root.
 */
package com.example.compraventa.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.example.compraventa.R;

@SuppressWarnings("unused")
public final class ItemPubBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageView111;

  /**
   * Always the root view, the same object getRoot returns.
   */
  @NonNull
  public final ConstraintLayout linearLayout7;

  private ItemPubBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imageView111,
      @NonNull ConstraintLayout linearLayout7) {
    this.rootView = rootView;
    this.imageView111 = imageView111;
    this.linearLayout7 = linearLayout7;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPubBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and does not attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPubBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The root is built against parent's layout params and attached only below. parent must be
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_pub, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPubBinding bind(@NonNull View rootView) {
    // Looked up before the root cast, so a missing imageView111 is reported ahead of any
    // ClassCastException.
    int id = R.id.imageView111;
    ImageView imageView111 = rootView.findViewById(id);
    if (imageView111 == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // No ID lookup here. The root itself is cast, and this throws ClassCastException if the top
    // element is not a ConstraintLayout.
    ConstraintLayout linearLayout7 = (ConstraintLayout) rootView;

    // rootView fills both the root field and linearLayout7.
    return new ItemPubBinding((ConstraintLayout) rootView, imageView111, linearLayout7);
  }
}
