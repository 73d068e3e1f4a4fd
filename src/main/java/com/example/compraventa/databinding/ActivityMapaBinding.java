/*
 * Binds the views of the activity_mapa layout to typed fields: an image, a map view, a progress
 * bar and three text views. inflate builds the tree from that layout and hands its root to bind.
 * bind finds each child by id in order and builds the holder, or throws naming the first id
 * missing.
 */
package com.example.compraventa.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.example.compraventa.R;
import com.google.android.gms.maps.MapView;

public final class ActivityMapaBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageView196;

  /**
   * bind only locates this MapView. The maps library expects the host to forward lifecycle calls
   * such as onCreate and onResume to it, which this class does not do.
   */
  @NonNull
  public final MapView mapView4;

  @NonNull
  public final ProgressBar progressBar34;

  @NonNull
  public final TextView textView284;

  @NonNull
  public final TextView textView286;

  @NonNull
  public final TextView textView287;

  private ActivityMapaBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imageView196,
      @NonNull MapView mapView4, @NonNull ProgressBar progressBar34, @NonNull TextView textView284,
      @NonNull TextView textView286, @NonNull TextView textView287) {
    this.rootView = rootView;
    this.imageView196 = imageView196;
    this.mapView4 = mapView4;
    this.progressBar34 = progressBar34;
    this.textView284 = textView284;
    this.textView286 = textView286;
    this.textView287 = textView287;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMapaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflating with attach false makes the inflater return the layout root rather than the parent;
   * the root is attached by hand afterwards. attachToParent true with a null parent fails at
   * addView.
   */
  @NonNull
  public static ActivityMapaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_mapa, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMapaBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error below.
    int id;
    missingId: {
      id = R.id.imageView196;
      ImageView imageView196 = rootView.findViewById(id);
      if (imageView196 == null) {
        break missingId;
      }

      id = R.id.mapView4;
      MapView mapView4 = rootView.findViewById(id);
      if (mapView4 == null) {
        break missingId;
      }

      id = R.id.progressBar34;
      ProgressBar progressBar34 = rootView.findViewById(id);
      if (progressBar34 == null) {
        break missingId;
      }

      id = R.id.textView284;
      TextView textView284 = rootView.findViewById(id);
      if (textView284 == null) {
        break missingId;
      }

      id = R.id.textView286;
      TextView textView286 = rootView.findViewById(id);
      if (textView286 == null) {
        break missingId;
      }

      id = R.id.textView287;
      TextView textView287 = rootView.findViewById(id);
      if (textView287 == null) {
        break missingId;
      }

      // Reached only after all six lookups succeed; the root cast throws ClassCastException for a
      // root that is not a ConstraintLayout.
      return new ActivityMapaBinding((ConstraintLayout) rootView, imageView196, mapView4,
          progressBar34, textView284, textView286, textView287);
    }
    // id holds the first failed lookup: with mapView4 and textView286 both absent, the message
    // names mapView4 only.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
