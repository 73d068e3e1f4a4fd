/*
 * Gives typed access to the item_anuncio layout: two ImageViews and a TextView under a
 * ConstraintLayout root. bind resolves the three by ID and builds the object only if all are
 * present, throwing a NullPointerException naming the first missing ID otherwise.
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

public final class ItemAnuncioBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageNoti;

  @NonNull
  public final ImageView imageView220;

  @NonNull
  public final TextView textView324;

  /**
   * Only bind calls this, with views already checked for null.
   */
  private ItemAnuncioBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imageNoti,
      @NonNull ImageView imageView220, @NonNull TextView textView324) {
    this.rootView = rootView;
    this.imageNoti = imageNoti;
    this.imageView220 = imageView220;
    this.textView324 = textView324;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAnuncioBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent supplies layout parameters without attachment; attachToParent true then adds the root
   * to parent, so it must be non-null.
   */
  @NonNull
  public static ItemAnuncioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_anuncio, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAnuncioBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each null result breaks out with id set to that view's ID; if imageView220 and textView324
    // were both missing, only imageView220 would be named.
    missingId: {
      id = R.id.imageNoti;
      ImageView imageNoti = rootView.findViewById(id);
      if (imageNoti == null) {
        break missingId;
      }

      id = R.id.imageView220;
      ImageView imageView220 = rootView.findViewById(id);
      if (imageView220 == null) {
        break missingId;
      }

      id = R.id.textView324;
      TextView textView324 = rootView.findViewById(id);
      if (textView324 == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException even with all
      // three views found.
      return new ItemAnuncioBinding((ConstraintLayout) rootView, imageNoti, imageView220,
          textView324);
    }
    // Converts the failed ID to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
