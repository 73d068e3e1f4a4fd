/*
 * Inflates or wraps the item_carrito2 layout and keeps direct references to its root
 * ConstraintLayout and six TextViews, so callers can read and set those views without repeated
 * lookups. Both inflate overloads end in bind, which finds every view by id and builds an instance
 * only if all six are present. Otherwise it throws a NullPointerException naming the first missing
 * id. The fields are final and set once in the private constructor.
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

public final class ItemCarrito2Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView textView11;

  @NonNull
  public final TextView txCant;

  @NonNull
  public final TextView txNomb;

  @NonNull
  public final TextView txPrec;

  @NonNull
  public final TextView txPrec4;

  @NonNull
  public final TextView txTotal;

  private ItemCarrito2Binding(@NonNull ConstraintLayout rootView, @NonNull TextView textView11,
      @NonNull TextView txCant, @NonNull TextView txNomb, @NonNull TextView txPrec,
      @NonNull TextView txPrec4, @NonNull TextView txTotal) {
    this.rootView = rootView;
    this.textView11 = textView11;
    this.txCant = txCant;
    this.txNomb = txNomb;
    this.txPrec = txPrec;
    this.txPrec4 = txPrec4;
    this.txTotal = txTotal;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCarrito2Binding inflate(@NonNull LayoutInflater inflater) {
    // A null parent gives the layout's root no LayoutParams from a container, so its layout_
    // attributes are not applied; use the three-argument form when the view will sit inside a
    // known parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCarrito2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attachToRoot false so the inflater can build LayoutParams that
    // suit it without adding the view; attaching happens below, and passing true there needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.item_carrito2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCarrito2Binding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before searching, so a break out of this block leaves id holding
    // the first view that was not found, in field order.
    missingId: {
      id = R.id.textView11;
      TextView textView11 = rootView.findViewById(id);
      if (textView11 == null) {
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

      id = R.id.txPrec4;
      TextView txPrec4 = rootView.findViewById(id);
      if (txPrec4 == null) {
        break missingId;
      }

      id = R.id.txTotal;
      TextView txTotal = rootView.findViewById(id);
      if (txTotal == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the view passed in is not a ConstraintLayout, even
      // when every id was found.
      return new ItemCarrito2Binding((ConstraintLayout) rootView, textView11, txCant, txNomb,
          txPrec, txPrec4, txTotal);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
