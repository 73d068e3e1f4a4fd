/*
 * Binds the item_contacto layout: a CheckBox, an ImageView and two TextViews under a
 * ConstraintLayout root. inflate creates the tree and bind resolves each view by id, returning an
 * instance only when all four exist and otherwise throwing a NullPointerException with the first
 * missing id. Fields are final, so the binding always refers to the tree it was built from.
 */
package com.example.compraventa.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.example.compraventa.R;

public final class ItemContactoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds only the reference; the checked state lives in the CheckBox itself, so reading isChecked
   * through this field always reflects the current view.
   */
  @NonNull
  public final CheckBox checkBox2;

  @NonNull
  public final ImageView imageNoti;

  @NonNull
  public final TextView textNoti;

  @NonNull
  public final TextView textView45;

  private ItemContactoBinding(@NonNull ConstraintLayout rootView, @NonNull CheckBox checkBox2,
      @NonNull ImageView imageNoti, @NonNull TextView textNoti, @NonNull TextView textView45) {
    this.rootView = rootView;
    this.checkBox2 = checkBox2;
    this.imageNoti = imageNoti;
    this.textNoti = textNoti;
    this.textView45 = textView45;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemContactoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemContactoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the inflater returns item_contacto's own root, which bind must
    // receive for its lookups and cast.
    View root = inflater.inflate(R.layout.item_contacto, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemContactoBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run checkBox2, imageNoti, textNoti, textView45; the first that returns null ends the
    // block with id still set to it.
    missingId: {
      id = R.id.checkBox2;
      CheckBox checkBox2 = rootView.findViewById(id);
      if (checkBox2 == null) {
        break missingId;
      }

      id = R.id.imageNoti;
      ImageView imageNoti = rootView.findViewById(id);
      if (imageNoti == null) {
        break missingId;
      }

      id = R.id.textNoti;
      TextView textNoti = rootView.findViewById(id);
      if (textNoti == null) {
        break missingId;
      }

      id = R.id.textView45;
      TextView textView45 = rootView.findViewById(id);
      if (textView45 == null) {
        break missingId;
      }

      // The root is cast rather than looked up by id, so the view passed to bind must itself be
      // the ConstraintLayout at the top of the layout.
      return new ItemContactoBinding((ConstraintLayout) rootView, checkBox2, imageNoti, textNoti,
          textView45);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
