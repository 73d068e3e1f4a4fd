/*
 * Binds the item_hotel2 layout, holding four ImageViews and two TextViews under a ConstraintLayout
 * root. inflate builds the tree from the layout and passes it to bind, which resolves each id in
 * field order. If all six are found it returns a new immutable instance; otherwise it throws a
 * NullPointerException naming the first missing id. imageNoti and imageView218 share their R.id
 * constants with ItemHotelBinding, which works because resource ids are app-wide and each bind
 * searches only its own tree.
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

public final class ItemHotel2Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Uses the same id constant as in ItemHotelBinding and ItemContactoBinding; each lookup runs
   * within one tree, so the shared id resolves to that layout's own view.
   */
  @NonNull
  public final ImageView imageNoti;

  @NonNull
  public final ImageView imageView218;

  @NonNull
  public final ImageView imageView230;

  @NonNull
  public final ImageView imageView231;

  @NonNull
  public final TextView textView316;

  @NonNull
  public final TextView textView317;

  private ItemHotel2Binding(@NonNull ConstraintLayout rootView, @NonNull ImageView imageNoti,
      @NonNull ImageView imageView218, @NonNull ImageView imageView230,
      @NonNull ImageView imageView231, @NonNull TextView textView316,
      @NonNull TextView textView317) {
    this.rootView = rootView;
    this.imageNoti = imageNoti;
    this.imageView218 = imageView218;
    this.imageView230 = imageView230;
    this.imageView231 = imageView231;
    this.textView316 = textView316;
    this.textView317 = textView317;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHotel2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHotel2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates item_hotel2 specifically; changing the layout resource here without matching ids in
    // that layout makes bind throw on the first id it cannot find.
    View root = inflater.inflate(R.layout.item_hotel2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHotel2Binding bind(@NonNull View rootView) {
    int id;
    // Six lookups in field order; for instance, a tree missing imageView230 and textView317 is
    // reported as imageView230 because that check runs first.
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

      id = R.id.imageView230;
      ImageView imageView230 = rootView.findViewById(id);
      if (imageView230 == null) {
        break missingId;
      }

      id = R.id.imageView231;
      ImageView imageView231 = rootView.findViewById(id);
      if (imageView231 == null) {
        break missingId;
      }

      id = R.id.textView316;
      TextView textView316 = rootView.findViewById(id);
      if (textView316 == null) {
        break missingId;
      }

      id = R.id.textView317;
      TextView textView317 = rootView.findViewById(id);
      if (textView317 == null) {
        break missingId;
      }

      // All six locals are non-null here, and rootView is cast to the ConstraintLayout type
      // getRoot promises.
      return new ItemHotel2Binding((ConstraintLayout) rootView, imageNoti, imageView218, imageView230,
          imageView231, textView316, textView317);
    }
    // getResourceName looks up the name of the id that ended the lookups, giving a readable id in
    // the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
