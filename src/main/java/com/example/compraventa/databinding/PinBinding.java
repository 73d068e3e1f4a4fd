/*
 * Exposes the root, an EditText and three TextViews of the pin layout as final fields. The inflate
 * overloads create the view tree and hand it to bind. bind resolves each child by id in a fixed
 * order. The first child not found stops the process with a NullPointerException naming that id;
 * otherwise the holder is returned with every field set.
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

public final class PinBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText editTextNumber;

  /**
   * The root view itself, identical to rootView.
   */
  @NonNull
  public final ConstraintLayout pin;

  @NonNull
  public final TextView textView43;

  @NonNull
  public final TextView textView62;

  @NonNull
  public final TextView textView63;

  private PinBinding(@NonNull ConstraintLayout rootView, @NonNull EditText editTextNumber,
      @NonNull ConstraintLayout pin, @NonNull TextView textView43, @NonNull TextView textView62,
      @NonNull TextView textView63) {
    this.rootView = rootView;
    this.editTextNumber = editTextNumber;
    this.pin = pin;
    this.textView43 = textView43;
    this.textView62 = textView62;
    this.textView63 = textView63;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PinBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns an unattached tree with no layout params taken from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PinBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attach is forced to false so that addView below does the add; when attachToParent is true,
    // the parent must not be null.
    View root = inflater.inflate(R.layout.pin, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PinBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = R.id.editTextNumber;
      EditText editTextNumber = rootView.findViewById(id);
      if (editTextNumber == null) {
        break missingId;
      }

      // The root is reused here, so this cast needs the root to be a ConstraintLayout.
      ConstraintLayout pin = (ConstraintLayout) rootView;

      id = R.id.textView43;
      TextView textView43 = rootView.findViewById(id);
      if (textView43 == null) {
        break missingId;
      }

      id = R.id.textView62;
      TextView textView62 = rootView.findViewById(id);
      if (textView62 == null) {
        break missingId;
      }

      id = R.id.textView63;
      TextView textView63 = rootView.findViewById(id);
      if (textView63 == null) {
        break missingId;
      }

      return new PinBinding((ConstraintLayout) rootView, editTextNumber, pin, textView43, textView62,
          textView63);
    }
    // Reachable only through a break, with id still set to the failing lookup. If editTextNumber
    // is absent, none of the TextViews are checked and the message names editTextNumber.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
