/*
 * Wraps an inflated activity_mi_estado layout and keeps each of its views in a final field, so
 * callers look every view up only once. Both inflate overloads build the layout detached,
 * optionally add it to a parent, and pass the root to bind. bind resolves the ids in a fixed order
 * and only then calls the private constructor. A missing view stops binding with a
 * NullPointerException naming that view's resource, so a binding that is returned has every field
 * non-null.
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
 * ViewBinding class for activity_mi_estado.xml.
 *
 * Bound layout identifiers:
 * - androidx.constraintlayout.widget.ConstraintLayout @layout/activity_mi_estado (root)
 * - android.widget.ImageView imageView117
 * - android.widget.ImageView imageView130
 * - android.widget.ImageView imageView204
 * - android.widget.ImageView imageView90
 * - android.widget.RelativeLayout main3
 * - android.widget.ProgressBar progressBar10
 * - androidx.constraintlayout.widget.ConstraintLayout fondoEstado
 * - androidx.recyclerview.widget.RecyclerView rvEstado
 * - android.widget.TextView textView219
 * - android.widget.TextView textView220
 * - android.widget.VideoView videoView4
 */
public final class ActivityMiEstadoBinding implements ViewBinding {
  /**
   * Same object that getRoot returns; bind casts the inflated root to ConstraintLayout, so a
   * layout with a different root type fails there with a ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Not looked up by id: bind assigns the root view itself, so this field and getRoot hold one
   * object.
   */
  @NonNull
  public final ConstraintLayout fondoEstado;

  @NonNull
  public final ImageView imageView117;

  @NonNull
  public final ImageView imageView130;

  @NonNull
  public final ImageView imageView204;

  @NonNull
  public final ImageView imageView90;

  @NonNull
  public final RelativeLayout main3;

  @NonNull
  public final ProgressBar progressBar10;

  @NonNull
  public final RecyclerView rvEstado;

  @NonNull
  public final TextView textView219;

  @NonNull
  public final TextView textView220;

  @NonNull
  public final VideoView videoView4;

  private ActivityMiEstadoBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout fondoEstado, @NonNull ImageView imageView117,
      @NonNull ImageView imageView130, @NonNull ImageView imageView204,
      @NonNull ImageView imageView90, @NonNull RelativeLayout main3,
      @NonNull ProgressBar progressBar10, @NonNull RecyclerView rvEstado,
      @NonNull TextView textView219, @NonNull TextView textView220, @NonNull VideoView videoView4) {
    this.rootView = rootView;
    this.fondoEstado = fondoEstado;
    this.imageView117 = imageView117;
    this.imageView130 = imageView130;
    this.imageView204 = imageView204;
    this.imageView90 = imageView90;
    this.main3 = main3;
    this.progressBar10 = progressBar10;
    this.rvEstado = rvEstado;
    this.textView219 = textView219;
    this.textView220 = textView220;
    this.videoView4 = videoView4;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  @SuppressWarnings("ResourceType")
  public static ActivityMiEstadoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because addView is called on it without
   * a check.
   */
  @NonNull
  @SuppressWarnings("ResourceType")
  public static ActivityMiEstadoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params from parent
    // while the view stays detached; adding it afterwards keeps the returned view the inflated
    // root rather than the parent.
    View root = inflater.inflate(R.layout.activity_mi_estado, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMiEstadoBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // Lookups run in the order below, so when several views are absent only the first is reported;
    // for example, if imageView117 is found but imageView130 and imageView204 are not, id still
    // holds R.id.imageView130 at the break and the message names that resource.
    missingId: {
      ConstraintLayout fondoEstado = (ConstraintLayout) rootView;

      id = R.id.imageView117;
      ImageView imageView117 = rootView.findViewById(id);
      if (imageView117 == null) {
        break missingId;
      }

      id = R.id.imageView130;
      ImageView imageView130 = rootView.findViewById(id);
      if (imageView130 == null) {
        break missingId;
      }

      id = R.id.imageView204;
      ImageView imageView204 = rootView.findViewById(id);
      if (imageView204 == null) {
        break missingId;
      }

      id = R.id.imageView90;
      ImageView imageView90 = rootView.findViewById(id);
      if (imageView90 == null) {
        break missingId;
      }

      id = R.id.main3;
      RelativeLayout main3 = rootView.findViewById(id);
      if (main3 == null) {
        break missingId;
      }

      id = R.id.progressBar10;
      ProgressBar progressBar10 = rootView.findViewById(id);
      if (progressBar10 == null) {
        break missingId;
      }

      id = R.id.rvEstado;
      RecyclerView rvEstado = rootView.findViewById(id);
      if (rvEstado == null) {
        break missingId;
      }

      id = R.id.textView219;
      TextView textView219 = rootView.findViewById(id);
      if (textView219 == null) {
        break missingId;
      }

      id = R.id.textView220;
      TextView textView220 = rootView.findViewById(id);
      if (textView220 == null) {
        break missingId;
      }

      id = R.id.videoView4;
      VideoView videoView4 = rootView.findViewById(id);
      if (videoView4 == null) {
        break missingId;
      }

      // Reached only after all ten lookups succeed; the cast repeats the one above, so rootView
      // and fondoEstado receive the same object.
      return new ActivityMiEstadoBinding((ConstraintLayout) rootView, fondoEstado, imageView117,
          imageView130, imageView204, imageView90, main3, progressBar10, rvEstado, textView219,
          textView220, videoView4);
    }
    // id is set before each lookup, so here it holds the id of the view that failed, and
    // getResourceName turns it into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
