/*
 * Binds the item_noleidos layout, the largest holder here with ten child views. The inflate
 * overloads create the tree and call bind. bind resolves three CircularImageViews, one nested
 * ConstraintLayout and six TextViews by ID, in declaration order. If every lookup succeeds it
 * returns a final holder around the root ConstraintLayout; at the first failure it throws a
 * NullPointerException naming that ID.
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
public final class ItemNoleidosBinding implements ViewBinding {
  /**
   * Top-level view of the inflated layout, exposed through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CircularImageView imageV;

  @NonNull
  public final CircularImageView imageV6;

  @NonNull
  public final CircularImageView imageView87;

  /**
   * Found by ID inside the root, so it can be a different view from rootView.
   */
  @NonNull
  public final ConstraintLayout noleido;

  @NonNull
  public final TextView textView18;

  @NonNull
  public final TextView textView208;

  @NonNull
  public final TextView txFecha;

  @NonNull
  public final TextView txFecha6;

  @NonNull
  public final TextView txNomb;

  @NonNull
  public final TextView txNomb4;

  private ItemNoleidosBinding(@NonNull ConstraintLayout rootView,
      @NonNull CircularImageView imageV, @NonNull CircularImageView imageV6,
      @NonNull CircularImageView imageView87, @NonNull ConstraintLayout noleido,
      @NonNull TextView textView18, @NonNull TextView textView208, @NonNull TextView txFecha,
      @NonNull TextView txFecha6, @NonNull TextView txNomb, @NonNull TextView txNomb4) {
    this.rootView = rootView;
    this.imageV = imageV;
    this.imageV6 = imageV6;
    this.imageView87 = imageView87;
    this.noleido = noleido;
    this.textView18 = textView18;
    this.textView208 = textView208;
    this.txFecha = txFecha;
    this.txFecha6 = txFecha6;
    this.txNomb = txNomb;
    this.txNomb4 = txNomb4;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNoleidosBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates the tree with no parent, so nothing is attached and no container supplies layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNoleidosBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater uses parent only to build the root's layout params. When attachToParent is
    // true, parent must be non-null for the addView call below.
    View root = inflater.inflate(R.layout.item_noleidos, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNoleidosBinding bind(@NonNull View rootView) {
    // A missing required view leaves the block and ends in the exception below.
    int id;
    missingId: {
      // Lookups follow a fixed order, and id is overwritten before each one. After a break, id
      // identifies the view that was missing.
      id = R.id.imageV;
      CircularImageView imageV = rootView.findViewById(id);
      if (imageV == null) {
        break missingId;
      }

      id = R.id.imageV6;
      CircularImageView imageV6 = rootView.findViewById(id);
      if (imageV6 == null) {
        break missingId;
      }

      id = R.id.imageView87;
      CircularImageView imageView87 = rootView.findViewById(id);
      if (imageView87 == null) {
        break missingId;
      }

      // noleido is requested as a ConstraintLayout, so a view of another type under this ID would
      // fail the assignment with ClassCastException rather than return null.
      id = R.id.noleido;
      ConstraintLayout noleido = rootView.findViewById(id);
      if (noleido == null) {
        break missingId;
      }

      id = R.id.textView18;
      TextView textView18 = rootView.findViewById(id);
      if (textView18 == null) {
        break missingId;
      }

      id = R.id.textView208;
      TextView textView208 = rootView.findViewById(id);
      if (textView208 == null) {
        break missingId;
      }

      // The TextView lookups continue in order. For example, if txFecha and everything before it
      // are present but txFecha6 is missing, the search stops with id equal to R.id.txFecha6.
      id = R.id.txFecha;
      TextView txFecha = rootView.findViewById(id);
      if (txFecha == null) {
        break missingId;
      }

      id = R.id.txFecha6;
      TextView txFecha6 = rootView.findViewById(id);
      if (txFecha6 == null) {
        break missingId;
      }

      id = R.id.txNomb;
      TextView txNomb = rootView.findViewById(id);
      if (txNomb == null) {
        break missingId;
      }

      id = R.id.txNomb4;
      TextView txNomb4 = rootView.findViewById(id);
      if (txNomb4 == null) {
        break missingId;
      }

      // Ten non-null views plus the root cast, which throws ClassCastException if the top element
      // is not a ConstraintLayout.
      return new ItemNoleidosBinding((ConstraintLayout) rootView, imageV, imageV6, imageView87,
          noleido, textView18, textView208, txFecha, txFecha6, txNomb, txNomb4);
    }
    // Only the first missing ID is reported, even if several are absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
