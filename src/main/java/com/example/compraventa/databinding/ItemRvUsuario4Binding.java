/*
 * Holds typed references to ten child views of the item_rv_usuario4 layout, among them a CheckBox,
 * a nested ConstraintLayout and a CircularImageView from an outside library. inflate creates the
 * layout, optionally adds it to a parent and passes the root to bind; bind may also be called
 * directly on a view built elsewhere. bind resolves the ten IDs in field order and throws on the
 * first one missing, so a constructed binding never holds a null field.
 */
package com.example.compraventa.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.example.compraventa.R;
import com.mikhaellopez.circularimageview.CircularImageView;

public final class ItemRvUsuario4Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CheckBox checkBox6;

  /**
   * Looked up by ID inside the tree rather than taken from the root.
   */
  @NonNull
  public final ConstraintLayout clProd;

  @NonNull
  public final CircularImageView imageView55;

  @NonNull
  public final TextView textView160;

  @NonNull
  public final TextView textView192;

  @NonNull
  public final TextView textView247;

  @NonNull
  public final TextView textView26;

  @NonNull
  public final TextView textView44;

  @NonNull
  public final TextView txFecha22;

  @NonNull
  public final TextView txMensaje22;

  /**
   * Private constructor; bind is the only way to obtain an instance, and it passes each view it
   * found.
   */
  private ItemRvUsuario4Binding(@NonNull ConstraintLayout rootView, @NonNull CheckBox checkBox6,
      @NonNull ConstraintLayout clProd, @NonNull CircularImageView imageView55,
      @NonNull TextView textView160, @NonNull TextView textView192, @NonNull TextView textView247,
      @NonNull TextView textView26, @NonNull TextView textView44, @NonNull TextView txFecha22,
      @NonNull TextView txMensaje22) {
    this.rootView = rootView;
    this.checkBox6 = checkBox6;
    this.clProd = clProd;
    this.imageView55 = imageView55;
    this.textView160 = textView160;
    this.textView192 = textView192;
    this.textView247 = textView247;
    this.textView26 = textView26;
    this.textView44 = textView44;
    this.txFecha22 = txFecha22;
    this.txMensaje22 = txMensaje22;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same view bind received, which is the one inflate created.
    return rootView;
  }

  @NonNull
  public static ItemRvUsuario4Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRvUsuario4Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false here keeps the inflater from attaching; it still uses parent, when given, to build
    // the root's layout parameters.
    View root = inflater.inflate(R.layout.item_rv_usuario4, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRvUsuario4Binding bind(@NonNull View rootView) {
    int id;
    // Labelled block used as an early exit: a null lookup breaks to the error path below with id
    // intact.
    missingId: {
      id = R.id.checkBox6;
      CheckBox checkBox6 = rootView.findViewById(id);
      if (checkBox6 == null) {
        break missingId;
      }

      id = R.id.clProd;
      ConstraintLayout clProd = rootView.findViewById(id);
      if (clProd == null) {
        break missingId;
      }

      id = R.id.imageView55;
      CircularImageView imageView55 = rootView.findViewById(id);
      if (imageView55 == null) {
        break missingId;
      }

      id = R.id.textView160;
      TextView textView160 = rootView.findViewById(id);
      if (textView160 == null) {
        break missingId;
      }

      id = R.id.textView192;
      TextView textView192 = rootView.findViewById(id);
      if (textView192 == null) {
        break missingId;
      }

      id = R.id.textView247;
      TextView textView247 = rootView.findViewById(id);
      if (textView247 == null) {
        break missingId;
      }

      id = R.id.textView26;
      TextView textView26 = rootView.findViewById(id);
      if (textView26 == null) {
        break missingId;
      }

      id = R.id.textView44;
      TextView textView44 = rootView.findViewById(id);
      if (textView44 == null) {
        break missingId;
      }

      // If only this view were absent, eight lookups would already have passed and the exception
      // message would name txFecha22.
      id = R.id.txFecha22;
      TextView txFecha22 = rootView.findViewById(id);
      if (txFecha22 == null) {
        break missingId;
      }

      id = R.id.txMensaje22;
      TextView txMensaje22 = rootView.findViewById(id);
      if (txMensaje22 == null) {
        break missingId;
      }

      return new ItemRvUsuario4Binding((ConstraintLayout) rootView, checkBox6, clProd, imageView55,
          textView160, textView192, textView247, textView26, textView44, txFecha22, txMensaje22);
    }
    // getResourceName turns the ID into its full package:id/name string; the exception type is
    // NullPointerException even though nothing was dereferenced.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
