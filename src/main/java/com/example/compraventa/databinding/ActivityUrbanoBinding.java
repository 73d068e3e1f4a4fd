/*
 * Wraps the activity_urbano layout by inflating it and finding seventeen views under its
 * ConstraintLayout root: an ImageView, a MapView, a ProgressBar, a RecyclerView, three Spinners
 * and ten TextViews. Each view is exposed as a public final field. Both inflate overloads pass the
 * root to bind, which alone calls the private constructor, so an instance exists only when all
 * seventeen views were found. A missing view stops the lookups at that point and surfaces as a
 * NullPointerException naming its resource.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.example.compraventa.R;
import com.google.android.gms.maps.MapView;

public final class ActivityUrbanoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageView205;

  /**
   * The binding only locates the map; it calls none of the MapView lifecycle methods such as
   * onCreate or onResume, which the Maps API expects the hosting screen to forward.
   */
  @NonNull
  public final MapView mapView5;

  @NonNull
  public final ProgressBar progressBar36;

  /**
   * Found with no adapter or layout manager attached; both are left to the caller, and until a
   * layout manager is set the list lays out no items.
   */
  @NonNull
  public final RecyclerView recyclerView5;

  /**
   * The three Spinners are exposed as found, with no adapter or selection listener attached here.
   */
  @NonNull
  public final Spinner spinner20;

  @NonNull
  public final Spinner spinner23;

  @NonNull
  public final Spinner spinner8;

  @NonNull
  public final TextView textView281;

  @NonNull
  public final TextView textView283;

  @NonNull
  public final TextView textView285;

  @NonNull
  public final TextView textView292;

  @NonNull
  public final TextView textView293;

  @NonNull
  public final TextView textView294;

  @NonNull
  public final TextView textView297;

  @NonNull
  public final TextView textView298;

  @NonNull
  public final TextView textView299;

  @NonNull
  public final TextView textView300;

  /**
   * The parameter order matches the argument order in bind; swapping two arguments of the same
   * type, such as two Spinners or two TextViews, would still compile but bind the wrong views.
   */
  private ActivityUrbanoBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imageView205,
      @NonNull MapView mapView5, @NonNull ProgressBar progressBar36,
      @NonNull RecyclerView recyclerView5, @NonNull Spinner spinner20, @NonNull Spinner spinner23,
      @NonNull Spinner spinner8, @NonNull TextView textView281, @NonNull TextView textView283,
      @NonNull TextView textView285, @NonNull TextView textView292, @NonNull TextView textView293,
      @NonNull TextView textView294, @NonNull TextView textView297, @NonNull TextView textView298,
      @NonNull TextView textView299, @NonNull TextView textView300) {
    this.rootView = rootView;
    this.imageView205 = imageView205;
    this.mapView5 = mapView5;
    this.progressBar36 = progressBar36;
    this.recyclerView5 = recyclerView5;
    this.spinner20 = spinner20;
    this.spinner23 = spinner23;
    this.spinner8 = spinner8;
    this.textView281 = textView281;
    this.textView283 = textView283;
    this.textView285 = textView285;
    this.textView292 = textView292;
    this.textView293 = textView293;
    this.textView294 = textView294;
    this.textView297 = textView297;
    this.textView298 = textView298;
    this.textView299 = textView299;
    this.textView300 = textView300;
  }

  /**
   * Returns the ConstraintLayout root itself, so callers can use ConstraintLayout methods without
   * a cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUrbanoBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling inflate(inflater, null, false): the root has no parent and no layout params
    // derived from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUrbanoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build matching layout params, and false defers
    // attaching to addView below; attachToParent true with a null parent throws
    // NullPointerException there.
    View root = inflater.inflate(R.layout.activity_urbano, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUrbanoBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // Example: if spinner23 is absent, the five lookups from imageView205 through spinner20
    // succeed, id holds R.id.spinner23 at the break, and spinner8 and all the TextViews are never
    // searched.
    missingId: {
      id = R.id.imageView205;
      ImageView imageView205 = (ImageView) rootView.findViewById(id);
      if (imageView205 == null) {
        break missingId;
      }

      id = R.id.mapView5;
      // A view under mapView5 that is not a MapView throws ClassCastException here, not the
      // missing-view exception below.
      MapView mapView5 = (MapView) rootView.findViewById(id);
      if (mapView5 == null) {
        break missingId;
      }

      id = R.id.progressBar36;
      ProgressBar progressBar36 = (ProgressBar) rootView.findViewById(id);
      if (progressBar36 == null) {
        break missingId;
      }

      id = R.id.recyclerView5;
      RecyclerView recyclerView5 = (RecyclerView) rootView.findViewById(id);
      if (recyclerView5 == null) {
        break missingId;
      }

      id = R.id.spinner20;
      Spinner spinner20 = (Spinner) rootView.findViewById(id);
      if (spinner20 == null) {
        break missingId;
      }

      id = R.id.spinner23;
      Spinner spinner23 = (Spinner) rootView.findViewById(id);
      if (spinner23 == null) {
        break missingId;
      }

      id = R.id.spinner8;
      Spinner spinner8 = (Spinner) rootView.findViewById(id);
      if (spinner8 == null) {
        break missingId;
      }

      id = R.id.textView281;
      TextView textView281 = (TextView) rootView.findViewById(id);
      if (textView281 == null) {
        break missingId;
      }

      id = R.id.textView283;
      TextView textView283 = (TextView) rootView.findViewById(id);
      if (textView283 == null) {
        break missingId;
      }

      id = R.id.textView285;
      TextView textView285 = (TextView) rootView.findViewById(id);
      if (textView285 == null) {
        break missingId;
      }

      id = R.id.textView292;
      TextView textView292 = (TextView) rootView.findViewById(id);
      if (textView292 == null) {
        break missingId;
      }

      id = R.id.textView293;
      TextView textView293 = (TextView) rootView.findViewById(id);
      if (textView293 == null) {
        break missingId;
      }

      id = R.id.textView294;
      TextView textView294 = (TextView) rootView.findViewById(id);
      if (textView294 == null) {
        break missingId;
      }

      id = R.id.textView297;
      TextView textView297 = (TextView) rootView.findViewById(id);
      if (textView297 == null) {
        break missingId;
      }

      id = R.id.textView298;
      TextView textView298 = (TextView) rootView.findViewById(id);
      if (textView298 == null) {
        break missingId;
      }

      id = R.id.textView299;
      TextView textView299 = (TextView) rootView.findViewById(id);
      if (textView299 == null) {
        break missingId;
      }

      id = R.id.textView300;
      TextView textView300 = (TextView) rootView.findViewById(id);
      if (textView300 == null) {
        break missingId;
      }

      // Runs only after all seventeen non-null checks pass; the root cast throws
      // ClassCastException if the top element of the layout is not a ConstraintLayout.
      return new ActivityUrbanoBinding((ConstraintLayout) rootView, imageView205, mapView5,
          progressBar36, recyclerView5, spinner20, spinner23, spinner8, textView281, textView283,
          textView285, textView292, textView293, textView294, textView297, textView298, textView299,
          textView300);
    }
    // getResourceName turns the saved id into a name of the form package:id/entry for the message,
    // and throws Resources.NotFoundException if the id has no resource entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
