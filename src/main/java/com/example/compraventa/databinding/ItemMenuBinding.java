/*
 * Binds the item_menu layout to four typed child views. inflate creates the tree, optionally adds
 * it to a parent, and passes it to bind. bind looks up a CircularImageView, a plain ImageView and
 * two TextViews by ID. Every lookup must succeed before a holder is built; otherwise a
 * NullPointerException names the first ID not found.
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

@SuppressWarnings("unused")
public final class ItemMenuBinding implements ViewBinding {
  /**
   * Top of the bound tree. The four public fields below are views found inside it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CircularImageView imageView13;

  @NonNull
  public final ImageView imageView174;

  @NonNull
  public final TextView textView273;

  @NonNull
  public final TextView textView40;

  private ItemMenuBinding(@NonNull ConstraintLayout rootView,
      @NonNull CircularImageView imageView13, @NonNull ImageView imageView174,
      @NonNull TextView textView273, @NonNull TextView textView40) {
    this.rootView = rootView;
    this.imageView13 = imageView13;
    this.imageView174 = imageView174;
    this.textView273 = textView273;
    this.textView40 = textView40;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMenuBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload that neither supplies a parent nor attaches the result.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent argument only shapes the root's layout params here. Attachment happens below, and
    // a null parent with attachToParent true makes addView throw NullPointerException.
    View root = inflater.inflate(R.layout.item_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMenuBinding bind(@NonNull View rootView) {
    // A missing required view leaves the block and ends in the exception below.
    int id;
    missingId: {
      // findViewById searches rootView and its descendants. Each found view is kept in a local
      // that stays in scope until the constructor call.
      id = R.id.imageView13;
      CircularImageView imageView13 = rootView.findViewById(id);
      if (imageView13 == null) {
        break missingId;
      }

      id = R.id.imageView174;
      ImageView imageView174 = rootView.findViewById(id);
      if (imageView174 == null) {
        break missingId;
      }

      // If both image views are present but textView273 is missing, the break leaves id at
      // R.id.textView273 for the error below.
      id = R.id.textView273;
      TextView textView273 = rootView.findViewById(id);
      if (textView273 == null) {
        break missingId;
      }

      id = R.id.textView40;
      TextView textView40 = rootView.findViewById(id);
      if (textView40 == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout's top element is some other view
      // type.
      return new ItemMenuBinding((ConstraintLayout) rootView, imageView13, imageView174, textView273,
          textView40);
    }
    // Reached only through a break, when id holds the ID of the first view not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
