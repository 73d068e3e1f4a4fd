/*
 * Binds the activity_ver layout, whose ConstraintLayout root is exposed twice: privately as
 * rootView through getRoot, and publicly as the constraintLayout field. bind looks up four
 * ImageViews and three TextViews in a fixed order and stops at the first one it cannot find,
 * reporting it by resource name. Only when all seven are found does bind build the instance
 * through the private constructor. The inflate overloads produce the root and hand it to bind.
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

public final class ActivityVerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The same object as rootView: bind takes it from the root cast rather than from a lookup, so it
   * can never be the missing view.
   */
  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final ImageView imageView115;

  @NonNull
  public final ImageView imageView229;

  @NonNull
  public final ImageView imageView54;

  @NonNull
  public final ImageView imageView59;

  @NonNull
  public final TextView textView226;

  @NonNull
  public final TextView textView227;

  @NonNull
  public final TextView textView323;

  private ActivityVerBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout constraintLayout, @NonNull ImageView imageView115,
      @NonNull ImageView imageView229, @NonNull ImageView imageView54,
      @NonNull ImageView imageView59, @NonNull TextView textView226, @NonNull TextView textView227,
      @NonNull TextView textView323) {
    this.rootView = rootView;
    this.constraintLayout = constraintLayout;
    this.imageView115 = imageView115;
    this.imageView229 = imageView229;
    this.imageView54 = imageView54;
    this.imageView59 = imageView59;
    this.textView226 = textView226;
    this.textView227 = textView227;
    this.textView323 = textView323;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVerBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, so the root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params; attaching happens through addView below, which
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_ver, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVerBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // Example: if imageView54 is missing, imageView115 and imageView229 pass, the exception names
    // imageView54, and none of the three TextViews are searched.
    missingId: {
      // The cast comes before any lookup, so a root of another type throws ClassCastException at
      // once, before findViewById runs.
      ConstraintLayout constraintLayout = (ConstraintLayout) rootView;

      id = R.id.imageView115;
      ImageView imageView115 = (ImageView) rootView.findViewById(id);
      if (imageView115 == null) {
        break missingId;
      }

      id = R.id.imageView229;
      ImageView imageView229 = (ImageView) rootView.findViewById(id);
      if (imageView229 == null) {
        break missingId;
      }

      id = R.id.imageView54;
      ImageView imageView54 = (ImageView) rootView.findViewById(id);
      if (imageView54 == null) {
        break missingId;
      }

      id = R.id.imageView59;
      ImageView imageView59 = (ImageView) rootView.findViewById(id);
      if (imageView59 == null) {
        break missingId;
      }

      id = R.id.textView226;
      TextView textView226 = (TextView) rootView.findViewById(id);
      if (textView226 == null) {
        break missingId;
      }

      id = R.id.textView227;
      TextView textView227 = (TextView) rootView.findViewById(id);
      if (textView227 == null) {
        break missingId;
      }

      id = R.id.textView323;
      TextView textView323 = (TextView) rootView.findViewById(id);
      if (textView323 == null) {
        break missingId;
      }

      // The root is passed twice, cast again for rootView and as constraintLayout, so both fields
      // hold the same reference.
      return new ActivityVerBinding((ConstraintLayout) rootView, constraintLayout, imageView115,
          imageView229, imageView54, imageView59, textView226, textView227, textView323);
    }
    // Names the id saved at the break in package:id/entry form; Resources.NotFoundException is
    // thrown instead if the id has no resource entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
