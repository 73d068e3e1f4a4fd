/*
 * Gives typed access to the views of the activity_negocios layout. inflate builds the layout,
 * optionally attaches it to a parent, and passes the root to bind. bind finds each child by id in
 * a fixed order, stopping at the first one that is missing, and hands them all to the private
 * constructor, which stores them in final fields. One field, fondoneg, is the root itself rather
 * than a child: bind takes it from a cast instead of a lookup, so it and getRoot return the same
 * object.
 */
package com.example.compraventa.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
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

public final class ActivityNegociosBinding implements ViewBinding {
  /**
   * The ConstraintLayout passed to bind; getRoot returns it, and fondoneg refers to the same
   * object.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText etBuscar3;

  @NonNull
  public final EditText etBuscar5;

  /**
   * The same object as rootView. bind casts the root to get it rather than searching, so it exists
   * whenever that cast succeeds.
   */
  @NonNull
  public final ConstraintLayout fondoneg;

  @NonNull
  public final ImageView imageView16;

  @NonNull
  public final ImageView imageView168;

  @NonNull
  public final ImageView imageView189;

  @NonNull
  public final ImageView imageView193;

  @NonNull
  public final ImageView imageView222;

  @NonNull
  public final ImageView imageView69;

  @NonNull
  public final ProgressBar progressBar4;

  @NonNull
  public final RecyclerView rvNegocio;

  @NonNull
  public final Spinner spinner18;

  @NonNull
  public final TextView textView123;

  @NonNull
  public final TextView textView254;

  @NonNull
  public final TextView textView258;

  @NonNull
  public final TextView textView333;

  @NonNull
  public final TextView textView47;

  /**
   * Only bind calls this, once every lookup has succeeded. Argument order must match bind's call
   * exactly, because the six ImageViews and five TextViews share types and a swap would still
   * compile.
   */
  private ActivityNegociosBinding(@NonNull ConstraintLayout rootView, @NonNull EditText etBuscar3,
      @NonNull EditText etBuscar5, @NonNull ConstraintLayout fondoneg,
      @NonNull ImageView imageView16, @NonNull ImageView imageView168,
      @NonNull ImageView imageView189, @NonNull ImageView imageView193,
      @NonNull ImageView imageView222, @NonNull ImageView imageView69,
      @NonNull ProgressBar progressBar4, @NonNull RecyclerView rvNegocio,
      @NonNull Spinner spinner18, @NonNull TextView textView123, @NonNull TextView textView254,
      @NonNull TextView textView258, @NonNull TextView textView333, @NonNull TextView textView47) {
    this.rootView = rootView;
    this.etBuscar3 = etBuscar3;
    this.etBuscar5 = etBuscar5;
    this.fondoneg = fondoneg;
    this.imageView16 = imageView16;
    this.imageView168 = imageView168;
    this.imageView189 = imageView189;
    this.imageView193 = imageView193;
    this.imageView222 = imageView222;
    this.imageView69 = imageView69;
    this.progressBar4 = progressBar4;
    this.rvNegocio = rvNegocio;
    this.spinner18 = spinner18;
    this.textView123 = textView123;
    this.textView254 = textView254;
    this.textView258 = textView258;
    this.textView333 = textView333;
    this.textView47 = textView47;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // The layout root, the view that callers show or attach; every other field except fondoneg is
    // a descendant of it.
    return rootView;
  }

  @NonNull
  public static ActivityNegociosBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no container LayoutParams and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNegociosBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach=false is always passed so that attaching happens below only on request; the parent
    // still supplies LayoutParams for the root.
    View root = inflater.inflate(R.layout.activity_negocios, parent, false);
    // parent must be non-null when attachToParent is true, otherwise addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind checks all required views immediately, so a layout missing an id fails at inflation.
    return bind(root);
  }

  @NonNull
  public static ActivityNegociosBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // id keeps the last id tried, so a break carries it out to the error message. For example, if
    // etBuscar3 is found but etBuscar5 is missing, the message names etBuscar5 and nothing after
    // it is searched.
    missingId: {
      id = R.id.etBuscar3;
      EditText etBuscar3 = rootView.findViewById(id);
      if (etBuscar3 == null) {
        break missingId;
      }

      id = R.id.etBuscar5;
      EditText etBuscar5 = rootView.findViewById(id);
      if (etBuscar5 == null) {
        break missingId;
      }

      // The root carries this id, so no lookup or null check is needed. The cast runs after the
      // two EditText lookups but before the rest, so a root of another type throws
      // ClassCastException at this point.
      ConstraintLayout fondoneg = (ConstraintLayout) rootView;

      id = R.id.imageView16;
      ImageView imageView16 = rootView.findViewById(id);
      if (imageView16 == null) {
        break missingId;
      }

      id = R.id.imageView168;
      ImageView imageView168 = rootView.findViewById(id);
      if (imageView168 == null) {
        break missingId;
      }

      id = R.id.imageView189;
      ImageView imageView189 = rootView.findViewById(id);
      if (imageView189 == null) {
        break missingId;
      }

      id = R.id.imageView193;
      ImageView imageView193 = rootView.findViewById(id);
      if (imageView193 == null) {
        break missingId;
      }

      id = R.id.imageView222;
      ImageView imageView222 = rootView.findViewById(id);
      if (imageView222 == null) {
        break missingId;
      }

      id = R.id.imageView69;
      ImageView imageView69 = rootView.findViewById(id);
      if (imageView69 == null) {
        break missingId;
      }

      id = R.id.progressBar4;
      ProgressBar progressBar4 = rootView.findViewById(id);
      if (progressBar4 == null) {
        break missingId;
      }

      id = R.id.rvNegocio;
      RecyclerView rvNegocio = rootView.findViewById(id);
      if (rvNegocio == null) {
        break missingId;
      }

      id = R.id.spinner18;
      Spinner spinner18 = rootView.findViewById(id);
      if (spinner18 == null) {
        break missingId;
      }

      id = R.id.textView123;
      TextView textView123 = rootView.findViewById(id);
      if (textView123 == null) {
        break missingId;
      }

      id = R.id.textView254;
      TextView textView254 = rootView.findViewById(id);
      if (textView254 == null) {
        break missingId;
      }

      id = R.id.textView258;
      TextView textView258 = rootView.findViewById(id);
      if (textView258 == null) {
        break missingId;
      }

      id = R.id.textView333;
      TextView textView333 = rootView.findViewById(id);
      if (textView333 == null) {
        break missingId;
      }

      id = R.id.textView47;
      TextView textView47 = rootView.findViewById(id);
      if (textView47 == null) {
        break missingId;
      }

      // All 16 lookups succeeded; the second cast of rootView cannot fail because the one above
      // already succeeded.
      return new ActivityNegociosBinding((ConstraintLayout) rootView, etBuscar3, etBuscar5,
          fondoneg, imageView16, imageView168, imageView189, imageView193, imageView222, imageView69,
          progressBar4, rvNegocio, spinner18, textView123, textView254, textView258, textView333,
          textView47);
    }
    // Converts the failing numeric id into its resource name for a readable message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws rather than returning null, so no partly filled binding escapes.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
