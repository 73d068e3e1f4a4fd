/*
 * Holds typed references to the views of the activity_productos2 layout, so callers read fields
 * instead of calling findViewById themselves. Both inflate methods inflate the layout and then
 * call bind, and a caller holding an already inflated tree can call bind directly. bind resolves
 * each child ID once, stops at the first one it cannot find, and otherwise passes every view to
 * the private constructor. All fields are final and set only in that constructor.
 */
package com.example.compraventa.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.example.compraventa.R;

public final class ActivityProductos2Binding implements ViewBinding {
  /**
   * Root of the inflated tree, returned by getRoot. bind passes the same object again as
   * fondoprod2.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText edtContrasena2;

  @NonNull
  public final EditText edtContrasena4;

  @NonNull
  public final EditText edtContrasena5;

  @NonNull
  public final EditText edtUsuario2;

  /**
   * Not looked up by ID: bind assigns the root view itself here, so this field and getRoot()
   * always return the same object.
   */
  @NonNull
  public final ConstraintLayout fondoprod2;

  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final ImageView imageView64;

  @NonNull
  public final ProgressBar progressBar3;

  @NonNull
  public final Spinner spinner2;

  @NonNull
  public final TextView textView107;

  @NonNull
  public final TextView textView131;

  @NonNull
  public final TextView textView186;

  @NonNull
  public final TextView textView187;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final TextView textView24;

  @NonNull
  public final TextView textView302;

  @NonNull
  public final TextView textView304;

  @NonNull
  public final TextView textView51;

  @NonNull
  public final TextView textView52;

  @NonNull
  public final TextView textView65;

  private ActivityProductos2Binding(@NonNull ConstraintLayout rootView,
      @NonNull EditText edtContrasena2, @NonNull EditText edtContrasena4,
      @NonNull EditText edtContrasena5, @NonNull EditText edtUsuario2,
      @NonNull ConstraintLayout fondoprod2, @NonNull ImageView imageView2,
      @NonNull ImageView imageView64, @NonNull ProgressBar progressBar3, @NonNull Spinner spinner2,
      @NonNull TextView textView107, @NonNull TextView textView131, @NonNull TextView textView186,
      @NonNull TextView textView187, @NonNull TextView textView2, @NonNull TextView textView24,
      @NonNull TextView textView302, @NonNull TextView textView304, @NonNull TextView textView51,
      @NonNull TextView textView52, @NonNull TextView textView65) {
    this.rootView = rootView;
    this.edtContrasena2 = edtContrasena2;
    this.edtContrasena4 = edtContrasena4;
    this.edtContrasena5 = edtContrasena5;
    this.edtUsuario2 = edtUsuario2;
    this.fondoprod2 = fondoprod2;
    this.imageView2 = imageView2;
    this.imageView64 = imageView64;
    this.progressBar3 = progressBar3;
    this.spinner2 = spinner2;
    this.textView107 = textView107;
    this.textView131 = textView131;
    this.textView186 = textView186;
    this.textView187 = textView187;
    this.textView2 = textView2;
    this.textView24 = textView24;
    this.textView302 = textView302;
    this.textView304 = textView304;
    this.textView51 = textView51;
    this.textView52 = textView52;
    this.textView65 = textView65;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityProductos2Binding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no parent from which to build layout parameters for the
    // root, and the root is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityProductos2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false even when attaching, so the parent is used only to build layout parameters for
    // the root. With true, LayoutInflater would return the parent instead of the layout root, and
    // bind would then be searching the wrong view.
    View root = inflater.inflate(R.layout.activity_productos2, parent, false);
    // A true flag requires a non-null parent; with a null parent, this addView call throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityProductos2Binding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that after a break it still holds the ID of the lookup
    // that failed.
    int id;
    // Labeled block used as a single failure exit: any lookup that returns null breaks out, which
    // skips all later lookups and the constructor call.
    missingId: {
      id = R.id.edtContrasena2;
      EditText edtContrasena2 = rootView.findViewById(id);
      if (edtContrasena2 == null) {
        break missingId;
      }

      id = R.id.edtContrasena4;
      EditText edtContrasena4 = rootView.findViewById(id);
      if (edtContrasena4 == null) {
        break missingId;
      }

      id = R.id.edtContrasena5;
      EditText edtContrasena5 = rootView.findViewById(id);
      if (edtContrasena5 == null) {
        break missingId;
      }

      id = R.id.edtUsuario2;
      EditText edtUsuario2 = rootView.findViewById(id);
      if (edtUsuario2 == null) {
        break missingId;
      }

      // The root itself doubles as fondoprod2. The cast throws ClassCastException if the view
      // handed to bind is not a ConstraintLayout.
      ConstraintLayout fondoprod2 = (ConstraintLayout) rootView;

      id = R.id.imageView2;
      ImageView imageView2 = rootView.findViewById(id);
      if (imageView2 == null) {
        break missingId;
      }

      id = R.id.imageView64;
      ImageView imageView64 = rootView.findViewById(id);
      if (imageView64 == null) {
        break missingId;
      }

      id = R.id.progressBar3;
      ProgressBar progressBar3 = rootView.findViewById(id);
      if (progressBar3 == null) {
        break missingId;
      }

      id = R.id.spinner2;
      Spinner spinner2 = rootView.findViewById(id);
      if (spinner2 == null) {
        break missingId;
      }

      id = R.id.textView107;
      TextView textView107 = rootView.findViewById(id);
      if (textView107 == null) {
        break missingId;
      }

      id = R.id.textView131;
      TextView textView131 = rootView.findViewById(id);
      if (textView131 == null) {
        break missingId;
      }

      id = R.id.textView186;
      TextView textView186 = rootView.findViewById(id);
      if (textView186 == null) {
        break missingId;
      }

      id = R.id.textView187;
      TextView textView187 = rootView.findViewById(id);
      if (textView187 == null) {
        break missingId;
      }

      id = R.id.textView2;
      TextView textView2 = rootView.findViewById(id);
      if (textView2 == null) {
        break missingId;
      }

      id = R.id.textView24;
      TextView textView24 = rootView.findViewById(id);
      if (textView24 == null) {
        break missingId;
      }

      id = R.id.textView302;
      TextView textView302 = rootView.findViewById(id);
      if (textView302 == null) {
        break missingId;
      }

      id = R.id.textView304;
      TextView textView304 = rootView.findViewById(id);
      if (textView304 == null) {
        break missingId;
      }

      id = R.id.textView51;
      TextView textView51 = rootView.findViewById(id);
      if (textView51 == null) {
        break missingId;
      }

      id = R.id.textView52;
      TextView textView52 = rootView.findViewById(id);
      if (textView52 == null) {
        break missingId;
      }

      id = R.id.textView65;
      TextView textView65 = rootView.findViewById(id);
      if (textView65 == null) {
        break missingId;
      }

      // Reached only when all nineteen lookups above returned a view.
      return new ActivityProductos2Binding((ConstraintLayout) rootView, edtContrasena2,
          edtContrasena4, edtContrasena5, edtUsuario2, fondoprod2, imageView2, imageView64,
          progressBar3, spinner2, textView107, textView131, textView186, textView187, textView2,
          textView24, textView302, textView304, textView51, textView52, textView65);
    }
    // Converts the failing numeric ID into its resource name in package:type/entry form. Example:
    // if spinner2 is absent, the seven lookups before it succeed, id is left at R.id.spinner2, the
    // message ends in id/spinner2, and the eleven TextView lookups never run.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws instead of returning null, so a caller never receives a partly bound object.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
