/*
 * Holds typed references to seven child views of the item_rv_usuariopro layout: a
 * CircularImageView from an outside library and six TextViews. inflate creates the layout and
 * passes the root to bind, which resolves each ID in turn and throws on the first missing one, so
 * a binding never holds a null view.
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
import com.mikhaellopez.circularimageview.CircularImageView;

public final class ItemRvUsuarioproBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same ID name as a field in the item_rv_usuario binding but declared here as CircularImageView,
   * so the view under this ID in this layout must be of that type.
   */
  @NonNull
  public final CircularImageView imageV;

  @NonNull
  public final TextView textView207;

  @NonNull
  public final TextView txNomb;

  @NonNull
  public final TextView txNomb2;

  @NonNull
  public final TextView txPrec;

  @NonNull
  public final TextView txPrec2;

  @NonNull
  public final TextView txPrec3;

  /**
   * Private; reachable only through bind.
   */
  private ItemRvUsuarioproBinding(@NonNull ConstraintLayout rootView,
      @NonNull CircularImageView imageV, @NonNull TextView textView207, @NonNull TextView txNomb,
      @NonNull TextView txNomb2, @NonNull TextView txPrec, @NonNull TextView txPrec2,
      @NonNull TextView txPrec3) {
    this.rootView = rootView;
    this.imageV = imageV;
    this.textView207 = textView207;
    this.txNomb = txNomb;
    this.txNomb2 = txNomb2;
    this.txPrec = txPrec;
    this.txPrec2 = txPrec2;
    this.txPrec3 = txPrec3;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRvUsuarioproBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRvUsuarioproBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, if given, only supplies layout parameters here; the attach step is separate so bind
    // always gets the layout root.
    View root = inflater.inflate(R.layout.item_rv_usuariopro, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRvUsuarioproBinding bind(@NonNull View rootView) {
    int id;
    // A null result from any lookup below jumps past the return to the error path, with id naming
    // that view.
    missingId: {
      id = R.id.imageV;
      CircularImageView imageV = rootView.findViewById(id);
      if (imageV == null) {
        break missingId;
      }

      id = R.id.textView207;
      TextView textView207 = rootView.findViewById(id);
      if (textView207 == null) {
        break missingId;
      }

      id = R.id.txNomb;
      TextView txNomb = rootView.findViewById(id);
      if (txNomb == null) {
        break missingId;
      }

      id = R.id.txNomb2;
      TextView txNomb2 = rootView.findViewById(id);
      if (txNomb2 == null) {
        break missingId;
      }

      id = R.id.txPrec;
      TextView txPrec = rootView.findViewById(id);
      if (txPrec == null) {
        break missingId;
      }

      id = R.id.txPrec2;
      TextView txPrec2 = rootView.findViewById(id);
      if (txPrec2 == null) {
        break missingId;
      }

      // Last lookup: if every earlier one passed and this fails, the message names txPrec3.
      id = R.id.txPrec3;
      TextView txPrec3 = rootView.findViewById(id);
      if (txPrec3 == null) {
        break missingId;
      }

      return new ItemRvUsuarioproBinding((ConstraintLayout) rootView, imageV, textView207, txNomb,
          txNomb2, txPrec, txPrec2, txPrec3);
    }
    // Turns the ID kept in id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
