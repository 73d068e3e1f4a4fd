/*
 * Binds the activity_destinos layout to final fields: three images, a progress bar, a RecyclerView
 * and two text views. inflate loads the layout and hands its root to bind, and bind can also be
 * called on a root inflated elsewhere. Either path fails with an exception that names the first
 * ID, in field order, that it cannot find.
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

public final class ActivityDestinosBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageView158;

  @NonNull
  public final ImageView imageView165;

  @NonNull
  public final ImageView imageView223;

  @NonNull
  public final ProgressBar progressBar30;

  @NonNull
  public final RecyclerView recyclerViewDest;

  @NonNull
  public final TextView textView310;

  @NonNull
  public final TextView textView314;

  private ActivityDestinosBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imageView158, @NonNull ImageView imageView165,
      @NonNull ImageView imageView223, @NonNull ProgressBar progressBar30,
      @NonNull RecyclerView recyclerViewDest, @NonNull TextView textView310,
      @NonNull TextView textView314) {
    this.rootView = rootView;
    this.imageView158 = imageView158;
    this.imageView165 = imageView165;
    this.imageView223 = imageView223;
    this.progressBar30 = progressBar30;
    this.recyclerViewDest = recyclerViewDest;
    this.textView310 = textView310;
    this.textView314 = textView314;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same root instance every time; the binding never replaces it.
    return rootView;
  }

  @NonNull
  public static ActivityDestinosBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the XML layout_ attributes of the root are not turned into layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDestinosBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is forced false so the inflater returns the layout's own root; the explicit addView
    // below does any attaching.
    View root = inflater.inflate(R.layout.activity_destinos, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView's subtree must contain all seven IDs. findViewById also checks rootView itself, so an
   * ID placed on the root would match too.
   */
  @NonNull
  public static ActivityDestinosBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.imageView158;
      ImageView imageView158 = rootView.findViewById(id);
      if (imageView158 == null) {
        break missingId;
      }

      id = R.id.imageView165;
      ImageView imageView165 = rootView.findViewById(id);
      if (imageView165 == null) {
        break missingId;
      }

      id = R.id.imageView223;
      ImageView imageView223 = rootView.findViewById(id);
      if (imageView223 == null) {
        break missingId;
      }

      id = R.id.progressBar30;
      ProgressBar progressBar30 = rootView.findViewById(id);
      if (progressBar30 == null) {
        break missingId;
      }

      id = R.id.recyclerViewDest;
      RecyclerView recyclerViewDest = rootView.findViewById(id);
      if (recyclerViewDest == null) {
        break missingId;
      }

      id = R.id.textView310;
      TextView textView310 = rootView.findViewById(id);
      if (textView310 == null) {
        break missingId;
      }

      id = R.id.textView314;
      TextView textView314 = rootView.findViewById(id);
      if (textView314 == null) {
        break missingId;
      }

      // Reached only after all seven lookups succeed; the ConstraintLayout cast still throws if
      // the root has another type.
      return new ActivityDestinosBinding((ConstraintLayout) rootView, imageView158, imageView165,
          imageView223, progressBar30, recyclerViewDest, textView310, textView314);
    }
    // id still holds the last ID tried, which is the missing one. Example: R.id.progressBar30 when
    // the three images exist but the progress bar does not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
