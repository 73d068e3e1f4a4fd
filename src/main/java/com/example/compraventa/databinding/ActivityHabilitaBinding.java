/*
 * Wraps the activity_habilita layout in an object whose public fields give direct, typed access to
 * its seven required child views. inflate creates the tree and delegates to bind. bind checks
 * every ID in turn and either returns a complete holder or throws a NullPointerException naming
 * the first absent view. No state is kept beyond the final view references.
 */
package com.example.compraventa.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.example.compraventa.R;

public final class ActivityHabilitaBinding implements ViewBinding {
  /**
   * Top-level view. bind casts the given root to ConstraintLayout without a lookup, so a different
   * root type fails with ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as EditText, so callers can read and edit its text directly. If the layout places a
   * plain TextView under this ID, the cast in bind fails.
   */
  @NonNull
  public final EditText edtUsuario4;

  @NonNull
  public final ImageView imageView114;

  @NonNull
  public final TextView textView200;

  @NonNull
  public final TextView textView201;

  @NonNull
  public final TextView textView202;

  @NonNull
  public final TextView textView203;

  @NonNull
  public final TextView textView204;

  private ActivityHabilitaBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText edtUsuario4, @NonNull ImageView imageView114,
      @NonNull TextView textView200, @NonNull TextView textView201, @NonNull TextView textView202,
      @NonNull TextView textView203, @NonNull TextView textView204) {
    this.rootView = rootView;
    this.edtUsuario4 = edtUsuario4;
    this.imageView114 = imageView114;
    this.textView200 = textView200;
    this.textView201 = textView201;
    this.textView202 = textView202;
    this.textView203 = textView203;
    this.textView204 = textView204;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHabilitaBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is neither attached nor given container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHabilitaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is added by hand only when attachToParent is true, and that case needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.activity_habilita, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHabilitaBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.edtUsuario4;
      EditText edtUsuario4 = (EditText) rootView.findViewById(id);
      if (edtUsuario4 == null) {
        break missingId;
      }

      id = R.id.imageView114;
      ImageView imageView114 = (ImageView) rootView.findViewById(id);
      if (imageView114 == null) {
        break missingId;
      }

      id = R.id.textView200;
      TextView textView200 = (TextView) rootView.findViewById(id);
      if (textView200 == null) {
        break missingId;
      }

      id = R.id.textView201;
      TextView textView201 = (TextView) rootView.findViewById(id);
      if (textView201 == null) {
        break missingId;
      }

      id = R.id.textView202;
      TextView textView202 = (TextView) rootView.findViewById(id);
      if (textView202 == null) {
        break missingId;
      }

      id = R.id.textView203;
      TextView textView203 = (TextView) rootView.findViewById(id);
      if (textView203 == null) {
        break missingId;
      }

      id = R.id.textView204;
      TextView textView204 = (TextView) rootView.findViewById(id);
      if (textView204 == null) {
        break missingId;
      }

      // All seven lookups succeeded.
      return new ActivityHabilitaBinding((ConstraintLayout) rootView, edtUsuario4, imageView114,
          textView200, textView201, textView202, textView203, textView204);
    }
    // id still holds the failing lookup. For example, if textView202 is absent, edtUsuario4,
    // imageView114, textView200 and textView201 were found, and the message reports textView202.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
