/*
 * Binds the activity_historias layout to a holder with one final field per required view,
 * including a RelativeLayout, a RecyclerView and a VideoView. Inflation goes through the inflate
 * overloads into bind. bind runs eleven findViewById checks in a fixed order and builds the holder
 * only if every one returns a view. Otherwise it throws at the first absent ID, reporting its
 * resource name, so callers never see a holder with null fields. Apart from these references the
 * class holds no state.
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

public final class ActivityHistoriasBinding implements ViewBinding {
  /**
   * Top of the view tree. bind casts the root it is given to ConstraintLayout, so another root
   * type throws ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageView150h;

  @NonNull
  public final ImageView imageView157;

  @NonNull
  public final ImageView imageView163;

  @NonNull
  public final ImageView imageView164;

  @NonNull
  public final ImageView imageView171h;

  /**
   * Typed as RelativeLayout. If a different layout class is placed under this ID, bind fails on
   * the cast rather than on the null check.
   */
  @NonNull
  public final RelativeLayout main5h;

  @NonNull
  public final ProgressBar progressBar29;

  @NonNull
  public final RecyclerView recyclerViewHist;

  @NonNull
  public final TextView textView268;

  @NonNull
  public final TextView textView313;

  /**
   * Typed as VideoView, so callers can use its playback methods directly on this field.
   */
  @NonNull
  public final VideoView videoView5h;

  private ActivityHistoriasBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imageView150h, @NonNull ImageView imageView157,
      @NonNull ImageView imageView163, @NonNull ImageView imageView164,
      @NonNull ImageView imageView171h, @NonNull RelativeLayout main5h,
      @NonNull ProgressBar progressBar29, @NonNull RecyclerView recyclerViewHist,
      @NonNull TextView textView268, @NonNull TextView textView313, @NonNull VideoView videoView5h) {
    this.rootView = rootView;
    this.imageView150h = imageView150h;
    this.imageView157 = imageView157;
    this.imageView163 = imageView163;
    this.imageView164 = imageView164;
    this.imageView171h = imageView171h;
    this.main5h = main5h;
    this.progressBar29 = progressBar29;
    this.recyclerViewHist = recyclerViewHist;
    this.textView268 = textView268;
    this.textView313 = textView313;
    this.videoView5h = videoView5h;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHistoriasBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHistoriasBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here even when attaching is requested. The parent only supplies layout
    // params, and the explicit addView below does the attaching, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_historias, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHistoriasBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.imageView150h;
      ImageView imageView150h = (ImageView) rootView.findViewById(id);
      if (imageView150h == null) {
        break missingId;
      }

      id = R.id.imageView157;
      ImageView imageView157 = (ImageView) rootView.findViewById(id);
      if (imageView157 == null) {
        break missingId;
      }

      id = R.id.imageView163;
      ImageView imageView163 = (ImageView) rootView.findViewById(id);
      if (imageView163 == null) {
        break missingId;
      }

      id = R.id.imageView164;
      ImageView imageView164 = (ImageView) rootView.findViewById(id);
      if (imageView164 == null) {
        break missingId;
      }

      id = R.id.imageView171h;
      ImageView imageView171h = (ImageView) rootView.findViewById(id);
      if (imageView171h == null) {
        break missingId;
      }

      id = R.id.main5h;
      RelativeLayout main5h = (RelativeLayout) rootView.findViewById(id);
      if (main5h == null) {
        break missingId;
      }

      id = R.id.progressBar29;
      ProgressBar progressBar29 = (ProgressBar) rootView.findViewById(id);
      if (progressBar29 == null) {
        break missingId;
      }

      id = R.id.recyclerViewHist;
      RecyclerView recyclerViewHist = (RecyclerView) rootView.findViewById(id);
      if (recyclerViewHist == null) {
        break missingId;
      }

      id = R.id.textView268;
      TextView textView268 = (TextView) rootView.findViewById(id);
      if (textView268 == null) {
        break missingId;
      }

      id = R.id.textView313;
      TextView textView313 = (TextView) rootView.findViewById(id);
      if (textView313 == null) {
        break missingId;
      }

      id = R.id.videoView5h;
      VideoView videoView5h = (VideoView) rootView.findViewById(id);
      if (videoView5h == null) {
        break missingId;
      }

      // Only reachable when none of the eleven lookups returned null.
      return new ActivityHistoriasBinding((ConstraintLayout) rootView, imageView150h, imageView157,
          imageView163, imageView164, imageView171h, main5h, progressBar29, recyclerViewHist,
          textView268, textView313, videoView5h);
    }
    // Reached through a break with id set to the first failing lookup. For example, if only
    // videoView5h is absent, all ten earlier views are found and the message names videoView5h.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
