/*
 * Holds typed references to the views of the item_rv_mensajechat layout. inflate creates the
 * layout and passes its root to bind, and bind can also be called on a view inflated elsewhere.
 * bind looks up each required child by ID and throws on the first one missing, so an instance
 * exists only when every field is non-null.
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
import com.mikhaellopez.circularimageview.CircularImageView;

public final class ItemRvMensajechatBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Refers to the root itself, the same object as rootView, because bind casts the root instead of
   * searching for a child.
   */
  @NonNull
  public final ConstraintLayout Layout;

  @NonNull
  public final ConstraintLayout fondo1;

  @NonNull
  public final CircularImageView imageV5;

  @NonNull
  public final ImageView imageView51;

  @NonNull
  public final TextView tvFechaChat;

  @NonNull
  public final TextView tvMensajeChat;

  @NonNull
  public final TextView tvNombreChat;

  private ItemRvMensajechatBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout Layout, @NonNull ConstraintLayout fondo1,
      @NonNull CircularImageView imageV5, @NonNull ImageView imageView51,
      @NonNull TextView tvFechaChat, @NonNull TextView tvMensajeChat,
      @NonNull TextView tvNombreChat) {
    this.rootView = rootView;
    this.Layout = Layout;
    this.fondo1 = fondo1;
    this.imageV5 = imageV5;
    this.imageView51 = imageView51;
    this.tvFechaChat = tvFechaChat;
    this.tvMensajeChat = tvMensajeChat;
    this.tvNombreChat = tvNombreChat;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRvMensajechatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRvMensajechatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build the root's layout parameters from parent
    // without attaching it, so bind gets the layout's own root rather than parent; attachment, if
    // asked for, follows.
    View root = inflater.inflate(R.layout.item_rv_mensajechat, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true, or this call throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRvMensajechatBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // A root that is not a ConstraintLayout fails here with ClassCastException before any lookup
      // runs.
      ConstraintLayout Layout = (ConstraintLayout) rootView;

      // id is set before each lookup so a break leaves it naming the view not found; e.g. with
      // fondo1 present but imageV5 absent, id ends as R.id.imageV5.
      id = R.id.fondo1;
      ConstraintLayout fondo1 = rootView.findViewById(id);
      if (fondo1 == null) {
        break missingId;
      }

      id = R.id.imageV5;
      CircularImageView imageV5 = rootView.findViewById(id);
      if (imageV5 == null) {
        break missingId;
      }

      id = R.id.imageView51;
      ImageView imageView51 = rootView.findViewById(id);
      if (imageView51 == null) {
        break missingId;
      }

      id = R.id.tvFechaChat;
      TextView tvFechaChat = rootView.findViewById(id);
      if (tvFechaChat == null) {
        break missingId;
      }

      id = R.id.tvMensajeChat;
      TextView tvMensajeChat = rootView.findViewById(id);
      if (tvMensajeChat == null) {
        break missingId;
      }

      id = R.id.tvNombreChat;
      TextView tvNombreChat = rootView.findViewById(id);
      if (tvNombreChat == null) {
        break missingId;
      }

      return new ItemRvMensajechatBinding((ConstraintLayout) rootView, Layout, fondo1, imageV5,
          imageView51, tvFechaChat, tvMensajeChat, tvNombreChat);
    }
    // Reached only through a break; the numeric ID becomes its resource name so the message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
