/*
 * Binds the activity_turismo layout by inflating it, finding fourteen views under its
 * ConstraintLayout root and holding them in public final fields, so callers can use each view
 * without calling findViewById. The fourteen views are one ImageView, six CircularImageViews and
 * seven TextViews. Both inflate overloads end in bind, and bind is the only caller of the private
 * constructor, so an instance exists only when every view was found. Lookups run in a fixed order
 * and stop at the first missing id, which is reported by resource name in a NullPointerException.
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

public final class ActivityTurismoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public view field is final and non-null, because bind reaches the constructor only after
   * every lookup returned a view, so callers need no null checks.
   */
  @NonNull
  public final ImageView imageView105;

  /**
   * The six CircularImageView fields come from the CircularImageView library; the cast in bind
   * throws ClassCastException if the layout puts a different view class under one of these ids.
   */
  @NonNull
  public final CircularImageView imageView232;

  @NonNull
  public final CircularImageView imageView233;

  @NonNull
  public final CircularImageView imageView234;

  @NonNull
  public final CircularImageView imageView235;

  @NonNull
  public final CircularImageView imageView236;

  @NonNull
  public final CircularImageView imageView237;

  @NonNull
  public final TextView textView178;

  @NonNull
  public final TextView textView179;

  @NonNull
  public final TextView textView180;

  @NonNull
  public final TextView textView181;

  @NonNull
  public final TextView textView182;

  @NonNull
  public final TextView textView205;

  @NonNull
  public final TextView textView58;

  /**
   * Private, so bind is the only way to build an instance; it stores the view references from the
   * inflated hierarchy as given.
   */
  private ActivityTurismoBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imageView105,
      @NonNull CircularImageView imageView232, @NonNull CircularImageView imageView233,
      @NonNull CircularImageView imageView234, @NonNull CircularImageView imageView235,
      @NonNull CircularImageView imageView236, @NonNull CircularImageView imageView237,
      @NonNull TextView textView178, @NonNull TextView textView179, @NonNull TextView textView180,
      @NonNull TextView textView181, @NonNull TextView textView182, @NonNull TextView textView205,
      @NonNull TextView textView58) {
    this.rootView = rootView;
    this.imageView105 = imageView105;
    this.imageView232 = imageView232;
    this.imageView233 = imageView233;
    this.imageView234 = imageView234;
    this.imageView235 = imageView235;
    this.imageView236 = imageView236;
    this.imageView237 = imageView237;
    this.textView178 = textView178;
    this.textView179 = textView179;
    this.textView180 = textView180;
    this.textView181 = textView181;
    this.textView182 = textView182;
    this.textView205 = textView205;
    this.textView58 = textView58;
  }

  /**
   * Narrows the View return type of ViewBinding to ConstraintLayout, so callers can use
   * ConstraintLayout methods without a cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTurismoBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, so the root gets no layout params from a container and the
    // caller must place it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTurismoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params that suit it, while false stops it
    // attaching the view; attaching is left to addView below, and a true attachToParent with a
    // null parent throws NullPointerException there.
    View root = inflater.inflate(R.layout.activity_turismo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTurismoBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // Example: if textView178 is absent, the seven image lookups succeed, id holds
    // R.id.textView178 at the break, and textView179 onward are never searched.
    missingId: {
      id = R.id.imageView105;
      // findViewById checks the root and all its descendants; a view of another class under this
      // id throws ClassCastException here instead of taking the break.
      ImageView imageView105 = (ImageView) rootView.findViewById(id);
      if (imageView105 == null) {
        break missingId;
      }

      id = R.id.imageView232;
      CircularImageView imageView232 = (CircularImageView) rootView.findViewById(id);
      if (imageView232 == null) {
        break missingId;
      }

      id = R.id.imageView233;
      CircularImageView imageView233 = (CircularImageView) rootView.findViewById(id);
      if (imageView233 == null) {
        break missingId;
      }

      id = R.id.imageView234;
      CircularImageView imageView234 = (CircularImageView) rootView.findViewById(id);
      if (imageView234 == null) {
        break missingId;
      }

      id = R.id.imageView235;
      CircularImageView imageView235 = (CircularImageView) rootView.findViewById(id);
      if (imageView235 == null) {
        break missingId;
      }

      id = R.id.imageView236;
      CircularImageView imageView236 = (CircularImageView) rootView.findViewById(id);
      if (imageView236 == null) {
        break missingId;
      }

      id = R.id.imageView237;
      CircularImageView imageView237 = (CircularImageView) rootView.findViewById(id);
      if (imageView237 == null) {
        break missingId;
      }

      id = R.id.textView178;
      TextView textView178 = (TextView) rootView.findViewById(id);
      if (textView178 == null) {
        break missingId;
      }

      id = R.id.textView179;
      TextView textView179 = (TextView) rootView.findViewById(id);
      if (textView179 == null) {
        break missingId;
      }

      id = R.id.textView180;
      TextView textView180 = (TextView) rootView.findViewById(id);
      if (textView180 == null) {
        break missingId;
      }

      id = R.id.textView181;
      TextView textView181 = (TextView) rootView.findViewById(id);
      if (textView181 == null) {
        break missingId;
      }

      id = R.id.textView182;
      TextView textView182 = (TextView) rootView.findViewById(id);
      if (textView182 == null) {
        break missingId;
      }

      id = R.id.textView205;
      TextView textView205 = (TextView) rootView.findViewById(id);
      if (textView205 == null) {
        break missingId;
      }

      id = R.id.textView58;
      TextView textView58 = (TextView) rootView.findViewById(id);
      if (textView58 == null) {
        break missingId;
      }

      // Reached only after all fourteen checks pass; the root cast throws ClassCastException when
      // the top element of the layout is not a ConstraintLayout.
      return new ActivityTurismoBinding((ConstraintLayout) rootView, imageView105, imageView232,
          imageView233, imageView234, imageView235, imageView236, imageView237, textView178,
          textView179, textView180, textView181, textView182, textView205, textView58);
    }
    // getResourceName returns the full name in the form package:id/entry, and throws
    // Resources.NotFoundException if the id has no resource entry.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing view is named, and NullPointerException is unchecked, so neither bind
    // nor inflate needs a throws clause.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
