/*
 * Binds the views of the activity_listado layout to typed fields so callers reach them without
 * their own lookups. Both inflate overloads build the tree from that layout and pass its root to
 * bind. bind finds each required child by id and hands the children, with the root, to the private
 * constructor. A missing child makes bind throw, so any holder it returns has every field set.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.example.compraventa.R;

public final class ActivityListadoBinding implements ViewBinding {
  /**
   * Returned by getRoot; typed ConstraintLayout because bind casts whatever root it receives to
   * that class.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageView25;

  @NonNull
  public final ImageView imageView3;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView rvLista;

  @NonNull
  public final TextView textView137;

  @NonNull
  public final TextView textView270;

  private ActivityListadoBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imageView25, @NonNull ImageView imageView3,
      @NonNull ProgressBar progressBar, @NonNull RecyclerView rvLista,
      @NonNull TextView textView137, @NonNull TextView textView270) {
    this.rootView = rootView;
    this.imageView25 = imageView25;
    this.imageView3 = imageView3;
    this.progressBar = progressBar;
    this.rvLista = rvLista;
    this.textView137 = textView137;
    this.textView270 = textView270;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so nothing is attached and the root's layout parameters are not
   * fitted to any container.
   */
  @NonNull
  public static ActivityListadoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is always called with attach false and the root is added by hand, because
   * inflating with attach true returns the parent instead of the layout root that bind needs. The
   * parent is still passed so the root gets layout parameters suited to it. attachToParent true
   * needs a non-null parent.
   */
  @NonNull
  public static ActivityListadoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_listado, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityListadoBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error below.
    int id;
    missingId: {
      id = R.id.imageView25;
      ImageView imageView25 = rootView.findViewById(id);
      if (imageView25 == null) {
        break missingId;
      }

      id = R.id.imageView3;
      ImageView imageView3 = rootView.findViewById(id);
      if (imageView3 == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.rvLista;
      RecyclerView rvLista = rootView.findViewById(id);
      if (rvLista == null) {
        break missingId;
      }

      id = R.id.textView137;
      TextView textView137 = rootView.findViewById(id);
      if (textView137 == null) {
        break missingId;
      }

      id = R.id.textView270;
      TextView textView270 = rootView.findViewById(id);
      if (textView270 == null) {
        break missingId;
      }

      // Reached only when all six lookups succeed; the cast throws ClassCastException if the given
      // root is not a ConstraintLayout.
      return new ActivityListadoBinding((ConstraintLayout) rootView, imageView25, imageView3,
          progressBar, rvLista, textView137, textView270);
    }
    // id still holds the first failed lookup in the order above: with imageView3 and rvLista both
    // absent, only imageView3 is named. getResourceName returns the package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
