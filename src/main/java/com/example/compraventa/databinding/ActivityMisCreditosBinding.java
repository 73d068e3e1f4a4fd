/*
 * Turns the activity_mis_creditos layout into one object that holds typed references to its seven
 * ImageViews and nine TextViews. Either inflate method builds the view tree and passes it to bind.
 * bind finds each view by id in a fixed order and passes them to the private constructor only if
 * none is missing, otherwise it throws naming the first absent id.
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

/**
 * Every field is final and set once from bind, so an instance never points at views from more than
 * one tree.
 */
public final class ActivityMisCreditosBinding implements ViewBinding {
  /**
   * The outermost ConstraintLayout, returned by getRoot; bind casts the given view to this type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageView109;

  @NonNull
  public final ImageView imageView113;

  @NonNull
  public final ImageView imageView47;

  @NonNull
  public final ImageView imageView49;

  @NonNull
  public final ImageView imageView50;

  @NonNull
  public final ImageView imageView72;

  @NonNull
  public final ImageView imageView96;

  @NonNull
  public final TextView textView104;

  @NonNull
  public final TextView textView105;

  @NonNull
  public final TextView textView117;

  @NonNull
  public final TextView textView177;

  @NonNull
  public final TextView textView194;

  @NonNull
  public final TextView textView199;

  @NonNull
  public final TextView textView82;

  @NonNull
  public final TextView textView83;

  @NonNull
  public final TextView textView94;

  /**
   * Private, so instances come only from bind, after all sixteen lookups have succeeded.
   */
  private ActivityMisCreditosBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imageView109, @NonNull ImageView imageView113,
      @NonNull ImageView imageView47, @NonNull ImageView imageView49, @NonNull ImageView imageView50,
      @NonNull ImageView imageView72, @NonNull ImageView imageView96, @NonNull TextView textView104,
      @NonNull TextView textView105, @NonNull TextView textView117, @NonNull TextView textView177,
      @NonNull TextView textView194, @NonNull TextView textView199, @NonNull TextView textView82,
      @NonNull TextView textView83, @NonNull TextView textView94) {
    this.rootView = rootView;
    this.imageView109 = imageView109;
    this.imageView113 = imageView113;
    this.imageView47 = imageView47;
    this.imageView49 = imageView49;
    this.imageView50 = imageView50;
    this.imageView72 = imageView72;
    this.imageView96 = imageView96;
    this.textView104 = textView104;
    this.textView105 = textView105;
    this.textView117 = textView117;
    this.textView177 = textView177;
    this.textView194 = textView194;
    this.textView199 = textView199;
    this.textView82 = textView82;
    this.textView83 = textView83;
    this.textView94 = textView94;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMisCreditosBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds a tree with no parent and attaches nothing.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMisCreditosBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so the inflater uses parent only for layout params; attaching
    // happens on the next line when requested.
    View root = inflater.inflate(R.layout.activity_mis_creditos, parent, false);
    // parent must be non-null whenever attachToParent is true, since it is called directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMisCreditosBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // id is updated before each search, so after an early exit it holds the id of the view that
    // was not found.
    missingId: {
      id = R.id.imageView109;
      ImageView imageView109 = rootView.findViewById(id);
      if (imageView109 == null) {
        break missingId;
      }

      id = R.id.imageView113;
      ImageView imageView113 = rootView.findViewById(id);
      if (imageView113 == null) {
        break missingId;
      }

      id = R.id.imageView47;
      ImageView imageView47 = rootView.findViewById(id);
      if (imageView47 == null) {
        break missingId;
      }

      id = R.id.imageView49;
      ImageView imageView49 = rootView.findViewById(id);
      if (imageView49 == null) {
        break missingId;
      }

      id = R.id.imageView50;
      ImageView imageView50 = rootView.findViewById(id);
      if (imageView50 == null) {
        break missingId;
      }

      id = R.id.imageView72;
      ImageView imageView72 = rootView.findViewById(id);
      if (imageView72 == null) {
        break missingId;
      }

      id = R.id.imageView96;
      ImageView imageView96 = rootView.findViewById(id);
      if (imageView96 == null) {
        break missingId;
      }

      id = R.id.textView104;
      TextView textView104 = rootView.findViewById(id);
      if (textView104 == null) {
        break missingId;
      }

      id = R.id.textView105;
      TextView textView105 = rootView.findViewById(id);
      if (textView105 == null) {
        break missingId;
      }

      id = R.id.textView117;
      TextView textView117 = rootView.findViewById(id);
      if (textView117 == null) {
        break missingId;
      }

      id = R.id.textView177;
      TextView textView177 = rootView.findViewById(id);
      if (textView177 == null) {
        break missingId;
      }

      id = R.id.textView194;
      TextView textView194 = rootView.findViewById(id);
      if (textView194 == null) {
        break missingId;
      }

      id = R.id.textView199;
      TextView textView199 = rootView.findViewById(id);
      if (textView199 == null) {
        break missingId;
      }

      id = R.id.textView82;
      TextView textView82 = rootView.findViewById(id);
      if (textView82 == null) {
        break missingId;
      }

      id = R.id.textView83;
      TextView textView83 = rootView.findViewById(id);
      if (textView83 == null) {
        break missingId;
      }

      id = R.id.textView94;
      TextView textView94 = rootView.findViewById(id);
      if (textView94 == null) {
        break missingId;
      }

      // Reached only when all sixteen lookups returned non-null; the cast fails with a
      // ClassCastException if the root is not a ConstraintLayout.
      return new ActivityMisCreditosBinding((ConstraintLayout) rootView, imageView109, imageView113,
          imageView47, imageView49, imageView50, imageView72, imageView96, textView104, textView105,
          textView117, textView177, textView194, textView199, textView82, textView83, textView94);
    }
    // Example: if imageView109 is found but imageView113 is not, id is R.id.imageView113 and the
    // message ends with its name in the form package:id/imageView113.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
