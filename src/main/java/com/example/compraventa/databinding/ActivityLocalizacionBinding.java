/*
 * Binds the views of the activity_localizacion layout to typed fields, including a Google Maps
 * MapView and two images of a circular image view class from an imported library. inflate builds
 * the tree from that layout and passes its root to bind. bind looks up ten children by id in a
 * fixed order and builds the holder, or throws naming the first id that is absent.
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
import com.mikhaellopez.circularimageview.CircularImageView;

public final class ActivityLocalizacionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CircularImageView imageView145;

  @NonNull
  public final ImageView imageView70;

  @NonNull
  public final CircularImageView imageView9;

  /**
   * bind only finds this MapView. The maps library expects its host to forward lifecycle calls
   * such as onCreate and onResume to it, and nothing in this class does so.
   */
  @NonNull
  public final MapView mapView;

  @NonNull
  public final ProgressBar progressBar24;

  @NonNull
  public final TextView textView236;

  @NonNull
  public final TextView textView237;

  @NonNull
  public final TextView textView36;

  @NonNull
  public final TextView textView48;

  @NonNull
  public final TextView textView56;

  private ActivityLocalizacionBinding(@NonNull ConstraintLayout rootView,
      @NonNull CircularImageView imageView145, @NonNull ImageView imageView70,
      @NonNull CircularImageView imageView9, @NonNull MapView mapView,
      @NonNull ProgressBar progressBar24, @NonNull TextView textView236,
      @NonNull TextView textView237, @NonNull TextView textView36, @NonNull TextView textView48,
      @NonNull TextView textView56) {
    this.rootView = rootView;
    this.imageView145 = imageView145;
    this.imageView70 = imageView70;
    this.imageView9 = imageView9;
    this.mapView = mapView;
    this.progressBar24 = progressBar24;
    this.textView236 = textView236;
    this.textView237 = textView237;
    this.textView36 = textView36;
    this.textView48 = textView48;
    this.textView56 = textView56;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut for the three-argument form with no parent and no attaching.
   */
  @NonNull
  public static ActivityLocalizacionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is called with attach false so it returns the layout root rather than the parent;
   * the root is attached by hand afterwards. Passing attachToParent true with a null parent fails
   * at addView.
   */
  @NonNull
  public static ActivityLocalizacionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_localizacion, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLocalizacionBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error below.
    int id;
    missingId: {
      id = R.id.imageView145;
      // The result of findViewById is cast to CircularImageView by the variable type. A plain
      // ImageView under this id therefore throws ClassCastException instead of breaking out to the
      // missing-view error.
      CircularImageView imageView145 = rootView.findViewById(id);
      if (imageView145 == null) {
        break missingId;
      }

      id = R.id.imageView70;
      ImageView imageView70 = rootView.findViewById(id);
      if (imageView70 == null) {
        break missingId;
      }

      id = R.id.imageView9;
      CircularImageView imageView9 = rootView.findViewById(id);
      if (imageView9 == null) {
        break missingId;
      }

      id = R.id.mapView;
      // Searches all descendants of the root, so the map view may be nested at any depth.
      MapView mapView = rootView.findViewById(id);
      if (mapView == null) {
        break missingId;
      }

      id = R.id.progressBar24;
      ProgressBar progressBar24 = rootView.findViewById(id);
      if (progressBar24 == null) {
        break missingId;
      }

      id = R.id.textView236;
      TextView textView236 = rootView.findViewById(id);
      if (textView236 == null) {
        break missingId;
      }

      id = R.id.textView237;
      TextView textView237 = rootView.findViewById(id);
      if (textView237 == null) {
        break missingId;
      }

      id = R.id.textView36;
      TextView textView36 = rootView.findViewById(id);
      if (textView36 == null) {
        break missingId;
      }

      id = R.id.textView48;
      TextView textView48 = rootView.findViewById(id);
      if (textView48 == null) {
        break missingId;
      }

      id = R.id.textView56;
      TextView textView56 = rootView.findViewById(id);
      if (textView56 == null) {
        break missingId;
      }

      // Every lookup found its view; the root must be a ConstraintLayout or this cast throws
      // ClassCastException.
      return new ActivityLocalizacionBinding((ConstraintLayout) rootView, imageView145, imageView70,
          imageView9, mapView, progressBar24, textView236, textView237, textView36, textView48,
          textView56);
    }
    // id holds the first failed lookup: with mapView and textView48 both absent, only mapView is
    // named and textView48 is never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
