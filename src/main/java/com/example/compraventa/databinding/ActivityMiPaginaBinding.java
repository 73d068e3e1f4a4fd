/*
 * Wraps an inflated activity_mi_pagina layout and keeps its views, including two lists, a video
 * view and a progress bar, in final fields. The inflate overloads build the layout detached,
 * optionally add it to a parent, and always end in bind. bind first takes the root as
 * fondomipagina, then resolves thirteen child ids in a fixed order, and calls the private
 * constructor only when all are found. A missing child throws a NullPointerException naming that
 * child's resource, so a binding that is returned has every field non-null.
 */
package com.example.compraventa.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.example.compraventa.R;

/**
 * ViewBinding class for activity_mi_pagina.xml.
 *
 * Bound layout identifiers:
 * - androidx.constraintlayout.widget.ConstraintLayout @layout/activity_mi_pagina (root)
 * - android.widget.ImageView imageView131
 * - android.widget.ImageView imageView173
 * - android.widget.ImageView imageView226
 * - android.widget.ImageView imageView89
 * - android.widget.ImageView imageView92
 * - android.widget.RelativeLayout main4
 * - android.widget.ProgressBar progressBar12
 * - androidx.recyclerview.widget.RecyclerView rvSeg
 * - androidx.recyclerview.widget.RecyclerView rvpagina
 * - android.widget.TextView textView166
 * - android.widget.TextView textView318
 * - android.widget.TextView textView54
 * - androidx.constraintlayout.widget.ConstraintLayout fondomipagina
 * - android.widget.VideoView videoView5
 */
public final class ActivityMiPaginaBinding implements ViewBinding {
  /**
   * Holds the same object as fondomipagina; getRoot returns it as the view to pass to
   * setContentView or to add to a parent.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Not looked up by id: bind assigns the root view itself here.
   */
  @NonNull
  public final ConstraintLayout fondomipagina;

  @NonNull
  public final ImageView imageView131;

  @NonNull
  public final ImageView imageView173;

  @NonNull
  public final ImageView imageView226;

  @NonNull
  public final ImageView imageView89;

  @NonNull
  public final ImageView imageView92;

  @NonNull
  public final RelativeLayout main4;

  @NonNull
  public final ProgressBar progressBar12;

  /**
   * Binding only finds the list; like rvpagina, it shows nothing until the caller sets a layout
   * manager and an adapter.
   */
  @NonNull
  public final RecyclerView rvSeg;

  @NonNull
  public final RecyclerView rvpagina;

  @NonNull
  public final TextView textView166;

  @NonNull
  public final TextView textView318;

  @NonNull
  public final TextView textView54;

  @NonNull
  public final VideoView videoView5;

  /**
   * Private, so instances come only from bind, after every argument has been checked for null.
   */
  private ActivityMiPaginaBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout fondomipagina, @NonNull ImageView imageView131,
      @NonNull ImageView imageView173, @NonNull ImageView imageView226,
      @NonNull ImageView imageView89, @NonNull ImageView imageView92, @NonNull RelativeLayout main4,
      @NonNull ProgressBar progressBar12, @NonNull RecyclerView rvSeg,
      @NonNull RecyclerView rvpagina, @NonNull TextView textView166, @NonNull TextView textView318,
      @NonNull TextView textView54, @NonNull VideoView videoView5) {
    this.rootView = rootView;
    this.fondomipagina = fondomipagina;
    this.imageView131 = imageView131;
    this.imageView173 = imageView173;
    this.imageView226 = imageView226;
    this.imageView89 = imageView89;
    this.imageView92 = imageView92;
    this.main4 = main4;
    this.progressBar12 = progressBar12;
    this.rvSeg = rvSeg;
    this.rvpagina = rvpagina;
    this.textView166 = textView166;
    this.textView318 = textView318;
    this.textView54 = textView54;
    this.videoView5 = videoView5;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  @SuppressWarnings("ResourceType")
  public static ActivityMiPaginaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false; otherwise addView is called on null.
   */
  @NonNull
  @SuppressWarnings("ResourceType")
  public static ActivityMiPaginaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the inflater can build matching layout params; attachToRoot false
    // keeps the returned view the inflated root, and it is attached on the next line only on
    // request.
    View root = inflater.inflate(R.layout.activity_mi_pagina, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMiPaginaBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // Order decides which id is reported: if rvSeg is absent, id equals R.id.rvSeg at the break,
    // and rvpagina and the three text views are never searched, even if they are also absent.
    missingId: {
      // The cast runs before any lookup, so a layout whose root is not a ConstraintLayout fails
      // with a ClassCastException rather than the missing-view exception.
      ConstraintLayout fondomipagina = (ConstraintLayout) rootView;

      id = R.id.imageView131;
      ImageView imageView131 = rootView.findViewById(id);
      if (imageView131 == null) {
        break missingId;
      }

      id = R.id.imageView173;
      ImageView imageView173 = rootView.findViewById(id);
      if (imageView173 == null) {
        break missingId;
      }

      id = R.id.imageView226;
      ImageView imageView226 = rootView.findViewById(id);
      if (imageView226 == null) {
        break missingId;
      }

      id = R.id.imageView89;
      ImageView imageView89 = rootView.findViewById(id);
      if (imageView89 == null) {
        break missingId;
      }

      id = R.id.imageView92;
      ImageView imageView92 = rootView.findViewById(id);
      if (imageView92 == null) {
        break missingId;
      }

      id = R.id.main4;
      RelativeLayout main4 = rootView.findViewById(id);
      if (main4 == null) {
        break missingId;
      }

      id = R.id.progressBar12;
      ProgressBar progressBar12 = rootView.findViewById(id);
      if (progressBar12 == null) {
        break missingId;
      }

      id = R.id.rvSeg;
      RecyclerView rvSeg = rootView.findViewById(id);
      if (rvSeg == null) {
        break missingId;
      }

      id = R.id.rvpagina;
      RecyclerView rvpagina = rootView.findViewById(id);
      if (rvpagina == null) {
        break missingId;
      }

      id = R.id.textView166;
      TextView textView166 = rootView.findViewById(id);
      if (textView166 == null) {
        break missingId;
      }

      id = R.id.textView318;
      TextView textView318 = rootView.findViewById(id);
      if (textView318 == null) {
        break missingId;
      }

      id = R.id.textView54;
      TextView textView54 = rootView.findViewById(id);
      if (textView54 == null) {
        break missingId;
      }

      id = R.id.videoView5;
      VideoView videoView5 = rootView.findViewById(id);
      if (videoView5 == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups return views; the root is passed twice, once as the
      // root and once as fondomipagina.
      return new ActivityMiPaginaBinding((ConstraintLayout) rootView, fondomipagina, imageView131,
          imageView173, imageView226, imageView89, imageView92, main4, progressBar12, rvSeg,
          rvpagina, textView166, textView318, textView54, videoView5);
    }
    // id is assigned before each lookup, so it names the view that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
