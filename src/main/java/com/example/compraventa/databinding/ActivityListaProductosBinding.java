/*
 * Binds the activity_lista_productos layout to a holder with final, non-null references to its six
 * required child views and its root. The inflate overloads create the tree and pass it to bind.
 * bind looks up each ID in turn and builds the holder only when all are found. Otherwise it throws
 * with the resource name of the first absent one.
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

public final class ActivityListaProductosBinding implements ViewBinding {
  /**
   * Outermost view. bind casts the root it receives to ConstraintLayout, so another root type
   * fails with ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageView102;

  @NonNull
  public final ImageView imageView48;

  @NonNull
  public final ImageView imageView60;

  @NonNull
  public final ProgressBar progressBar15;

  /**
   * RecyclerView bound from R.id.rv. Its adapter and layout manager are not set here and must be
   * attached by the caller.
   */
  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final TextView textView55;

  private ActivityListaProductosBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imageView102, @NonNull ImageView imageView48,
      @NonNull ImageView imageView60, @NonNull ProgressBar progressBar15, @NonNull RecyclerView rv,
      @NonNull TextView textView55) {
    this.rootView = rootView;
    this.imageView102 = imageView102;
    this.imageView48 = imageView48;
    this.imageView60 = imageView60;
    this.progressBar15 = progressBar15;
    this.rv = rv;
    this.textView55 = textView55;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityListaProductosBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityListaProductosBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params during inflation. addView below runs only on request
    // and requires parent to be non-null.
    View root = inflater.inflate(R.layout.activity_lista_productos, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityListaProductosBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.imageView102;
      ImageView imageView102 = (ImageView) rootView.findViewById(id);
      if (imageView102 == null) {
        break missingId;
      }

      id = R.id.imageView48;
      ImageView imageView48 = (ImageView) rootView.findViewById(id);
      if (imageView48 == null) {
        break missingId;
      }

      id = R.id.imageView60;
      ImageView imageView60 = (ImageView) rootView.findViewById(id);
      if (imageView60 == null) {
        break missingId;
      }

      id = R.id.progressBar15;
      ProgressBar progressBar15 = (ProgressBar) rootView.findViewById(id);
      if (progressBar15 == null) {
        break missingId;
      }

      id = R.id.rv;
      RecyclerView rv = (RecyclerView) rootView.findViewById(id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.textView55;
      TextView textView55 = (TextView) rootView.findViewById(id);
      if (textView55 == null) {
        break missingId;
      }

      // Reached only when all six lookups returned a view.
      return new ActivityListaProductosBinding((ConstraintLayout) rootView, imageView102,
          imageView48, imageView60, progressBar15, rv, textView55);
    }
    // id is the first failing lookup. For example, if progressBar15 is absent, the three image
    // views were found and the message names progressBar15.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
