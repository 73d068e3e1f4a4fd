/*
 * Binds the item_cli_pedido2 layout, holding thirteen named views: a CircularImageView from the
 * circularimageview library, a nested ConstraintLayout, an ImageView, two RadioButtons, a
 * RadioGroup and seven TextViews. inflate creates the tree from the layout resource and delegates
 * to bind, which resolves each id in field order and either builds the instance or throws a
 * NullPointerException naming the first absent id. Every field is final and non-null once
 * construction succeeds. The root is kept privately and exposed only through getRoot.
 */
package com.example.compraventa.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.example.compraventa.R;
import com.mikhaellopez.circularimageview.CircularImageView;

public final class ItemCliPedido2Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Found with the same findViewById call as the plain widgets; the generic return type lets the
   * result be assigned as CircularImageView directly, and a view of another class under this id
   * would fail with ClassCastException.
   */
  @NonNull
  public final CircularImageView cliente3;

  /**
   * Resolved by id like any other child, unlike rootView, which bind obtains by casting the view
   * it was given.
   */
  @NonNull
  public final ConstraintLayout ctPedido;

  @NonNull
  public final ImageView imageView192;

  /**
   * rb1, rb2 and rgrup are looked up independently; bind checks only that each id exists, not how
   * these three views are nested.
   */
  @NonNull
  public final RadioButton rb1;

  @NonNull
  public final RadioButton rb2;

  @NonNull
  public final RadioGroup rgrup;

  @NonNull
  public final TextView textView15;

  @NonNull
  public final TextView textView16;

  @NonNull
  public final TextView textView20;

  @NonNull
  public final TextView textView21;

  @NonNull
  public final TextView textView328;

  @NonNull
  public final TextView txDate;

  @NonNull
  public final TextView txFecha;

  private ItemCliPedido2Binding(@NonNull ConstraintLayout rootView,
      @NonNull CircularImageView cliente3, @NonNull ConstraintLayout ctPedido,
      @NonNull ImageView imageView192, @NonNull RadioButton rb1, @NonNull RadioButton rb2,
      @NonNull RadioGroup rgrup, @NonNull TextView textView15, @NonNull TextView textView16,
      @NonNull TextView textView20, @NonNull TextView textView21, @NonNull TextView textView328,
      @NonNull TextView txDate, @NonNull TextView txFecha) {
    this.rootView = rootView;
    this.cliente3 = cliente3;
    this.ctPedido = ctPedido;
    this.imageView192 = imageView192;
    this.rb1 = rb1;
    this.rb2 = rb2;
    this.rgrup = rgrup;
    this.textView15 = textView15;
    this.textView16 = textView16;
    this.textView20 = textView20;
    this.textView21 = textView21;
    this.textView328 = textView328;
    this.txDate = txDate;
    this.txFecha = txFecha;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCliPedido2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCliPedido2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Builds the tree from item_cli_pedido2 without attaching it, so bind sees the layout's own
    // root rather than the parent.
    View root = inflater.inflate(R.layout.item_cli_pedido2, parent, false);
    // Attaching only after inflation keeps the parent's LayoutParams on the view while leaving the
    // decision to the caller; with true, parent must not be null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCliPedido2Binding bind(@NonNull View rootView) {
    int id;
    // The thirteen lookups run in field order and stop at the first missing view, so a layout
    // lacking both rb2 and txFecha reports only rb2.
    missingId: {
      id = R.id.cliente3;
      CircularImageView cliente3 = rootView.findViewById(id);
      if (cliente3 == null) {
        break missingId;
      }

      id = R.id.ctPedido;
      ConstraintLayout ctPedido = rootView.findViewById(id);
      if (ctPedido == null) {
        break missingId;
      }

      id = R.id.imageView192;
      ImageView imageView192 = rootView.findViewById(id);
      if (imageView192 == null) {
        break missingId;
      }

      id = R.id.rb1;
      RadioButton rb1 = rootView.findViewById(id);
      if (rb1 == null) {
        break missingId;
      }

      id = R.id.rb2;
      RadioButton rb2 = rootView.findViewById(id);
      if (rb2 == null) {
        break missingId;
      }

      id = R.id.rgrup;
      RadioGroup rgrup = rootView.findViewById(id);
      if (rgrup == null) {
        break missingId;
      }

      id = R.id.textView15;
      TextView textView15 = rootView.findViewById(id);
      if (textView15 == null) {
        break missingId;
      }

      id = R.id.textView16;
      TextView textView16 = rootView.findViewById(id);
      if (textView16 == null) {
        break missingId;
      }

      id = R.id.textView20;
      TextView textView20 = rootView.findViewById(id);
      if (textView20 == null) {
        break missingId;
      }

      id = R.id.textView21;
      TextView textView21 = rootView.findViewById(id);
      if (textView21 == null) {
        break missingId;
      }

      id = R.id.textView328;
      TextView textView328 = rootView.findViewById(id);
      if (textView328 == null) {
        break missingId;
      }

      id = R.id.txDate;
      TextView txDate = rootView.findViewById(id);
      if (txDate == null) {
        break missingId;
      }

      id = R.id.txFecha;
      TextView txFecha = rootView.findViewById(id);
      if (txFecha == null) {
        break missingId;
      }

      // The outer view is cast to ConstraintLayout here, so a tree whose root is another ViewGroup
      // fails at this point after all lookups have passed.
      return new ItemCliPedido2Binding((ConstraintLayout) rootView, cliente3, ctPedido,
          imageView192, rb1, rb2, rgrup, textView15, textView16, textView20, textView21, textView328,
          txDate, txFecha);
    }
    // Reached only through a break, when id holds the value that findViewById could not resolve.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
