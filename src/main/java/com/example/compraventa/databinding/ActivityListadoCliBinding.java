/*
 * Binds the views of the activity_listado_cli layout to typed fields: two text fields, five
 * images, a progress bar, a list, a spinner and two text views. inflate builds the tree from that
 * layout and passes its root to bind. bind looks up all twelve children by id in a fixed order and
 * either builds the holder through the private constructor or throws for the first one missing.
 * The fields are final and set once, so a holder keeps pointing at the views found when bind ran.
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

/**
 * Instances exist only through bind, since the constructor is private; callers read the views
 * straight from the public fields.
 */
public final class ActivityListadoCliBinding implements ViewBinding {
  /**
   * Held privately and exposed through getRoot, as the ViewBinding interface requires.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText etBuscar;

  @NonNull
  public final EditText etBuscar6;

  @NonNull
  public final ImageView imageView166;

  @NonNull
  public final ImageView imageView190;

  @NonNull
  public final ImageView imageView208;

  @NonNull
  public final ImageView imageView61;

  @NonNull
  public final ImageView imageView79;

  @NonNull
  public final ProgressBar progressBar5;

  @NonNull
  public final RecyclerView rvLista;

  @NonNull
  public final Spinner spinner25;

  @NonNull
  public final TextView textView124;

  @NonNull
  public final TextView textView332;

  private ActivityListadoCliBinding(@NonNull ConstraintLayout rootView, @NonNull EditText etBuscar,
      @NonNull EditText etBuscar6, @NonNull ImageView imageView166,
      @NonNull ImageView imageView190, @NonNull ImageView imageView208,
      @NonNull ImageView imageView61, @NonNull ImageView imageView79,
      @NonNull ProgressBar progressBar5, @NonNull RecyclerView rvLista,
      @NonNull Spinner spinner25, @NonNull TextView textView124, @NonNull TextView textView332) {
    this.rootView = rootView;
    this.etBuscar = etBuscar;
    this.etBuscar6 = etBuscar6;
    this.imageView166 = imageView166;
    this.imageView190 = imageView190;
    this.imageView208 = imageView208;
    this.imageView61 = imageView61;
    this.imageView79 = imageView79;
    this.progressBar5 = progressBar5;
    this.rvLista = rvLista;
    this.spinner25 = spinner25;
    this.textView124 = textView124;
    this.textView332 = textView332;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityListadoCliBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Attach is passed as false to the inflater so that its return value is the layout root, not the
   * parent. The root is then added by hand when attachToParent is set. A null parent with
   * attachToParent true fails at addView.
   */
  @NonNull
  public static ActivityListadoCliBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_listado_cli, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityListadoCliBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error below.
    int id;
    missingId: {
      id = R.id.etBuscar;
      // findViewById searches the root and all its descendants and returns null when no view has
      // the id. The result is cast to the variable's type, so a view of another class under this
      // id throws ClassCastException rather than reaching the missing-view error.
      EditText etBuscar = rootView.findViewById(id);
      if (etBuscar == null) {
        break missingId;
      }

      id = R.id.etBuscar6;
      EditText etBuscar6 = rootView.findViewById(id);
      if (etBuscar6 == null) {
        break missingId;
      }

      id = R.id.imageView166;
      ImageView imageView166 = rootView.findViewById(id);
      if (imageView166 == null) {
        break missingId;
      }

      id = R.id.imageView190;
      ImageView imageView190 = rootView.findViewById(id);
      if (imageView190 == null) {
        break missingId;
      }

      id = R.id.imageView208;
      ImageView imageView208 = rootView.findViewById(id);
      if (imageView208 == null) {
        break missingId;
      }

      id = R.id.imageView61;
      ImageView imageView61 = rootView.findViewById(id);
      if (imageView61 == null) {
        break missingId;
      }

      id = R.id.imageView79;
      ImageView imageView79 = rootView.findViewById(id);
      if (imageView79 == null) {
        break missingId;
      }

      id = R.id.progressBar5;
      ProgressBar progressBar5 = rootView.findViewById(id);
      if (progressBar5 == null) {
        break missingId;
      }

      id = R.id.rvLista;
      RecyclerView rvLista = rootView.findViewById(id);
      if (rvLista == null) {
        break missingId;
      }

      id = R.id.spinner25;
      Spinner spinner25 = rootView.findViewById(id);
      if (spinner25 == null) {
        break missingId;
      }

      id = R.id.textView124;
      TextView textView124 = rootView.findViewById(id);
      if (textView124 == null) {
        break missingId;
      }

      id = R.id.textView332;
      TextView textView332 = rootView.findViewById(id);
      if (textView332 == null) {
        break missingId;
      }

      // All twelve lookups succeeded; the root is cast to ConstraintLayout, which throws
      // ClassCastException for any other root type.
      return new ActivityListadoCliBinding((ConstraintLayout) rootView, etBuscar, etBuscar6,
          imageView166, imageView190, imageView208, imageView61, imageView79, progressBar5,
          rvLista, spinner25, textView124, textView332);
    }
    // Names the first id in lookup order that was not found. For example, with etBuscar6 and
    // spinner25 both missing, the message reports etBuscar6, and spinner25 is never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
