/*
 * Binds the item_publi layout to a single ImageView under a ConstraintLayout root. inflate builds
 * the tree and optionally attaches it to a parent, then calls bind. bind finds the view by ID and
 * throws a NullPointerException naming the ID if it is absent.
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
public final class ItemPubliBinding implements ViewBinding {
  /**
   * Root ConstraintLayout, returned by getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageView18;

  private ItemPubliBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imageView18) {
    this.rootView = rootView;
    this.imageView18 = imageView18;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPubliBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the view unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPubliBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies the root's layout params only. The addView below needs a non-null parent
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.item_publi, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPubliBinding bind(@NonNull View rootView) {
    int id = R.id.imageView18;
    ImageView imageView18 = rootView.findViewById(id);
    // The sole required view. If it is missing, the message carries the resource name for
    // R.id.imageView18.
    if (imageView18 == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The root cast throws ClassCastException if the layout's top element is not a
    // ConstraintLayout.
    return new ItemPubliBinding((ConstraintLayout) rootView, imageView18);
  }
}
