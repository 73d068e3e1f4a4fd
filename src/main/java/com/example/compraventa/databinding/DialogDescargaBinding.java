/*
 * Gives typed access to the dialog_descarga layout, whose root is a LinearLayout holding a Button,
 * a ProgressBar and a TextView. bind finds the three by ID and builds the object only when all
 * exist, throwing a NullPointerException that names the first missing ID.
 */
package com.example.compraventa.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.example.compraventa.R;

public final class DialogDescargaBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnCancelar;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView textStatus;

  /**
   * Only bind calls this, after each lookup returned a view.
   */
  private DialogDescargaBinding(@NonNull LinearLayout rootView, @NonNull Button btnCancelar,
      @NonNull ProgressBar progressBar, @NonNull TextView textStatus) {
    this.rootView = rootView;
    this.btnCancelar = btnCancelar;
    this.progressBar = progressBar;
    this.textStatus = textStatus;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDescargaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent supplies layout parameters; attachToParent true adds the root to it afterwards, which
   * needs parent to be non-null.
   */
  @NonNull
  public static DialogDescargaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_descarga, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDescargaBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // The order of lookups decides the error: with btnCancelar and textStatus both absent, only
      // btnCancelar is named.
      id = R.id.btnCancelar;
      Button btnCancelar = rootView.findViewById(id);
      if (btnCancelar == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.textStatus;
      TextView textStatus = rootView.findViewById(id);
      if (textStatus == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException even though all
      // three views were found.
      return new DialogDescargaBinding((LinearLayout) rootView, btnCancelar, progressBar,
          textStatus);
    }
    // Converts the failed ID held in id to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
