/*
 * Holds typed references to the views of the mensaje2 layout, so callers can reach them without
 * doing their own lookups. Either inflate overload creates the view tree and passes it to bind.
 * bind can also be called on a tree inflated elsewhere. It finds each required child by id and
 * fails fast with a NullPointerException naming the first id it cannot find. Otherwise it returns
 * a holder whose fields are all final.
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

public final class Mensaje2Binding implements ViewBinding {
  /**
   * Root of the bound tree, which getRoot returns; linearLayout9 refers to this same object.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageView112;

  @NonNull
  public final ConstraintLayout linearLayout9;

  @NonNull
  public final RadioButton radioButton10;

  @NonNull
  public final RadioButton radioButton7;

  @NonNull
  public final RadioButton radioButton9;

  @NonNull
  public final RadioGroup radioGroup4;

  @NonNull
  public final TextView textMensaje;

  private Mensaje2Binding(@NonNull ConstraintLayout rootView, @NonNull ImageView imageView112,
      @NonNull ConstraintLayout linearLayout9, @NonNull RadioButton radioButton10,
      @NonNull RadioButton radioButton7, @NonNull RadioButton radioButton9,
      @NonNull RadioGroup radioGroup4, @NonNull TextView textMensaje) {
    this.rootView = rootView;
    this.imageView112 = imageView112;
    this.linearLayout9 = linearLayout9;
    this.radioButton10 = radioButton10;
    this.radioButton7 = radioButton7;
    this.radioButton9 = radioButton9;
    this.radioGroup4 = radioGroup4;
    this.textMensaje = textMensaje;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static Mensaje2Binding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Mensaje2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach set to false lets the inflater build layout params for that
    // parent, while the add is left to the next step. If attachToParent is true and the parent is
    // null, the call fails at addView.
    View root = inflater.inflate(R.layout.mensaje2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Mensaje2Binding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = R.id.imageView112;
      ImageView imageView112 = rootView.findViewById(id);
      if (imageView112 == null) {
        break missingId;
      }

      // The root itself fills this role, so no lookup is made; a root that is not a
      // ConstraintLayout throws ClassCastException here.
      ConstraintLayout linearLayout9 = (ConstraintLayout) rootView;

      id = R.id.radioButton10;
      RadioButton radioButton10 = rootView.findViewById(id);
      if (radioButton10 == null) {
        break missingId;
      }

      id = R.id.radioButton7;
      RadioButton radioButton7 = rootView.findViewById(id);
      if (radioButton7 == null) {
        break missingId;
      }

      id = R.id.radioButton9;
      RadioButton radioButton9 = rootView.findViewById(id);
      if (radioButton9 == null) {
        break missingId;
      }

      id = R.id.radioGroup4;
      RadioGroup radioGroup4 = rootView.findViewById(id);
      if (radioGroup4 == null) {
        break missingId;
      }

      id = R.id.textMensaje;
      TextView textMensaje = rootView.findViewById(id);
      if (textMensaje == null) {
        break missingId;
      }

      return new Mensaje2Binding((ConstraintLayout) rootView, imageView112, linearLayout9,
          radioButton10, radioButton7, radioButton9, radioGroup4, textMensaje);
    }
    // Reached only through a break, so id still holds the first id in lookup order that was
    // missing. For example, with imageView112 present and radioButton10 absent, the message names
    // radioButton10 and the later ids are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
