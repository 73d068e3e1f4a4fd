/*
 * Gives typed access to the cliente_personalizado layout's root and eight child views, one of them
 * a CircularImageView from an external library. inflate builds the tree and hands it to bind,
 * which resolves each child by ID and builds the object only once all are found, throwing a
 * NullPointerException that names the first missing ID otherwise.
 */
package com.example.compraventa.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.example.compraventa.R;
import com.mikhaellopez.circularimageview.CircularImageView;

public final class ClientePersonalizadoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView; bind fills it by casting the root rather than by an ID lookup.
   */
  @NonNull
  public final ConstraintLayout ConstraintLayaut;

  /**
   * Typed as CircularImageView, so the view under this ID must be that class or a subclass, or the
   * assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final CircularImageView cliente5;

  @NonNull
  public final ImageView imageView12;

  @NonNull
  public final ImageView imageView120;

  @NonNull
  public final ImageView imageView136;

  @NonNull
  public final ImageView imageView207;

  @NonNull
  public final ImageView imageView85;

  @NonNull
  public final TextView textView37;

  @NonNull
  public final TextView textView4;

  /**
   * Only bind calls this, after every lookup returned a non-null view.
   */
  private ClientePersonalizadoBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout ConstraintLayaut, @NonNull CircularImageView cliente5,
      @NonNull ImageView imageView12, @NonNull ImageView imageView120, @NonNull ImageView imageView136,
      @NonNull ImageView imageView207, @NonNull ImageView imageView85, @NonNull TextView textView37,
      @NonNull TextView textView4) {
    this.rootView = rootView;
    this.ConstraintLayaut = ConstraintLayaut;
    this.cliente5 = cliente5;
    this.imageView12 = imageView12;
    this.imageView120 = imageView120;
    this.imageView136 = imageView136;
    this.imageView207 = imageView207;
    this.imageView85 = imageView85;
    this.textView37 = textView37;
    this.textView4 = textView4;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ClientePersonalizadoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates against parent for layout parameters without attaching; when attachToParent is true
   * the root is added to parent by hand, which needs parent to be non-null.
   */
  @NonNull
  public static ClientePersonalizadoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.cliente_personalizado, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ClientePersonalizadoBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The root cast comes first, so a root that is not a ConstraintLayout fails with
    // ClassCastException before any ID is searched.
    missingId: {
      ConstraintLayout ConstraintLayaut = (ConstraintLayout) rootView;

      // A null result breaks out with id holding this ID and later lookups are skipped, so for a
      // layout missing both cliente5 and textView4 only cliente5 is reported.
      id = R.id.cliente5;
      CircularImageView cliente5 = rootView.findViewById(id);
      if (cliente5 == null) {
        break missingId;
      }

      id = R.id.imageView12;
      ImageView imageView12 = rootView.findViewById(id);
      if (imageView12 == null) {
        break missingId;
      }

      id = R.id.imageView120;
      ImageView imageView120 = rootView.findViewById(id);
      if (imageView120 == null) {
        break missingId;
      }

      id = R.id.imageView136;
      ImageView imageView136 = rootView.findViewById(id);
      if (imageView136 == null) {
        break missingId;
      }

      id = R.id.imageView207;
      ImageView imageView207 = rootView.findViewById(id);
      if (imageView207 == null) {
        break missingId;
      }

      id = R.id.imageView85;
      ImageView imageView85 = rootView.findViewById(id);
      if (imageView85 == null) {
        break missingId;
      }

      id = R.id.textView37;
      TextView textView37 = rootView.findViewById(id);
      if (textView37 == null) {
        break missingId;
      }

      id = R.id.textView4;
      TextView textView4 = rootView.findViewById(id);
      if (textView4 == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeed; the root fills both rootView and
      // ConstraintLayaut.
      return new ClientePersonalizadoBinding((ConstraintLayout) rootView, ConstraintLayaut, cliente5,
          imageView12, imageView120, imageView136, imageView207, imageView85, textView37, textView4);
    }
    // Turns the failed numeric ID into its resource name so the exception message reads as the
    // view's name rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
