/*
 * Binds the views of the activity_comentarios layout to typed fields. inflate builds the view tree
 * without letting the inflater attach it, optionally adds it to a parent, and passes the root to
 * bind. bind looks up nine child ids in order and creates an instance only if all are found. The
 * layout root must be a ConstraintLayout, since bind casts it when building the instance.
 */
package com.example.compraventa.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.example.compraventa.R;

public final class ActivityComentariosBinding implements ViewBinding {
  /**
   * Top view of the layout as passed to bind. Unlike the nine public fields, it is not found by
   * id; it is the view that was searched.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final EditText etTexto;

  @NonNull
  public final ImageView imageView149;

  @NonNull
  public final ImageView imageView67;

  @NonNull
  public final ImageView imageView91;

  @NonNull
  public final ProgressBar progressBar11;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView textView184;

  @NonNull
  public final TextView textView31;

  private ActivityComentariosBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout constraintLayout, @NonNull EditText etTexto,
      @NonNull ImageView imageView149, @NonNull ImageView imageView67,
      @NonNull ImageView imageView91, @NonNull ProgressBar progressBar11,
      @NonNull RecyclerView recyclerView, @NonNull TextView textView184,
      @NonNull TextView textView31) {
    this.rootView = rootView;
    this.constraintLayout = constraintLayout;
    this.etTexto = etTexto;
    this.imageView149 = imageView149;
    this.imageView67 = imageView67;
    this.imageView91 = imageView91;
    this.progressBar11 = progressBar11;
    this.recyclerView = recyclerView;
    this.textView184 = textView184;
    this.textView31 = textView31;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityComentariosBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's own layout params from the XML are not applied until it is added
    // to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityComentariosBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the inflated root, not the parent, is returned and handed to
    // bind.
    View root = inflater.inflate(R.layout.activity_comentarios, parent, false);
    // parent must be non-null when attachToParent is true, since it is dereferenced here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityComentariosBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its id.
    int id;
    // A failed check breaks out with id holding the id just searched. For example, if
    // progressBar11 is absent, the first five lookups succeed and the message names progressBar11.
    missingId: {
      id = R.id.constraintLayout;
      ConstraintLayout constraintLayout = rootView.findViewById(id);
      if (constraintLayout == null) {
        break missingId;
      }

      id = R.id.etTexto;
      EditText etTexto = rootView.findViewById(id);
      if (etTexto == null) {
        break missingId;
      }

      id = R.id.imageView149;
      ImageView imageView149 = rootView.findViewById(id);
      if (imageView149 == null) {
        break missingId;
      }

      id = R.id.imageView67;
      ImageView imageView67 = rootView.findViewById(id);
      if (imageView67 == null) {
        break missingId;
      }

      id = R.id.imageView91;
      ImageView imageView91 = rootView.findViewById(id);
      if (imageView91 == null) {
        break missingId;
      }

      id = R.id.progressBar11;
      ProgressBar progressBar11 = rootView.findViewById(id);
      if (progressBar11 == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.textView184;
      TextView textView184 = rootView.findViewById(id);
      if (textView184 == null) {
        break missingId;
      }

      id = R.id.textView31;
      TextView textView31 = rootView.findViewById(id);
      if (textView31 == null) {
        break missingId;
      }

      // Only reached when all nine lookups returned views. A root that is not a ConstraintLayout
      // throws ClassCastException here, after the lookups.
      return new ActivityComentariosBinding((ConstraintLayout) rootView, constraintLayout, etTexto,
          imageView149, imageView67, imageView91, progressBar11, recyclerView, textView184,
          textView31);
    }
    // getResourceName gives the readable package:id/entry form of the failing id for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
