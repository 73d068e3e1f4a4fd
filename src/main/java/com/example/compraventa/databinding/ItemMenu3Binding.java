/*
 * Binds the item_menu3 layout. inflate builds the tree and delegates to bind, which finds one
 * CircularImageView and two TextViews by ID. It returns them in a final holder rooted at a
 * ConstraintLayout, or throws naming the first view that cannot be found.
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
import com.mikhaellopez.circularimageview.CircularImageView;

@SuppressWarnings("unused")
public final class ItemMenu3Binding implements ViewBinding {
  /**
   * Returned as-is by getRoot. Its type requires the layout's top element to be a
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CircularImageView imageView13;

  @NonNull
  public final TextView textView274;

  @NonNull
  public final TextView textView40;

  private ItemMenu3Binding(@NonNull ConstraintLayout rootView,
      @NonNull CircularImageView imageView13, @NonNull TextView textView274,
      @NonNull TextView textView40) {
    this.rootView = rootView;
    this.imageView13 = imageView13;
    this.textView274 = textView274;
    this.textView40 = textView40;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMenu3Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent to size the root against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMenu3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is created for parent's layout params but is not attached by the inflater. The
    // explicit addView below does that, and it needs a non-null parent whenever attachToParent is
    // true.
    View root = inflater.inflate(R.layout.item_menu3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMenu3Binding bind(@NonNull View rootView) {
    // A missing required view leaves the block and ends in the exception below.
    int id;
    missingId: {
      // The lookups run in order imageView13, textView274, textView40. The first null stops the
      // search, so later IDs are never checked.
      id = R.id.imageView13;
      CircularImageView imageView13 = rootView.findViewById(id);
      if (imageView13 == null) {
        break missingId;
      }

      id = R.id.textView274;
      TextView textView274 = rootView.findViewById(id);
      if (textView274 == null) {
        break missingId;
      }

      id = R.id.textView40;
      TextView textView40 = rootView.findViewById(id);
      if (textView40 == null) {
        break missingId;
      }

      // Reached only when all three lookups returned non-null views.
      return new ItemMenu3Binding((ConstraintLayout) rootView, imageView13, textView274,
          textView40);
    }
    // For example, if textView274 is absent but imageView13 is present, id still holds
    // R.id.textView274 here and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
