/*
 * Wraps the item_carrito layout: one ImageView and eight TextViews plus the root ConstraintLayout,
 * all resolved by id once and kept in final public fields. inflate builds the view tree and passes
 * it to bind, and bind can also be called directly on a view tree that already exists. Binding
 * either fully succeeds or throws, naming the first id in field order that could not be found, so
 * no field is left null.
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

public final class ItemCarritoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Looked up first in bind, so if this ImageView is absent the exception names it before any
   * TextView is checked.
   */
  @NonNull
  public final ImageView imageView211;

  @NonNull
  public final TextView textView11;

  @NonNull
  public final TextView textView133;

  @NonNull
  public final TextView textView212;

  @NonNull
  public final TextView textView213;

  @NonNull
  public final TextView txCant;

  @NonNull
  public final TextView txNomb;

  @NonNull
  public final TextView txPrec;

  @NonNull
  public final TextView txTotal;

  private ItemCarritoBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imageView211,
      @NonNull TextView textView11, @NonNull TextView textView133, @NonNull TextView textView212,
      @NonNull TextView textView213, @NonNull TextView txCant, @NonNull TextView txNomb,
      @NonNull TextView txPrec, @NonNull TextView txTotal) {
    this.rootView = rootView;
    this.imageView211 = imageView211;
    this.textView11 = textView11;
    this.textView133 = textView133;
    this.textView212 = textView212;
    this.textView213 = textView213;
    this.txCant = txCant;
    this.txNomb = txNomb;
    this.txPrec = txPrec;
    this.txTotal = txTotal;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same object bind received, typed as ConstraintLayout so callers can use its
    // methods without a cast.
    return rootView;
  }

  @NonNull
  public static ItemCarritoBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attachment; the caller must add getRoot() to a
    // container itself if it needs one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCarritoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so that bind receives the inflated layout's own root; had
    // the inflater attached it, it would return the parent instead and the lookups and cast would
    // run against the wrong view.
    View root = inflater.inflate(R.layout.item_carrito, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCarritoBinding bind(@NonNull View rootView) {
    int id;
    // findViewById searches rootView and all its descendants, so these ids may sit at any depth;
    // the labeled block lets any failed lookup jump straight to the error path below.
    missingId: {
      id = R.id.imageView211;
      ImageView imageView211 = rootView.findViewById(id);
      if (imageView211 == null) {
        break missingId;
      }

      id = R.id.textView11;
      TextView textView11 = rootView.findViewById(id);
      if (textView11 == null) {
        break missingId;
      }

      id = R.id.textView133;
      TextView textView133 = rootView.findViewById(id);
      if (textView133 == null) {
        break missingId;
      }

      id = R.id.textView212;
      TextView textView212 = rootView.findViewById(id);
      if (textView212 == null) {
        break missingId;
      }

      id = R.id.textView213;
      TextView textView213 = rootView.findViewById(id);
      if (textView213 == null) {
        break missingId;
      }

      id = R.id.txCant;
      TextView txCant = rootView.findViewById(id);
      if (txCant == null) {
        break missingId;
      }

      id = R.id.txNomb;
      TextView txNomb = rootView.findViewById(id);
      if (txNomb == null) {
        break missingId;
      }

      id = R.id.txPrec;
      TextView txPrec = rootView.findViewById(id);
      if (txPrec == null) {
        break missingId;
      }

      id = R.id.txTotal;
      TextView txTotal = rootView.findViewById(id);
      if (txTotal == null) {
        break missingId;
      }

      return new ItemCarritoBinding((ConstraintLayout) rootView, imageView211, textView11,
          textView133, textView212, textView213, txCant, txNomb, txPrec, txTotal);
    }
    // getResourceName turns the numeric id into its package:type/name form, for example
    // com.example.compraventa:id/txTotal when the last lookup fails, so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
