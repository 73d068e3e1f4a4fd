/*
 * Binds the item_negocio2 layout. inflate produces the view tree, and bind resolves a nested
 * ConstraintLayout, four ImageViews and two TextViews by ID. bind also exposes the root a second
 * time under another field name. The result is an immutable holder; any missing required ID aborts
 * with a NullPointerException naming it.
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

@SuppressWarnings("unused")
public final class ItemNegocio2Binding implements ViewBinding {
  /**
   * Returned by getRoot. It is the same object as linearLayout10.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clNegocio;

  @NonNull
  public final ImageView imageView133;

  @NonNull
  public final ImageView imageView144;

  @NonNull
  public final ImageView imageView180;

  @NonNull
  public final ImageView imageView182;

  /**
   * Not looked up by ID. bind fills it with the root view itself, so it always equals getRoot().
   */
  @NonNull
  public final ConstraintLayout linearLayout10;

  @NonNull
  public final TextView txFecha5;

  @NonNull
  public final TextView txNomb3;

  private ItemNegocio2Binding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clNegocio, @NonNull ImageView imageView133,
      @NonNull ImageView imageView144, @NonNull ImageView imageView180,
      @NonNull ImageView imageView182, @NonNull ConstraintLayout linearLayout10,
      @NonNull TextView txFecha5, @NonNull TextView txNomb3) {
    this.rootView = rootView;
    this.clNegocio = clNegocio;
    this.imageView133 = imageView133;
    this.imageView144 = imageView144;
    this.imageView180 = imageView180;
    this.imageView182 = imageView182;
    this.linearLayout10 = linearLayout10;
    this.txFecha5 = txFecha5;
    this.txNomb3 = txNomb3;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNegocio2Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNegocio2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated against parent for layout params only. parent must be non-null when attachToParent
    // is true, because addView is then called on it.
    View root = inflater.inflate(R.layout.item_negocio2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNegocio2Binding bind(@NonNull View rootView) {
    // A missing required view leaves the block and ends in the exception below.
    int id;
    missingId: {
      // clNegocio is searched by ID inside rootView and is a separate field from the root, not a
      // copy of it.
      id = R.id.clNegocio;
      ConstraintLayout clNegocio = rootView.findViewById(id);
      if (clNegocio == null) {
        break missingId;
      }

      id = R.id.imageView133;
      ImageView imageView133 = rootView.findViewById(id);
      if (imageView133 == null) {
        break missingId;
      }

      id = R.id.imageView144;
      ImageView imageView144 = rootView.findViewById(id);
      if (imageView144 == null) {
        break missingId;
      }

      id = R.id.imageView180;
      ImageView imageView180 = rootView.findViewById(id);
      if (imageView180 == null) {
        break missingId;
      }

      id = R.id.imageView182;
      ImageView imageView182 = rootView.findViewById(id);
      if (imageView182 == null) {
        break missingId;
      }

      // No lookup or null check here. The field is filled by casting rootView, so id keeps its
      // last value and this step cannot break out. A non-ConstraintLayout root throws
      // ClassCastException at this point.
      ConstraintLayout linearLayout10 = (ConstraintLayout) rootView;

      // Checks resume after the cast. For example, with every image view present but txFecha5
      // absent, id becomes R.id.txFecha5 and the break reports that name.
      id = R.id.txFecha5;
      TextView txFecha5 = rootView.findViewById(id);
      if (txFecha5 == null) {
        break missingId;
      }

      id = R.id.txNomb3;
      TextView txNomb3 = rootView.findViewById(id);
      if (txNomb3 == null) {
        break missingId;
      }

      // The root is passed twice: once as rootView and once as linearLayout10.
      return new ItemNegocio2Binding((ConstraintLayout) rootView, clNegocio, imageView133,
          imageView144, imageView180, imageView182, linearLayout10, txFecha5, txNomb3);
    }
    // id always holds the first ID whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
