/*
 * Binds the item_icono layout: a CircularImageView, two ImageViews and one TextView under a
 * ConstraintLayout root. inflate builds the tree from the layout and hands it to bind, which finds
 * each view by id in field order. It returns an immutable instance when all four exist and throws
 * a NullPointerException naming the first missing id otherwise.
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
import com.mikhaellopez.circularimageview.CircularImageView;

public final class ItemIconoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as the library's CircularImageView, so the view under this id must be of that class or
   * bind fails with ClassCastException.
   */
  @NonNull
  public final CircularImageView imageV4;

  @NonNull
  public final ImageView imageView33;

  @NonNull
  public final ImageView imageView34;

  @NonNull
  public final TextView textView77;

  private ItemIconoBinding(@NonNull ConstraintLayout rootView, @NonNull CircularImageView imageV4,
      @NonNull ImageView imageView33, @NonNull ImageView imageView34,
      @NonNull TextView textView77) {
    this.rootView = rootView;
    this.imageV4 = imageV4;
    this.imageView33 = imageView33;
    this.imageView34 = imageView34;
    this.textView77 = textView77;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemIconoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemIconoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns item_icono's root, not the parent, as the
    // view that bind searches.
    View root = inflater.inflate(R.layout.item_icono, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemIconoBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run imageV4, imageView33, imageView34, textView77; each assigns id first so a failed
    // search leaves id set to the view that is missing.
    missingId: {
      id = R.id.imageV4;
      CircularImageView imageV4 = rootView.findViewById(id);
      if (imageV4 == null) {
        break missingId;
      }

      id = R.id.imageView33;
      ImageView imageView33 = rootView.findViewById(id);
      if (imageView33 == null) {
        break missingId;
      }

      id = R.id.imageView34;
      ImageView imageView34 = rootView.findViewById(id);
      if (imageView34 == null) {
        break missingId;
      }

      id = R.id.textView77;
      TextView textView77 = rootView.findViewById(id);
      if (textView77 == null) {
        break missingId;
      }

      // Reached only after all four lookups succeed; the root cast is the last point where binding
      // can still fail.
      return new ItemIconoBinding((ConstraintLayout) rootView, imageV4, imageView33, imageView34,
          textView77);
    }
    // Translates the failing numeric id into its resource name so the exception message identifies
    // the missing view by name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
