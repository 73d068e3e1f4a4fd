/*
 * Holds typed references to nine child views of the item_rv_usuario layout, two Buttons and a
 * CheckBox among them, plus the root. inflate creates the layout and hands its root to bind, which
 * may also be used on any view already inflated from this layout. Lookups run in a fixed order and
 * the first missing ID aborts with an exception, so each field of a returned binding is set.
 */
package com.example.compraventa.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.example.compraventa.R;

public final class ItemRvUsuarioBinding implements ViewBinding {
  /**
   * The view bind received, cast to ConstraintLayout; getRoot returns it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button button;

  @NonNull
  public final Button button6;

  @NonNull
  public final CheckBox checkBox;

  @NonNull
  public final ImageView imageV;

  @NonNull
  public final TextView textView23;

  @NonNull
  public final TextView textView5;

  @NonNull
  public final TextView textView57;

  @NonNull
  public final TextView txFecha;

  @NonNull
  public final TextView txMensaje;

  /**
   * Only bind calls this, with views already checked for null.
   */
  private ItemRvUsuarioBinding(@NonNull ConstraintLayout rootView, @NonNull Button button,
      @NonNull Button button6, @NonNull CheckBox checkBox, @NonNull ImageView imageV,
      @NonNull TextView textView23, @NonNull TextView textView5, @NonNull TextView textView57,
      @NonNull TextView txFecha, @NonNull TextView txMensaje) {
    this.rootView = rootView;
    this.button = button;
    this.button6 = button6;
    this.checkBox = checkBox;
    this.imageV = imageV;
    this.textView23 = textView23;
    this.textView5 = textView5;
    this.textView57 = textView57;
    this.txFecha = txFecha;
    this.txMensaje = txMensaje;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRvUsuarioBinding inflate(@NonNull LayoutInflater inflater) {
    // Omits the parent, so the root's layout_ attributes get no parameters from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRvUsuarioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_rv_usuario, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true; adding here rather than through
      // the inflater keeps root as the layout's own root for bind.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRvUsuarioBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id before searching, so a break carries the ID that failed to the code
    // after this block.
    missingId: {
      id = R.id.button;
      Button button = rootView.findViewById(id);
      if (button == null) {
        break missingId;
      }

      id = R.id.button6;
      Button button6 = rootView.findViewById(id);
      if (button6 == null) {
        break missingId;
      }

      id = R.id.checkBox;
      CheckBox checkBox = rootView.findViewById(id);
      if (checkBox == null) {
        break missingId;
      }

      // Typed as plain ImageView here; a view of an unrelated type under this ID would fail on
      // assignment with ClassCastException.
      id = R.id.imageV;
      ImageView imageV = rootView.findViewById(id);
      if (imageV == null) {
        break missingId;
      }

      id = R.id.textView23;
      TextView textView23 = rootView.findViewById(id);
      if (textView23 == null) {
        break missingId;
      }

      id = R.id.textView5;
      TextView textView5 = rootView.findViewById(id);
      if (textView5 == null) {
        break missingId;
      }

      id = R.id.textView57;
      TextView textView57 = rootView.findViewById(id);
      if (textView57 == null) {
        break missingId;
      }

      id = R.id.txFecha;
      TextView txFecha = rootView.findViewById(id);
      if (txFecha == null) {
        break missingId;
      }

      id = R.id.txMensaje;
      TextView txMensaje = rootView.findViewById(id);
      if (txMensaje == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeeded; the root cast here throws ClassCastException
      // if the layout root is another type.
      return new ItemRvUsuarioBinding((ConstraintLayout) rootView, button, button6, checkBox,
          imageV, textView23, textView5, textView57, txFecha, txMensaje);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
