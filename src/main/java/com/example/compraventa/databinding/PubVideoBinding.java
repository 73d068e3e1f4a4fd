/*
 * Inflates the pub_video layout and exposes its views as typed final fields: two images, a surface
 * view, a video view and five text views. Both inflate overloads end in bind, which checks each
 * required ID under the root in turn and throws on the first one missing. Otherwise bind passes
 * every view to the private constructor, and getRoot returns the top ConstraintLayout for use as
 * the content view.
 */
package com.example.compraventa.databinding;

import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.example.compraventa.R;

/**
 * Interfaz de usuario para la creación de publicaciones mediante video
 */
public final class PubVideoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageView227;

  @NonNull
  public final ImageView imageView93;

  /**
   * Same object as rootView; bind assigns the root here rather than searching for an ID.
   */
  @NonNull
  public final ConstraintLayout linearLayout2;

  @NonNull
  public final SurfaceView surfaceView3;

  @NonNull
  public final TextView textView148;

  @NonNull
  public final TextView textView319;

  @NonNull
  public final TextView textView320;

  @NonNull
  public final TextView textView321;

  @NonNull
  public final TextView textView322;

  @NonNull
  public final VideoView videoView8;

  private PubVideoBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imageView227,
      @NonNull ImageView imageView93, @NonNull ConstraintLayout linearLayout2,
      @NonNull SurfaceView surfaceView3, @NonNull TextView textView148, @NonNull TextView textView319,
      @NonNull TextView textView320, @NonNull TextView textView321, @NonNull TextView textView322,
      @NonNull VideoView videoView8) {
    this.rootView = rootView;
    this.imageView227 = imageView227;
    this.imageView93 = imageView93;
    this.linearLayout2 = linearLayout2;
    this.surfaceView3 = surfaceView3;
    this.textView148 = textView148;
    this.textView319 = textView319;
    this.textView320 = textView320;
    this.textView321 = textView321;
    this.textView322 = textView322;
    this.videoView8 = videoView8;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PubVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PubVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that the layout root, not the parent, comes back to be bound;
    // attachment, if asked for, happens just below.
    View root = inflater.inflate(R.layout.pub_video, parent, false);
    // Requires a non-null parent when attachToParent is true, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PubVideoBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before its lookup, so breaking out of this block leaves id naming the view
    // that was not found and skips the return.
    missingId: {
      id = R.id.imageView227;
      ImageView imageView227 = rootView.findViewById(id);
      if (imageView227 == null) {
        break missingId;
      }

      id = R.id.imageView93;
      ImageView imageView93 = rootView.findViewById(id);
      if (imageView93 == null) {
        break missingId;
      }

      // No lookup or null check: the root is the view itself, and a root that is not a
      // ConstraintLayout throws ClassCastException here.
      ConstraintLayout linearLayout2 = (ConstraintLayout) rootView;

      id = R.id.surfaceView3;
      SurfaceView surfaceView3 = rootView.findViewById(id);
      if (surfaceView3 == null) {
        break missingId;
      }

      id = R.id.textView148;
      TextView textView148 = rootView.findViewById(id);
      if (textView148 == null) {
        break missingId;
      }

      id = R.id.textView319;
      TextView textView319 = rootView.findViewById(id);
      if (textView319 == null) {
        break missingId;
      }

      id = R.id.textView320;
      TextView textView320 = rootView.findViewById(id);
      if (textView320 == null) {
        break missingId;
      }

      id = R.id.textView321;
      TextView textView321 = rootView.findViewById(id);
      if (textView321 == null) {
        break missingId;
      }

      id = R.id.textView322;
      TextView textView322 = rootView.findViewById(id);
      if (textView322 == null) {
        break missingId;
      }

      id = R.id.videoView8;
      VideoView videoView8 = rootView.findViewById(id);
      if (videoView8 == null) {
        break missingId;
      }

      return new PubVideoBinding((ConstraintLayout) rootView, imageView227, imageView93,
          linearLayout2, surfaceView3, textView148, textView319, textView320, textView321,
          textView322, videoView8);
    }
    // For example, if videoView8 is missing, the eight lookups before it succeed, id holds
    // R.id.videoView8, and the message ends with its resource name in the form
    // package:id/videoView8.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
