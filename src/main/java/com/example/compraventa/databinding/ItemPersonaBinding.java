/*
 * Binds the item_persona layout to a CircularImageView and a TextView under a ConstraintLayout
 * root. inflate builds the tree and passes it to bind. bind returns a final holder, or throws a
 * NullPointerException naming the first required ID it could not find.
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
public final class ItemPersonaBinding implements ViewBinding {
  /**
   * Exposed through getRoot. The layout's top element must be a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CircularImageView imageV3;

  @NonNull
  public final TextView textNoti2;

  private ItemPersonaBinding(@NonNull ConstraintLayout rootView,
      @NonNull CircularImageView imageV3, @NonNull TextView textNoti2) {
    this.rootView = rootView;
    this.imageV3 = imageV3;
    this.textNoti2 = textNoti2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPersonaBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPersonaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root gets layout params for parent but is attached only by the addView below. That call
    // requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_persona, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPersonaBinding bind(@NonNull View rootView) {
    // A missing required view leaves the block and ends in the exception below.
    int id;
    missingId: {
      // Checked first, so a missing imageV3 is reported even if textNoti2 is also absent.
      id = R.id.imageV3;
      CircularImageView imageV3 = rootView.findViewById(id);
      if (imageV3 == null) {
        break missingId;
      }

      id = R.id.textNoti2;
      TextView textNoti2 = rootView.findViewById(id);
      if (textNoti2 == null) {
        break missingId;
      }

      // Reached only when both lookups succeed.
      return new ItemPersonaBinding((ConstraintLayout) rootView, imageV3, textNoti2);
    }
    // Looks up the name of the ID left in id, giving a string like "pkg:id/textNoti2".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
