/*
 * Holds typed references to the like layout: eleven ImageViews, one TextView and the root, which
 * is also exposed as linearLayout. inflate creates the layout, optionally adds it to a parent and
 * forwards the root to bind; bind can also wrap a view inflated elsewhere. bind performs twelve ID
 * lookups in a fixed order and throws on the first missing one, so every field of a binding is
 * non-null.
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

public final class LikeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageView31;

  @NonNull
  public final ImageView imageView35;

  @NonNull
  public final ImageView imageView36;

  @NonNull
  public final ImageView imageView38;

  @NonNull
  public final ImageView imageView39;

  @NonNull
  public final ImageView imageView40;

  @NonNull
  public final ImageView imageView41;

  @NonNull
  public final ImageView imageView42;

  @NonNull
  public final ImageView imageView43;

  @NonNull
  public final ImageView imageView44;

  @NonNull
  public final ImageView imageView86;

  /**
   * Same object as rootView: bind takes it by casting the root, not by searching for an ID.
   */
  @NonNull
  public final ConstraintLayout linearLayout;

  @NonNull
  public final TextView textView157;

  /**
   * Private; bind passes the root twice, once as rootView and once as linearLayout.
   */
  private LikeBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imageView31,
      @NonNull ImageView imageView35, @NonNull ImageView imageView36,
      @NonNull ImageView imageView38, @NonNull ImageView imageView39, @NonNull ImageView imageView40,
      @NonNull ImageView imageView41, @NonNull ImageView imageView42, @NonNull ImageView imageView43,
      @NonNull ImageView imageView44, @NonNull ImageView imageView86,
      @NonNull ConstraintLayout linearLayout, @NonNull TextView textView157) {
    this.rootView = rootView;
    this.imageView31 = imageView31;
    this.imageView35 = imageView35;
    this.imageView36 = imageView36;
    this.imageView38 = imageView38;
    this.imageView39 = imageView39;
    this.imageView40 = imageView40;
    this.imageView41 = imageView41;
    this.imageView42 = imageView42;
    this.imageView43 = imageView43;
    this.imageView44 = imageView44;
    this.imageView86 = imageView86;
    this.linearLayout = linearLayout;
    this.textView157 = textView157;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the root bind received; the same reference is also in linearLayout.
    return rootView;
  }

  @NonNull
  public static LikeBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the inflater builds no layout parameters for the root from a container, so
    // its layout_ attributes go unused.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LikeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // false stops the inflater from attaching and returning the parent; the root it returns is
    // what bind needs.
    View root = inflater.inflate(R.layout.like, parent, false);
    if (attachToParent) {
      // Throws when attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LikeBinding bind(@NonNull View rootView) {
    int id;
    // Any null lookup breaks out of this block, leaving id set to the failing view's ID for the
    // message below.
    missingId: {
      // Lookups run in the listed order, so if imageView31 and imageView42 were both absent, only
      // imageView31 would be reported.
      id = R.id.imageView31;
      ImageView imageView31 = rootView.findViewById(id);
      if (imageView31 == null) {
        break missingId;
      }

      id = R.id.imageView35;
      ImageView imageView35 = rootView.findViewById(id);
      if (imageView35 == null) {
        break missingId;
      }

      id = R.id.imageView36;
      ImageView imageView36 = rootView.findViewById(id);
      if (imageView36 == null) {
        break missingId;
      }

      id = R.id.imageView38;
      ImageView imageView38 = rootView.findViewById(id);
      if (imageView38 == null) {
        break missingId;
      }

      id = R.id.imageView39;
      ImageView imageView39 = rootView.findViewById(id);
      if (imageView39 == null) {
        break missingId;
      }

      id = R.id.imageView40;
      ImageView imageView40 = rootView.findViewById(id);
      if (imageView40 == null) {
        break missingId;
      }

      id = R.id.imageView41;
      ImageView imageView41 = rootView.findViewById(id);
      if (imageView41 == null) {
        break missingId;
      }

      id = R.id.imageView42;
      ImageView imageView42 = rootView.findViewById(id);
      if (imageView42 == null) {
        break missingId;
      }

      id = R.id.imageView43;
      ImageView imageView43 = rootView.findViewById(id);
      if (imageView43 == null) {
        break missingId;
      }

      id = R.id.imageView44;
      ImageView imageView44 = rootView.findViewById(id);
      if (imageView44 == null) {
        break missingId;
      }

      id = R.id.imageView86;
      ImageView imageView86 = rootView.findViewById(id);
      if (imageView86 == null) {
        break missingId;
      }

      // Unlike the lookups around it this cannot break; a root of another type throws
      // ClassCastException here after eleven lookups have already run.
      ConstraintLayout linearLayout = (ConstraintLayout) rootView;

      // Last of the twelve checks; once it passes, the return below always runs.
      id = R.id.textView157;
      TextView textView157 = rootView.findViewById(id);
      if (textView157 == null) {
        break missingId;
      }

      return new LikeBinding((ConstraintLayout) rootView, imageView31, imageView35, imageView36,
          imageView38, imageView39, imageView40, imageView41, imageView42, imageView43, imageView44,
          imageView86, linearLayout, textView157);
    }
    // Only a break reaches here; the ID becomes its package:id/name string so the error names the
    // missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
