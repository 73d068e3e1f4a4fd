/*
 * Binds the item_rv_mensaje layout, the largest view set here: a ConstraintLayout root, two nested
 * ConstraintLayouts, a CircularImageView from the circularimageview library, eight ImageViews and
 * ten TextViews. Either inflate overload creates the tree and passes it to bind, which resolves
 * all twenty-one IDs one after another. bind stops at the first absent one with a
 * NullPointerException naming it. Only when every lookup succeeds does bind cast the root and call
 * the private constructor, so a returned binding has every field filled.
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

public final class ItemRvMensajeBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot(), which returns it already typed as
   * ConstraintLayout rather than plain View.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout ct;

  /**
   * Not the root reused: bind finds it by ID among the root and its descendants, so the layout
   * must declare a ConstraintLayout carrying this ID.
   */
  @NonNull
  public final ConstraintLayout iconos;

  /**
   * Typed as the library's CircularImageView, so the view with this ID in the layout must be that
   * class or a subclass, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final CircularImageView imageV2;

  @NonNull
  public final ImageView imageView134;

  @NonNull
  public final ImageView imageView153;

  @NonNull
  public final ImageView imageView17;

  @NonNull
  public final ImageView imageView26;

  @NonNull
  public final ImageView imageView27;

  @NonNull
  public final ImageView imageView28;

  @NonNull
  public final ImageView imageView29;

  @NonNull
  public final ImageView imageView56;

  @NonNull
  public final TextView textView32;

  @NonNull
  public final TextView textView53;

  @NonNull
  public final TextView textView68;

  @NonNull
  public final TextView textView70;

  @NonNull
  public final TextView textView71;

  @NonNull
  public final TextView textView72;

  @NonNull
  public final TextView textView73;

  @NonNull
  public final TextView tvFecha;

  @NonNull
  public final TextView tvMensaje;

  @NonNull
  public final TextView tvNombreUsuario;

  /**
   * Twenty-two positional parameters, many of the same type. bind must pass them in exactly this
   * order, because swapping two TextViews such as textView70 and textView71 still compiles and
   * silently binds each field to the other's view.
   */
  private ItemRvMensajeBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout ct,
      @NonNull ConstraintLayout iconos, @NonNull CircularImageView imageV2,
      @NonNull ImageView imageView134, @NonNull ImageView imageView153,
      @NonNull ImageView imageView17, @NonNull ImageView imageView26,
      @NonNull ImageView imageView27, @NonNull ImageView imageView28,
      @NonNull ImageView imageView29, @NonNull ImageView imageView56, @NonNull TextView textView32,
      @NonNull TextView textView53, @NonNull TextView textView68, @NonNull TextView textView70,
      @NonNull TextView textView71, @NonNull TextView textView72, @NonNull TextView textView73,
      @NonNull TextView tvFecha, @NonNull TextView tvMensaje, @NonNull TextView tvNombreUsuario) {
    this.rootView = rootView;
    this.ct = ct;
    this.iconos = iconos;
    this.imageV2 = imageV2;
    this.imageView134 = imageView134;
    this.imageView153 = imageView153;
    this.imageView17 = imageView17;
    this.imageView26 = imageView26;
    this.imageView27 = imageView27;
    this.imageView28 = imageView28;
    this.imageView29 = imageView29;
    this.imageView56 = imageView56;
    this.textView32 = textView32;
    this.textView53 = textView53;
    this.textView68 = textView68;
    this.textView70 = textView70;
    this.textView71 = textView71;
    this.textView72 = textView72;
    this.textView73 = textView73;
    this.tvFecha = tvFecha;
    this.tvMensaje = tvMensaje;
    this.tvNombreUsuario = tvNombreUsuario;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Leaves the returned root detached, with its XML layout parameters unresolved since there is no
   * parent.
   */
  @NonNull
  public static ItemRvMensajeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater never attaches by itself; passing parent lets the root's layout attributes
   * resolve against that container. Attaching afterwards through addView requires a non-null
   * parent when attachToParent is true.
   */
  @NonNull
  public static ItemRvMensajeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_rv_mensaje, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRvMensajeBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.ct;
      ConstraintLayout ct = rootView.findViewById(id);
      if (ct == null) {
        break missingId;
      }

      id = R.id.iconos;
      ConstraintLayout iconos = rootView.findViewById(id);
      if (iconos == null) {
        break missingId;
      }

      id = R.id.imageV2;
      CircularImageView imageV2 = rootView.findViewById(id);
      if (imageV2 == null) {
        break missingId;
      }

      // IDs are checked in name order, not numeric order, so imageView134 and imageView153 come
      // before imageView17. If imageView17 and imageView134 were both absent, the message would
      // name imageView134.
      id = R.id.imageView134;
      ImageView imageView134 = rootView.findViewById(id);
      if (imageView134 == null) {
        break missingId;
      }

      id = R.id.imageView153;
      ImageView imageView153 = rootView.findViewById(id);
      if (imageView153 == null) {
        break missingId;
      }

      id = R.id.imageView17;
      ImageView imageView17 = rootView.findViewById(id);
      if (imageView17 == null) {
        break missingId;
      }

      id = R.id.imageView26;
      ImageView imageView26 = rootView.findViewById(id);
      if (imageView26 == null) {
        break missingId;
      }

      id = R.id.imageView27;
      ImageView imageView27 = rootView.findViewById(id);
      if (imageView27 == null) {
        break missingId;
      }

      id = R.id.imageView28;
      ImageView imageView28 = rootView.findViewById(id);
      if (imageView28 == null) {
        break missingId;
      }

      id = R.id.imageView29;
      ImageView imageView29 = rootView.findViewById(id);
      if (imageView29 == null) {
        break missingId;
      }

      id = R.id.imageView56;
      ImageView imageView56 = rootView.findViewById(id);
      if (imageView56 == null) {
        break missingId;
      }

      // The same holds for text views: textView32 and textView53 precede textView68, and the three
      // tv-prefixed views are checked last.
      id = R.id.textView32;
      TextView textView32 = rootView.findViewById(id);
      if (textView32 == null) {
        break missingId;
      }

      id = R.id.textView53;
      TextView textView53 = rootView.findViewById(id);
      if (textView53 == null) {
        break missingId;
      }

      id = R.id.textView68;
      TextView textView68 = rootView.findViewById(id);
      if (textView68 == null) {
        break missingId;
      }

      id = R.id.textView70;
      TextView textView70 = rootView.findViewById(id);
      if (textView70 == null) {
        break missingId;
      }

      id = R.id.textView71;
      TextView textView71 = rootView.findViewById(id);
      if (textView71 == null) {
        break missingId;
      }

      id = R.id.textView72;
      TextView textView72 = rootView.findViewById(id);
      if (textView72 == null) {
        break missingId;
      }

      id = R.id.textView73;
      TextView textView73 = rootView.findViewById(id);
      if (textView73 == null) {
        break missingId;
      }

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

      id = R.id.tvNombreUsuario;
      TextView tvNombreUsuario = rootView.findViewById(id);
      if (tvNombreUsuario == null) {
        break missingId;
      }

      // The root is cast only after all lookups succeed, so a root of another class produces
      // ClassCastException rather than a missing-view message.
      return new ItemRvMensajeBinding((ConstraintLayout) rootView, ct, iconos, imageV2,
          imageView134, imageView153, imageView17, imageView26, imageView27, imageView28,
          imageView29, imageView56, textView32, textView53, textView68, textView70, textView71,
          textView72, textView73, tvFecha, tvMensaje, tvNombreUsuario);
    }
    // id holds the last ID tried, which is the one whose lookup returned null; getResourceName
    // renders it as package:type/name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
