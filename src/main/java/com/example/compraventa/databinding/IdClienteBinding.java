/*
 * Gives typed access to the id_cliente layout: an EditText, three TextViews and the
 * ConstraintLayout root, also exposed as linearLayout4. It binds the same IDs in the same order as
 * DescripcionBinding but inflates R.layout.id_cliente. bind builds the object only when all
 * lookups succeed; otherwise it throws a NullPointerException naming the first missing ID.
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

public final class IdClienteBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText editTextNumber2;

  /**
   * Holds the root itself; bind casts rather than searching for it.
   */
  @NonNull
  public final ConstraintLayout linearLayout4;

  @NonNull
  public final TextView textView161;

  @NonNull
  public final TextView textView162;

  @NonNull
  public final TextView textView8;

  /**
   * Private, so every instance comes from bind with non-null views.
   */
  private IdClienteBinding(@NonNull ConstraintLayout rootView, @NonNull EditText editTextNumber2,
      @NonNull ConstraintLayout linearLayout4, @NonNull TextView textView161,
      @NonNull TextView textView162, @NonNull TextView textView8) {
    this.rootView = rootView;
    this.editTextNumber2 = editTextNumber2;
    this.linearLayout4 = linearLayout4;
    this.textView161 = textView161;
    this.textView162 = textView162;
    this.textView8 = textView8;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IdClienteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A null parent with attachToParent true throws NullPointerException at addView; with false,
   * parent only supplies layout parameters.
   */
  @NonNull
  public static IdClienteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.id_cliente, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IdClienteBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // A missing editTextNumber2 is reported ahead of any other missing view because it is
      // searched first.
      id = R.id.editTextNumber2;
      EditText editTextNumber2 = rootView.findViewById(id);
      if (editTextNumber2 == null) {
        break missingId;
      }

      // Runs after the first lookup; a root that is not a ConstraintLayout throws
      // ClassCastException here.
      ConstraintLayout linearLayout4 = (ConstraintLayout) rootView;

      id = R.id.textView161;
      TextView textView161 = rootView.findViewById(id);
      if (textView161 == null) {
        break missingId;
      }

      id = R.id.textView162;
      TextView textView162 = rootView.findViewById(id);
      if (textView162 == null) {
        break missingId;
      }

      id = R.id.textView8;
      TextView textView8 = rootView.findViewById(id);
      if (textView8 == null) {
        break missingId;
      }

      return new IdClienteBinding((ConstraintLayout) rootView, editTextNumber2, linearLayout4,
          textView161, textView162, textView8);
    }
    // id still holds the ID that broke out of the block; its resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
