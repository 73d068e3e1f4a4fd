/*
 * Binds the activity_urbano_usuario layout by inflating it and finding thirteen views under its
 * ConstraintLayout root. The views are a CircularImageView, two ImageViews, a MapView, a
 * ProgressBar, three Spinners and five TextViews, each held in a public final field. Both inflate
 * overloads end in bind, and only bind calls the private constructor, so each instance holds a
 * view for every field. bind checks the ids in a fixed order and throws a NullPointerException
 * naming the first one it cannot find.
 */
package com.example.compraventa.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.example.compraventa.R;
import com.google.android.gms.maps.MapView;
import com.mikhaellopez.circularimageview.CircularImageView;

public final class ActivityUrbanoUsuarioBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * cliente4 must be a CircularImageView in the layout, or the cast in bind throws
   * ClassCastException.
   */
  @NonNull
  public final CircularImageView cliente4;

  @NonNull
  public final ImageView imageView122;

  @NonNull
  public final ImageView imageView206;

  /**
   * The binding only finds the MapView and forwards none of its lifecycle calls, which the Maps
   * API expects the hosting screen to forward.
   */
  @NonNull
  public final MapView mapView6;

  @NonNull
  public final ProgressBar progressBar35;

  @NonNull
  public final Spinner spinner21;

  @NonNull
  public final Spinner spinner22;

  @NonNull
  public final Spinner spinner24;

  @NonNull
  public final TextView textView241;

  @NonNull
  public final TextView textView291;

  @NonNull
  public final TextView textView295;

  @NonNull
  public final TextView textView296;

  @NonNull
  public final TextView textView76;

  /**
   * Private, so instances come only from bind; every argument has been checked as non-null before
   * this runs.
   */
  private ActivityUrbanoUsuarioBinding(@NonNull ConstraintLayout rootView,
      @NonNull CircularImageView cliente4, @NonNull ImageView imageView122,
      @NonNull ImageView imageView206, @NonNull MapView mapView6,
      @NonNull ProgressBar progressBar35, @NonNull Spinner spinner21, @NonNull Spinner spinner22,
      @NonNull Spinner spinner24, @NonNull TextView textView241, @NonNull TextView textView291,
      @NonNull TextView textView295, @NonNull TextView textView296, @NonNull TextView textView76) {
    this.rootView = rootView;
    this.cliente4 = cliente4;
    this.imageView122 = imageView122;
    this.imageView206 = imageView206;
    this.mapView6 = mapView6;
    this.progressBar35 = progressBar35;
    this.spinner21 = spinner21;
    this.spinner22 = spinner22;
    this.spinner24 = spinner24;
    this.textView241 = textView241;
    this.textView291 = textView291;
    this.textView295 = textView295;
    this.textView296 = textView296;
    this.textView76 = textView76;
  }

  /**
   * The same root that inflate produced or that bind received, typed as ConstraintLayout so
   * callers need no cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUrbanoUsuarioBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so any container placement is the caller's job.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUrbanoUsuarioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params without being attached here; addView below attaches it,
    // and needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_urbano_usuario, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUrbanoUsuarioBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // Example: if mapView6 is missing, cliente4 and both ImageViews pass, id holds R.id.mapView6
    // at the break, and the progress bar, Spinners and TextViews are never searched.
    missingId: {
      id = R.id.cliente4;
      CircularImageView cliente4 = (CircularImageView) rootView.findViewById(id);
      if (cliente4 == null) {
        break missingId;
      }

      id = R.id.imageView122;
      ImageView imageView122 = (ImageView) rootView.findViewById(id);
      if (imageView122 == null) {
        break missingId;
      }

      id = R.id.imageView206;
      ImageView imageView206 = (ImageView) rootView.findViewById(id);
      if (imageView206 == null) {
        break missingId;
      }

      id = R.id.mapView6;
      MapView mapView6 = (MapView) rootView.findViewById(id);
      if (mapView6 == null) {
        break missingId;
      }

      id = R.id.progressBar35;
      ProgressBar progressBar35 = (ProgressBar) rootView.findViewById(id);
      if (progressBar35 == null) {
        break missingId;
      }

      id = R.id.spinner21;
      Spinner spinner21 = (Spinner) rootView.findViewById(id);
      if (spinner21 == null) {
        break missingId;
      }

      id = R.id.spinner22;
      Spinner spinner22 = (Spinner) rootView.findViewById(id);
      if (spinner22 == null) {
        break missingId;
      }

      id = R.id.spinner24;
      Spinner spinner24 = (Spinner) rootView.findViewById(id);
      if (spinner24 == null) {
        break missingId;
      }

      id = R.id.textView241;
      TextView textView241 = (TextView) rootView.findViewById(id);
      if (textView241 == null) {
        break missingId;
      }

      id = R.id.textView291;
      TextView textView291 = (TextView) rootView.findViewById(id);
      if (textView291 == null) {
        break missingId;
      }

      id = R.id.textView295;
      TextView textView295 = (TextView) rootView.findViewById(id);
      if (textView295 == null) {
        break missingId;
      }

      id = R.id.textView296;
      TextView textView296 = (TextView) rootView.findViewById(id);
      if (textView296 == null) {
        break missingId;
      }

      id = R.id.textView76;
      TextView textView76 = (TextView) rootView.findViewById(id);
      if (textView76 == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups found a view; the root cast throws
      // ClassCastException if the top element of the layout is another type.
      return new ActivityUrbanoUsuarioBinding((ConstraintLayout) rootView, cliente4, imageView122,
          imageView206, mapView6, progressBar35, spinner21, spinner22, spinner24, textView241,
          textView291, textView295, textView296, textView76);
    }
    // Turns the id saved at the break into its full package:id/entry name; throws
    // Resources.NotFoundException if the id has no resource entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
