/*
 * Binds the activity_ver_lista layout, whose ConstraintLayout root also serves as the public
 * fondoLista field. Below it, bind finds two ImageViews, a ProgressBar, the RecyclerView rv2 and
 * four TextViews. Both inflate overloads feed the inflated root to bind, which checks these eight
 * ids in order and throws a NullPointerException naming the first one that is missing. Only a full
 * set of found views reaches the private constructor, so each field of an instance is non-null.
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

public final class ActivityVerListaBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The same object as rootView, taken from the root cast; writing to it, such as changing its
   * background, changes the root returned by getRoot.
   */
  @NonNull
  public final ConstraintLayout fondoLista;

  @NonNull
  public final ImageView imageView14;

  @NonNull
  public final ImageView imageView82;

  @NonNull
  public final ProgressBar progressBar19;

  /**
   * Found with no adapter or layout manager; the caller must set both before the list lays out any
   * items.
   */
  @NonNull
  public final RecyclerView rv2;

  @NonNull
  public final TextView textView10;

  @NonNull
  public final TextView textView138;

  @NonNull
  public final TextView textView6;

  @NonNull
  public final TextView textView9;

  private ActivityVerListaBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout fondoLista, @NonNull ImageView imageView14,
      @NonNull ImageView imageView82, @NonNull ProgressBar progressBar19, @NonNull RecyclerView rv2,
      @NonNull TextView textView10, @NonNull TextView textView138, @NonNull TextView textView6,
      @NonNull TextView textView9) {
    this.rootView = rootView;
    this.fondoLista = fondoLista;
    this.imageView14 = imageView14;
    this.imageView82 = imageView82;
    this.progressBar19 = progressBar19;
    this.rv2 = rv2;
    this.textView10 = textView10;
    this.textView138 = textView138;
    this.textView6 = textView6;
    this.textView9 = textView9;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVerListaBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with a null parent and no attaching; the caller places the returned root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVerListaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the layout params; addView below does the attaching and throws
    // NullPointerException if attachToParent is true while parent is null.
    View root = inflater.inflate(R.layout.activity_ver_lista, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVerListaBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // Example: if rv2 is missing, the two ImageViews and progressBar19 pass, id holds R.id.rv2 at
    // the break, and the four TextViews are never searched.
    missingId: {
      // Cast before the lookups, so a root that is not a ConstraintLayout throws
      // ClassCastException before any view is searched.
      ConstraintLayout fondoLista = (ConstraintLayout) rootView;

      id = R.id.imageView14;
      ImageView imageView14 = (ImageView) rootView.findViewById(id);
      if (imageView14 == null) {
        break missingId;
      }

      id = R.id.imageView82;
      ImageView imageView82 = (ImageView) rootView.findViewById(id);
      if (imageView82 == null) {
        break missingId;
      }

      id = R.id.progressBar19;
      ProgressBar progressBar19 = (ProgressBar) rootView.findViewById(id);
      if (progressBar19 == null) {
        break missingId;
      }

      id = R.id.rv2;
      RecyclerView rv2 = (RecyclerView) rootView.findViewById(id);
      if (rv2 == null) {
        break missingId;
      }

      id = R.id.textView10;
      TextView textView10 = (TextView) rootView.findViewById(id);
      if (textView10 == null) {
        break missingId;
      }

      id = R.id.textView138;
      TextView textView138 = (TextView) rootView.findViewById(id);
      if (textView138 == null) {
        break missingId;
      }

      id = R.id.textView6;
      TextView textView6 = (TextView) rootView.findViewById(id);
      if (textView6 == null) {
        break missingId;
      }

      id = R.id.textView9;
      TextView textView9 = (TextView) rootView.findViewById(id);
      if (textView9 == null) {
        break missingId;
      }

      // rootView and fondoLista receive the same root reference; this runs only after all eight
      // non-null checks pass.
      return new ActivityVerListaBinding((ConstraintLayout) rootView, fondoLista, imageView14,
          imageView82, progressBar19, rv2, textView10, textView138, textView6, textView9);
    }
    // getResourceName gives the package:id/entry name of the first missing view, and throws
    // Resources.NotFoundException if the id has no resource entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
