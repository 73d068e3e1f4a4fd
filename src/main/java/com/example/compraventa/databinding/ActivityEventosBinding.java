/*
 * Binds the activity_eventos layout to typed fields in one pass: four images, a RelativeLayout, a
 * progress bar, a RecyclerView, two text views and a VideoView. Both inflate overloads load the
 * layout and end in bind. bind checks each ID in field order and throws on the first absent one,
 * so a returned instance never holds a null reference. No state is kept beyond the root and these
 * references.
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

public final class ActivityEventosBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageView156;

  @NonNull
  public final ImageView imageView214;

  @NonNull
  public final ImageView imageView219;

  @NonNull
  public final ImageView imageViewE;

  /**
   * Typed as RelativeLayout, while the root that bind receives is cast to ConstraintLayout.
   */
  @NonNull
  public final RelativeLayout mainE;

  @NonNull
  public final ProgressBar progressBar27;

  @NonNull
  public final RecyclerView recyclerViewEventos;

  @NonNull
  public final TextView textView264;

  @NonNull
  public final TextView textView306;

  /**
   * Only the reference is stored; this class sets no video source and starts no playback.
   */
  @NonNull
  public final VideoView videoViewE;

  private ActivityEventosBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imageView156, @NonNull ImageView imageView214,
      @NonNull ImageView imageView219, @NonNull ImageView imageViewE, @NonNull RelativeLayout mainE,
      @NonNull ProgressBar progressBar27, @NonNull RecyclerView recyclerViewEventos,
      @NonNull TextView textView264, @NonNull TextView textView306, @NonNull VideoView videoViewE) {
    this.rootView = rootView;
    this.imageView156 = imageView156;
    this.imageView214 = imageView214;
    this.imageView219 = imageView219;
    this.imageViewE = imageViewE;
    this.mainE = mainE;
    this.progressBar27 = progressBar27;
    this.recyclerViewEventos = recyclerViewEventos;
    this.textView264 = textView264;
    this.textView306 = textView306;
    this.videoViewE = videoViewE;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEventosBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEventosBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When a parent is given, it only supplies layout params for the root here. The explicit
    // addView does the attaching, so the root, not the parent, is what reaches bind.
    View root = inflater.inflate(R.layout.activity_eventos, parent, false);
    // When true, parent must be non-null, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Also accepts a root inflated by other means, as long as it is a ConstraintLayout containing
   * all ten IDs.
   */
  @NonNull
  public static ActivityEventosBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A break jumps past this block and skips the return; normal completion never falls out of the
    // block, because it ends in a return.
    missingId: {
      id = R.id.imageView156;
      ImageView imageView156 = rootView.findViewById(id);
      if (imageView156 == null) {
        break missingId;
      }

      id = R.id.imageView214;
      ImageView imageView214 = rootView.findViewById(id);
      if (imageView214 == null) {
        break missingId;
      }

      id = R.id.imageView219;
      ImageView imageView219 = rootView.findViewById(id);
      if (imageView219 == null) {
        break missingId;
      }

      id = R.id.imageViewE;
      ImageView imageViewE = rootView.findViewById(id);
      if (imageViewE == null) {
        break missingId;
      }

      // A view with this ID that is not a RelativeLayout throws ClassCastException on this
      // assignment; it does not take the missing-ID path.
      id = R.id.mainE;
      RelativeLayout mainE = rootView.findViewById(id);
      if (mainE == null) {
        break missingId;
      }

      id = R.id.progressBar27;
      ProgressBar progressBar27 = rootView.findViewById(id);
      if (progressBar27 == null) {
        break missingId;
      }

      id = R.id.recyclerViewEventos;
      RecyclerView recyclerViewEventos = rootView.findViewById(id);
      if (recyclerViewEventos == null) {
        break missingId;
      }

      id = R.id.textView264;
      TextView textView264 = rootView.findViewById(id);
      if (textView264 == null) {
        break missingId;
      }

      id = R.id.textView306;
      TextView textView306 = rootView.findViewById(id);
      if (textView306 == null) {
        break missingId;
      }

      id = R.id.videoViewE;
      VideoView videoViewE = rootView.findViewById(id);
      if (videoViewE == null) {
        break missingId;
      }

      return new ActivityEventosBinding((ConstraintLayout) rootView, imageView156, imageView214,
          imageView219, imageViewE, mainE, progressBar27, recyclerViewEventos, textView264,
          textView306, videoViewE);
    }
    // Looks the name up in the app's resources, so the message shows an entry name such as
    // videoViewE rather than an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
