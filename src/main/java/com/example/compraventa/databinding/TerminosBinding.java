/*
 * Inflates the terminos layout and binds one text input and three text views to final fields, with
 * the ConstraintLayout root also exposed as linearLayout2. Both inflate overloads feed bind, which
 * looks up the IDs in order and throws on the first one not found, naming it in the message.
 */
package com.example.compraventa.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.example.compraventa.R;

/**
 * Interfaz de usuario de los términos
 */
public final class TerminosBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText etTexto11;

  @NonNull
  public final ConstraintLayout linearLayout2;

  @NonNull
  public final TextView textView148;

  @NonNull
  public final TextView textView330;

  @NonNull
  public final TextView textView38;

  private TerminosBinding(@NonNull ConstraintLayout rootView, @NonNull EditText etTexto11,
      @NonNull ConstraintLayout linearLayout2, @NonNull TextView textView148,
      @NonNull TextView textView330, @NonNull TextView textView38) {
    this.rootView = rootView;
    this.etTexto11 = etTexto11;
    this.linearLayout2 = linearLayout2;
    this.textView148 = textView148;
    this.textView330 = textView330;
    this.textView38 = textView38;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TerminosBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TerminosBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so the root comes back for bind; a true attachToParent then needs
    // a non-null parent for the addView below.
    View root = inflater.inflate(R.layout.terminos, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TerminosBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.etTexto11;
      EditText etTexto11 = rootView.findViewById(id);
      if (etTexto11 == null) {
        break missingId;
      }

      // The root itself rather than a looked-up child, so this field and getRoot return the same
      // object.
      ConstraintLayout linearLayout2 = (ConstraintLayout) rootView;

      id = R.id.textView148;
      TextView textView148 = rootView.findViewById(id);
      if (textView148 == null) {
        break missingId;
      }

      id = R.id.textView330;
      TextView textView330 = rootView.findViewById(id);
      if (textView330 == null) {
        break missingId;
      }

      id = R.id.textView38;
      TextView textView38 = rootView.findViewById(id);
      if (textView38 == null) {
        break missingId;
      }

      return new TerminosBinding((ConstraintLayout) rootView, etTexto11, linearLayout2, textView148,
          textView330, textView38);
    }
    // For example, if textView330 is missing, etTexto11 and textView148 were found, id still holds
    // R.id.textView330, and the message ends with that resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
