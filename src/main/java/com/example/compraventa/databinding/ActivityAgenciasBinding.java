/*
 * Holds final, typed references to the views of the agencias layout. Both inflate overloads build
 * the tree from R.layout.activity_agencias and pass it to bind. bind can also be called directly
 * on a tree inflated elsewhere. It finds each required child by id and throws on the first one
 * that is absent. Only the private constructor sets the fields, so a binding always reflects what
 * bind found.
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

public final class ActivityAgenciasBinding implements ViewBinding {
  /**
   * Root of the bound tree, returned by getRoot. bind casts the view it receives to
   * ConstraintLayout, so the layout's root must be one.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public view field is a child matched by id in bind, and is never null once the
   * constructor has run.
   */
  @NonNull
  public final ImageView imageView159;

  @NonNull
  public final ImageView imageView224;

  @NonNull
  public final ImageView imageView225;

  @NonNull
  public final ProgressBar progressBar31;

  @NonNull
  public final RecyclerView recyclerViewAgencia;

  @NonNull
  public final TextView textView311;

  @NonNull
  public final TextView textView315;

  private ActivityAgenciasBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imageView159, @NonNull ImageView imageView224,
      @NonNull ImageView imageView225, @NonNull ProgressBar progressBar31,
      @NonNull RecyclerView recyclerViewAgencia, @NonNull TextView textView311,
      @NonNull TextView textView315) {
    this.rootView = rootView;
    this.imageView159 = imageView159;
    this.imageView224 = imageView224;
    this.imageView225 = imageView225;
    this.progressBar31 = progressBar31;
    this.recyclerViewAgencia = recyclerViewAgencia;
    this.textView311 = textView311;
    this.textView315 = textView315;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAgenciasBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is attached nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAgenciasBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. The parent, when given, only supplies layout params, and
    // the attach happens by hand below before bind runs.
    View root = inflater.inflate(R.layout.activity_agencias, parent, false);
    // Passing attachToParent as true requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAgenciasBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view, with its id kept for the error message.
    int id;
    // Lookups run in field order and stop at the first miss. If imageView159 and textView315 were
    // both absent, only imageView159 would be reported.
    missingId: {
      id = R.id.imageView159;
      ImageView imageView159 = rootView.findViewById(id);
      if (imageView159 == null) {
        break missingId;
      }

      id = R.id.imageView224;
      ImageView imageView224 = rootView.findViewById(id);
      if (imageView224 == null) {
        break missingId;
      }

      id = R.id.imageView225;
      ImageView imageView225 = rootView.findViewById(id);
      if (imageView225 == null) {
        break missingId;
      }

      id = R.id.progressBar31;
      ProgressBar progressBar31 = rootView.findViewById(id);
      if (progressBar31 == null) {
        break missingId;
      }

      id = R.id.recyclerViewAgencia;
      RecyclerView recyclerViewAgencia = rootView.findViewById(id);
      if (recyclerViewAgencia == null) {
        break missingId;
      }

      id = R.id.textView311;
      TextView textView311 = rootView.findViewById(id);
      if (textView311 == null) {
        break missingId;
      }

      id = R.id.textView315;
      TextView textView315 = rootView.findViewById(id);
      if (textView315 == null) {
        break missingId;
      }

      // The cast succeeds only for a ConstraintLayout root. Any other root type fails with
      // ClassCastException rather than the missing-view error.
      return new ActivityAgenciasBinding((ConstraintLayout) rootView, imageView159, imageView224,
          imageView225, progressBar31, recyclerViewAgencia, textView311, textView315);
    }
    // getResourceName turns the integer id into its package:type/entry name, so the message names
    // the view instead of a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
