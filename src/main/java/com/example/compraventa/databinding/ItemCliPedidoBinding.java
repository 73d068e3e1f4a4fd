/*
 * Wraps the item_cli_pedido layout, resolving one ImageView and seven TextViews beneath a
 * ConstraintLayout root. inflate produces the view tree and passes it to bind. bind looks each
 * view up by id in field order and returns a filled instance only when all eight exist; otherwise
 * it reports the first missing id in a NullPointerException. The instance is immutable, so a new
 * binding is needed for each new view tree.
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

public final class ItemCliPedidoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageView197;

  @NonNull
  public final TextView textView10;

  @NonNull
  public final TextView textView12;

  @NonNull
  public final TextView textView3;

  @NonNull
  public final TextView textView7;

  @NonNull
  public final TextView txDate;

  @NonNull
  public final TextView txMensaje;

  @NonNull
  public final TextView txMensaje3;

  /**
   * Private so that instances come only from bind, which guarantees every argument was found and
   * is non-null.
   */
  private ItemCliPedidoBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imageView197, @NonNull TextView textView10, @NonNull TextView textView12,
      @NonNull TextView textView3, @NonNull TextView textView7, @NonNull TextView txDate,
      @NonNull TextView txMensaje, @NonNull TextView txMensaje3) {
    this.rootView = rootView;
    this.imageView197 = imageView197;
    this.textView10 = textView10;
    this.textView12 = textView12;
    this.textView3 = textView3;
    this.textView7 = textView7;
    this.txDate = txDate;
    this.txMensaje = txMensaje;
    this.txMensaje3 = txMensaje3;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCliPedidoBinding inflate(@NonNull LayoutInflater inflater) {
    // Calls the three-argument form with a null parent and false; with that combination the
    // addView branch is skipped.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCliPedidoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_cli_pedido, parent, false);
    // When true, the freshly inflated root is added at the end of parent's children via addView; a
    // null parent here throws NullPointerException before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCliPedidoBinding bind(@NonNull View rootView) {
    int id;
    // Each block assigns id first, then searches; on failure the break carries that id to the
    // message built after the block, for example txMensaje if the first five views exist but it
    // does not.
    missingId: {
      id = R.id.imageView197;
      ImageView imageView197 = rootView.findViewById(id);
      if (imageView197 == null) {
        break missingId;
      }

      id = R.id.textView10;
      TextView textView10 = rootView.findViewById(id);
      if (textView10 == null) {
        break missingId;
      }

      id = R.id.textView12;
      TextView textView12 = rootView.findViewById(id);
      if (textView12 == null) {
        break missingId;
      }

      id = R.id.textView3;
      TextView textView3 = rootView.findViewById(id);
      if (textView3 == null) {
        break missingId;
      }

      id = R.id.textView7;
      TextView textView7 = rootView.findViewById(id);
      if (textView7 == null) {
        break missingId;
      }

      id = R.id.txDate;
      TextView txDate = rootView.findViewById(id);
      if (txDate == null) {
        break missingId;
      }

      id = R.id.txMensaje;
      TextView txMensaje = rootView.findViewById(id);
      if (txMensaje == null) {
        break missingId;
      }

      id = R.id.txMensaje3;
      TextView txMensaje3 = rootView.findViewById(id);
      if (txMensaje3 == null) {
        break missingId;
      }

      // Only reached when all eight lookups returned non-null, so every constructor argument
      // satisfies its NonNull annotation.
      return new ItemCliPedidoBinding((ConstraintLayout) rootView, imageView197, textView10,
          textView12, textView3, textView7, txDate, txMensaje, txMensaje3);
    }
    // The resource name is looked up only on this failure path, so successful binds pay nothing
    // for it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
