/*
 * Holds typed references to seven child views of the item_rv_usuario2 layout plus its root. Either
 * inflate, which creates the layout and forwards its root to bind, or bind on an existing view
 * produces an instance. bind checks the seven IDs in a fixed order and throws on the first one not
 * found, so every public field of an instance is non-null.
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

public final class ItemRvUsuario2Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageView188;

  @NonNull
  public final ImageView imageView5;

  @NonNull
  public final TextView textView279;

  @NonNull
  public final TextView textView6;

  @NonNull
  public final TextView txFecha2;

  @NonNull
  public final TextView txFecha3;

  @NonNull
  public final TextView txMensaje2;

  /**
   * Private: only bind calls it, after all seven lookups have succeeded.
   */
  private ItemRvUsuario2Binding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imageView188, @NonNull ImageView imageView5, @NonNull TextView textView279,
      @NonNull TextView textView6, @NonNull TextView txFecha2, @NonNull TextView txFecha3,
      @NonNull TextView txMensaje2) {
    this.rootView = rootView;
    this.imageView188 = imageView188;
    this.imageView5 = imageView5;
    this.textView279 = textView279;
    this.textView6 = textView6;
    this.txFecha2 = txFecha2;
    this.txFecha3 = txFecha3;
    this.txMensaje2 = txMensaje2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRvUsuario2Binding inflate(@NonNull LayoutInflater inflater) {
    // No parent here, so the root gets no layout parameters built from a container; prefer the
    // three-argument form when a parent is at hand.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRvUsuario2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_rv_usuario2, parent, false);
    // Attaching is done by hand after inflating, so the returned binding still wraps the layout
    // root even when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRvUsuario2Binding bind(@NonNull View rootView) {
    int id;
    // Every lookup below exits this block on null with id holding the failing ID, which the code
    // after the block reports.
    missingId: {
      // findViewById checks the root and its descendants, so a matching ID anywhere in the tree
      // satisfies the lookup.
      id = R.id.imageView188;
      ImageView imageView188 = rootView.findViewById(id);
      if (imageView188 == null) {
        break missingId;
      }

      id = R.id.imageView5;
      ImageView imageView5 = rootView.findViewById(id);
      if (imageView5 == null) {
        break missingId;
      }

      id = R.id.textView279;
      TextView textView279 = rootView.findViewById(id);
      if (textView279 == null) {
        break missingId;
      }

      id = R.id.textView6;
      TextView textView6 = rootView.findViewById(id);
      if (textView6 == null) {
        break missingId;
      }

      id = R.id.txFecha2;
      TextView txFecha2 = rootView.findViewById(id);
      if (txFecha2 == null) {
        break missingId;
      }

      id = R.id.txFecha3;
      TextView txFecha3 = rootView.findViewById(id);
      if (txFecha3 == null) {
        break missingId;
      }

      id = R.id.txMensaje2;
      TextView txMensaje2 = rootView.findViewById(id);
      if (txMensaje2 == null) {
        break missingId;
      }

      // The root is cast only here, after all lookups, so a root of the wrong type fails with
      // ClassCastException even when every child exists.
      return new ItemRvUsuario2Binding((ConstraintLayout) rootView, imageView188, imageView5,
          textView279, textView6, txFecha2, txFecha3, txMensaje2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
