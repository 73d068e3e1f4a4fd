/*
 * Binds the views of the mensaje3 layout, including an EditText, to final fields so callers skip
 * repeated lookups. inflate creates the tree, optionally adds it to a parent, and passes it to
 * bind. bind looks up each child in a fixed order and either returns the filled holder or throws a
 * NullPointerException naming the first missing id.
 */
package com.example.compraventa.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.example.compraventa.R;

public final class Mensaje3Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText etTexto2;

  @NonNull
  public final ImageView imageView1122;

  @NonNull
  public final ConstraintLayout linearLayout99;

  @NonNull
  public final TextView textView228;

  @NonNull
  public final TextView textView240;

  @NonNull
  public final TextView textView50;

  private Mensaje3Binding(@NonNull ConstraintLayout rootView, @NonNull EditText etTexto2,
      @NonNull ImageView imageView1122, @NonNull ConstraintLayout linearLayout99,
      @NonNull TextView textView228, @NonNull TextView textView240, @NonNull TextView textView50) {
    this.rootView = rootView;
    this.etTexto2 = etTexto2;
    this.imageView1122 = imageView1122;
    this.linearLayout99 = linearLayout99;
    this.textView228 = textView228;
    this.textView240 = textView240;
    this.textView50 = textView50;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static Mensaje3Binding inflate(@NonNull LayoutInflater inflater) {
    // Suits a tree that will be attached later, or never.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Mensaje3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only so layout params can be generated for it. The actual add happens
    // below and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.mensaje3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Mensaje3Binding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = R.id.etTexto2;
      // findViewById searches the root and all its descendants, so the id may sit at any depth of
      // the tree.
      EditText etTexto2 = rootView.findViewById(id);
      if (etTexto2 == null) {
        break missingId;
      }

      id = R.id.imageView1122;
      ImageView imageView1122 = rootView.findViewById(id);
      if (imageView1122 == null) {
        break missingId;
      }

      // No lookup is made here: the root is cast directly and must be a ConstraintLayout.
      ConstraintLayout linearLayout99 = (ConstraintLayout) rootView;

      id = R.id.textView228;
      TextView textView228 = rootView.findViewById(id);
      if (textView228 == null) {
        break missingId;
      }

      id = R.id.textView240;
      TextView textView240 = rootView.findViewById(id);
      if (textView240 == null) {
        break missingId;
      }

      id = R.id.textView50;
      TextView textView50 = rootView.findViewById(id);
      if (textView50 == null) {
        break missingId;
      }

      return new Mensaje3Binding((ConstraintLayout) rootView, etTexto2, imageView1122,
          linearLayout99, textView228, textView240, textView50);
    }
    // id is left at the value that failed. If only textView240 were absent, the checks for
    // etTexto2, imageView1122 and textView228 would pass, this would name textView240, and
    // textView50 would never be looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
