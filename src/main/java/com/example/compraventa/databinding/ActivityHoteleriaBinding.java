/*
 * Holds typed references to the ten required child views of the activity_hoteleria layout. It can
 * be produced by inflating that layout or by binding an existing view tree. Both inflate overloads
 * finish in bind, which looks up each ID in sequence and constructs the holder only if all are
 * present. Otherwise it throws a NullPointerException carrying the resource name of the first
 * absent view. All fields are final, so a holder never changes after construction.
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

public final class ActivityHoteleriaBinding implements ViewBinding {
  /**
   * Outermost view. It comes from an unchecked cast in bind, so a layout with another root type
   * fails with ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageView154;

  @NonNull
  public final ImageView imageView213;

  @NonNull
  public final ImageView imageView215;

  @NonNull
  public final ImageView imageView217;

  /**
   * Typed as RelativeLayout, and bind casts to that type. Another layout class under this ID
   * causes ClassCastException.
   */
  @NonNull
  public final RelativeLayout main2;

  @NonNull
  public final ProgressBar progressBar26;

  @NonNull
  public final RecyclerView recyclerViewHotel;

  @NonNull
  public final TextView textView263;

  @NonNull
  public final TextView textView305;

  @NonNull
  public final VideoView videoView2;

  private ActivityHoteleriaBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imageView154, @NonNull ImageView imageView213,
      @NonNull ImageView imageView215, @NonNull ImageView imageView217,
      @NonNull RelativeLayout main2, @NonNull ProgressBar progressBar26,
      @NonNull RecyclerView recyclerViewHotel, @NonNull TextView textView263,
      @NonNull TextView textView305, @NonNull VideoView videoView2) {
    this.rootView = rootView;
    this.imageView154 = imageView154;
    this.imageView213 = imageView213;
    this.imageView215 = imageView215;
    this.imageView217 = imageView217;
    this.main2 = main2;
    this.progressBar26 = progressBar26;
    this.recyclerViewHotel = recyclerViewHotel;
    this.textView263 = textView263;
    this.textView305 = textView305;
    this.videoView2 = videoView2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHoteleriaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHoteleriaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params here. Attaching happens below on request
    // and then needs parent to be non-null.
    View root = inflater.inflate(R.layout.activity_hoteleria, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHoteleriaBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.imageView154;
      ImageView imageView154 = (ImageView) rootView.findViewById(id);
      if (imageView154 == null) {
        break missingId;
      }

      id = R.id.imageView213;
      ImageView imageView213 = (ImageView) rootView.findViewById(id);
      if (imageView213 == null) {
        break missingId;
      }

      id = R.id.imageView215;
      ImageView imageView215 = (ImageView) rootView.findViewById(id);
      if (imageView215 == null) {
        break missingId;
      }

      id = R.id.imageView217;
      ImageView imageView217 = (ImageView) rootView.findViewById(id);
      if (imageView217 == null) {
        break missingId;
      }

      id = R.id.main2;
      RelativeLayout main2 = (RelativeLayout) rootView.findViewById(id);
      if (main2 == null) {
        break missingId;
      }

      id = R.id.progressBar26;
      ProgressBar progressBar26 = (ProgressBar) rootView.findViewById(id);
      if (progressBar26 == null) {
        break missingId;
      }

      id = R.id.recyclerViewHotel;
      RecyclerView recyclerViewHotel = (RecyclerView) rootView.findViewById(id);
      if (recyclerViewHotel == null) {
        break missingId;
      }

      id = R.id.textView263;
      TextView textView263 = (TextView) rootView.findViewById(id);
      if (textView263 == null) {
        break missingId;
      }

      id = R.id.textView305;
      TextView textView305 = (TextView) rootView.findViewById(id);
      if (textView305 == null) {
        break missingId;
      }

      id = R.id.videoView2;
      VideoView videoView2 = (VideoView) rootView.findViewById(id);
      if (videoView2 == null) {
        break missingId;
      }

      // Every lookup succeeded, so every constructor argument is non-null.
      return new ActivityHoteleriaBinding((ConstraintLayout) rootView, imageView154, imageView213,
          imageView215, imageView217, main2, progressBar26, recyclerViewHotel, textView263,
          textView305, videoView2);
    }
    // id names the first failing lookup. For example, if main2 is absent, the four image views
    // before it were found, id is R.id.main2, and the message reports main2.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
