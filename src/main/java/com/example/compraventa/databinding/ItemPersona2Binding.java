/*
 * Binds the item_persona2 layout: one CircularImageView and three TextViews, all found by ID under
 * a ConstraintLayout root. inflate builds the tree, optionally attaches it, and then calls bind.
 * bind returns a final holder, or stops at the first missing view with a NullPointerException
 * carrying that view's resource name.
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
public final class ItemPersona2Binding implements ViewBinding {
  /**
   * Root ConstraintLayout of the layout, returned by getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CircularImageView imageV3;

  @NonNull
  public final TextView textNoti2;

  @NonNull
  public final TextView textNoti3;

  @NonNull
  public final TextView textNoti4;

  private ItemPersona2Binding(@NonNull ConstraintLayout rootView,
      @NonNull CircularImageView imageV3, @NonNull TextView textNoti2, @NonNull TextView textNoti3,
      @NonNull TextView textNoti4) {
    this.rootView = rootView;
    this.imageV3 = imageV3;
    this.textNoti2 = textNoti2;
    this.textNoti3 = textNoti3;
    this.textNoti4 = textNoti4;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPersona2Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and leaves the root detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPersona2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is given to the inflater only so the root's layout params fit it. Attachment is a
    // separate addView call, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_persona2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPersona2Binding bind(@NonNull View rootView) {
    // A missing required view leaves the block and ends in the exception below.
    int id;
    missingId: {
      // The first lookup: if imageV3 is null, control goes straight to the error with id equal to
      // R.id.imageV3.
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

      // textNoti3 and textNoti4 exist only in this layout's holder. The ItemPersonaBinding holder
      // stops at textNoti2.
      id = R.id.textNoti3;
      TextView textNoti3 = rootView.findViewById(id);
      if (textNoti3 == null) {
        break missingId;
      }

      id = R.id.textNoti4;
      TextView textNoti4 = rootView.findViewById(id);
      if (textNoti4 == null) {
        break missingId;
      }

      // Built only after all four IDs have resolved. The root cast throws ClassCastException if
      // the top element is not a ConstraintLayout.
      return new ItemPersona2Binding((ConstraintLayout) rootView, imageV3, textNoti2, textNoti3,
          textNoti4);
    }
    // For example, with textNoti4 absent, the resource name ends in "id/textNoti4" and is appended
    // to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
