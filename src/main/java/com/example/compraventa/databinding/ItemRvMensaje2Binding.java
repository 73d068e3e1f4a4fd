/*
 * Binds the item_rv_mensaje2 layout: a ConstraintLayout root holding the ConstraintLayout fondo1,
 * three ImageViews and three TextViews. The inflate overloads produce the view tree and delegate
 * to bind, which resolves the seven IDs in a fixed order and passes the results to the private
 * constructor. The first missing ID stops the search and is named in a NullPointerException.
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

public final class ItemRvMensaje2Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Found by ID, unlike the root. findViewById checks the view itself as well as its descendants,
   * so this may be the root when the root carries the fondo1 ID.
   */
  @NonNull
  public final ConstraintLayout fondo1;

  @NonNull
  public final ImageView imageView15;

  @NonNull
  public final ImageView imageView20;

  @NonNull
  public final ImageView imageView37;

  @NonNull
  public final TextView tvFecha;

  @NonNull
  public final TextView tvMensaje;

  @NonNull
  public final TextView tvMensaje2;

  /**
   * Arguments are positional and several share a type. Swapping, say, tvMensaje and tvMensaje2 in
   * the call from bind still compiles but wires the wrong view to each field.
   */
  private ItemRvMensaje2Binding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout fondo1, @NonNull ImageView imageView15,
      @NonNull ImageView imageView20, @NonNull ImageView imageView37, @NonNull TextView tvFecha,
      @NonNull TextView tvMensaje, @NonNull TextView tvMensaje2) {
    this.rootView = rootView;
    this.fondo1 = fondo1;
    this.imageView15 = imageView15;
    this.imageView20 = imageView20;
    this.imageView37 = imageView37;
    this.tvFecha = tvFecha;
    this.tvMensaje = tvMensaje;
    this.tvMensaje2 = tvMensaje2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRvMensaje2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is given to the inflater only for layout parameters. Attachment happens afterwards
   * through addView, which needs a non-null parent.
   */
  @NonNull
  public static ItemRvMensaje2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_rv_mensaje2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRvMensaje2Binding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.fondo1;
      ConstraintLayout fondo1 = rootView.findViewById(id);
      if (fondo1 == null) {
        break missingId;
      }

      id = R.id.imageView15;
      ImageView imageView15 = rootView.findViewById(id);
      if (imageView15 == null) {
        break missingId;
      }

      id = R.id.imageView20;
      ImageView imageView20 = rootView.findViewById(id);
      if (imageView20 == null) {
        break missingId;
      }

      id = R.id.imageView37;
      ImageView imageView37 = rootView.findViewById(id);
      if (imageView37 == null) {
        break missingId;
      }

      // Example of the order: with both tvFecha and tvMensaje2 absent, the search stops here and
      // the exception names tvFecha.
      id = R.id.tvFecha;
      TextView tvFecha = rootView.findViewById(id);
      if (tvFecha == null) {
        break missingId;
      }

      id = R.id.tvMensaje;
      TextView tvMensaje = rootView.findViewById(id);
      if (tvMensaje == null) {
        break missingId;
      }

      id = R.id.tvMensaje2;
      TextView tvMensaje2 = rootView.findViewById(id);
      if (tvMensaje2 == null) {
        break missingId;
      }

      return new ItemRvMensaje2Binding((ConstraintLayout) rootView, fondo1, imageView15, imageView20,
          imageView37, tvFecha, tvMensaje, tvMensaje2);
    }
    // getResourceName gives the qualified package:type/name form, which is what appears after the
    // message prefix.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
