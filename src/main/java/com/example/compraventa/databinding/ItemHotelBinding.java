/*
 * Binds the item_hotel layout, resolving two ImageViews and one TextView under a ConstraintLayout
 * root. inflate creates the tree and delegates to bind, which returns an immutable instance once
 * all three ids resolve, or throws a NullPointerException naming the first that did not.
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

public final class ItemHotelBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Shares its id constant with ItemHotel2Binding, so code given either binding can reach the view
   * under this id through a field of the same name.
   */
  @NonNull
  public final ImageView imageNoti;

  @NonNull
  public final ImageView imageView218;

  @NonNull
  public final TextView textView153;

  private ItemHotelBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imageNoti,
      @NonNull ImageView imageView218, @NonNull TextView textView153) {
    this.rootView = rootView;
    this.imageNoti = imageNoti;
    this.imageView218 = imageView218;
    this.textView153 = textView153;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHotelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHotelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the returned view is item_hotel's own root, which bind then searches
    // and casts.
    View root = inflater.inflate(R.layout.item_hotel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHotelBinding bind(@NonNull View rootView) {
    int id;
    // The three lookups check imageNoti, then imageView218, then textView153, stopping at the
    // first null.
    missingId: {
      id = R.id.imageNoti;
      ImageView imageNoti = rootView.findViewById(id);
      if (imageNoti == null) {
        break missingId;
      }

      id = R.id.imageView218;
      ImageView imageView218 = rootView.findViewById(id);
      if (imageView218 == null) {
        break missingId;
      }

      id = R.id.textView153;
      TextView textView153 = rootView.findViewById(id);
      if (textView153 == null) {
        break missingId;
      }

      // Every argument is already known to be non-null, and the cast requires the passed view to
      // be a ConstraintLayout.
      return new ItemHotelBinding((ConstraintLayout) rootView, imageNoti, imageView218, textView153);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
