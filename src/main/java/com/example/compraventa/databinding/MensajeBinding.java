/*
 * Gives direct access to the EditText and TextView of the mensaje layout. inflate builds the tree,
 * and bind checks that both children exist before wrapping them. If one is absent, bind throws a
 * NullPointerException naming whichever id was missing first.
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

public final class MensajeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText etUserInput;

  @NonNull
  public final TextView textView1;

  private MensajeBinding(@NonNull ConstraintLayout rootView, @NonNull EditText etUserInput,
      @NonNull TextView textView1) {
    // No public field refers to the root, so getRoot is the only way to reach it.
    this.rootView = rootView;
    this.etUserInput = etUserInput;
    this.textView1 = textView1;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MensajeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MensajeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.mensaje, parent, false);
    // With attachToParent true the parent must be non-null, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MensajeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = R.id.etUserInput;
      EditText etUserInput = rootView.findViewById(id);
      if (etUserInput == null) {
        break missingId;
      }

      id = R.id.textView1;
      TextView textView1 = rootView.findViewById(id);
      if (textView1 == null) {
        break missingId;
      }

      // The cast assumes the root is a ConstraintLayout; any other root type throws
      // ClassCastException.
      return new MensajeBinding((ConstraintLayout) rootView, etUserInput, textView1);
    }
    // If etUserInput is missing, textView1 is never searched and the message names etUserInput.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
