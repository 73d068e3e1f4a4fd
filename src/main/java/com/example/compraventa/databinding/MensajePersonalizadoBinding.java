/*
 * Wraps the root and three TextViews of the mensaje_personalizado layout in a holder with final
 * fields. inflate produces the tree and hands it to bind. bind checks each TextView by id in order
 * and either builds the holder or throws a NullPointerException naming the first absent one.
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

public final class MensajePersonalizadoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView; bind assigns it from the cast root rather than finding it by id.
   */
  @NonNull
  public final ConstraintLayout ConstraintLayaut;

  @NonNull
  public final TextView textView14;

  @NonNull
  public final TextView textView331;

  @NonNull
  public final TextView textView37;

  private MensajePersonalizadoBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout ConstraintLayaut, @NonNull TextView textView14,
      @NonNull TextView textView331, @NonNull TextView textView37) {
    this.rootView = rootView;
    this.ConstraintLayaut = ConstraintLayaut;
    this.textView14 = textView14;
    this.textView331 = textView331;
    this.textView37 = textView37;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MensajePersonalizadoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MensajePersonalizadoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to shape layout params. The add, if requested, is done explicitly
    // below and needs a non-null parent.
    View root = inflater.inflate(R.layout.mensaje_personalizado, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MensajePersonalizadoBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      // This cast comes before any id is assigned, so it can fail only with ClassCastException,
      // never with the missing-view message.
      ConstraintLayout ConstraintLayaut = (ConstraintLayout) rootView;

      id = R.id.textView14;
      TextView textView14 = rootView.findViewById(id);
      if (textView14 == null) {
        break missingId;
      }

      id = R.id.textView331;
      TextView textView331 = rootView.findViewById(id);
      if (textView331 == null) {
        break missingId;
      }

      id = R.id.textView37;
      TextView textView37 = rootView.findViewById(id);
      if (textView37 == null) {
        break missingId;
      }

      return new MensajePersonalizadoBinding((ConstraintLayout) rootView, ConstraintLayaut,
          textView14, textView331, textView37);
    }
    // For instance, with textView14 present and textView331 absent, id still equals the
    // textView331 id and the message reports it; textView37 is not looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
