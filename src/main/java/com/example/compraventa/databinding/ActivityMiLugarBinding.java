/*
 * Binds the activity_mi_lugar layout to fields holding an image, a map and a progress bar. inflate
 * builds the layout detached, optionally adds it to a parent, and passes the root to bind, which
 * finds the three views by id before calling the constructor. A missing view ends binding with a
 * NullPointerException naming its resource, and a root that is not a ConstraintLayout fails at the
 * cast in bind.
 */
package com.example.compraventa.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.example.compraventa.R;
import com.google.android.gms.maps.MapView;

/**
 * ViewBinding class for activity_mi_lugar.xml.
 *
 * Bound layout identifiers:
 * - androidx.constraintlayout.widget.ConstraintLayout @layout/activity_mi_lugar (root)
 * - android.widget.ImageView imageView238
 * - com.google.android.gms.maps.MapView mapView8
 * - android.widget.ProgressBar progressBar21
 */
public final class ActivityMiLugarBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageView238;

  /**
   * The binding only locates this view; forwarding the lifecycle calls that a Maps MapView needs
   * is left to the code that holds the binding.
   */
  @NonNull
  public final MapView mapView8;

  @NonNull
  public final ProgressBar progressBar21;

  private ActivityMiLugarBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imageView238, @NonNull MapView mapView8,
      @NonNull ProgressBar progressBar21) {
    this.rootView = rootView;
    this.imageView238 = imageView238;
    this.mapView8 = mapView8;
    this.progressBar21 = progressBar21;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  @SuppressWarnings("ResourceType")
  public static ActivityMiLugarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true requires a non-null parent, since addView is then called on it directly.
   */
  @NonNull
  @SuppressWarnings("ResourceType")
  public static ActivityMiLugarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_mi_lugar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMiLugarBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // Only the three child views are checked here; the first absent one breaks out with its id,
    // and later lookups are skipped.
    missingId: {
      id = R.id.imageView238;
      ImageView imageView238 = rootView.findViewById(id);
      if (imageView238 == null) {
        break missingId;
      }

      id = R.id.mapView8;
      MapView mapView8 = rootView.findViewById(id);
      if (mapView8 == null) {
        break missingId;
      }

      id = R.id.progressBar21;
      ProgressBar progressBar21 = rootView.findViewById(id);
      if (progressBar21 == null) {
        break missingId;
      }

      return new ActivityMiLugarBinding((ConstraintLayout) rootView, imageView238, mapView8,
          progressBar21);
    }
    // Builds the error from the id of the failed lookup, for example the resource name of mapView8
    // if only the map is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
