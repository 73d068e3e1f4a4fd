/*
 * Gives typed access to the dialog_personalizado layout: a Button, two ImageViews, two
 * RadioButtons, a RadioGroup, a SeekBar and two TextViews under a ConstraintLayout root. inflate
 * builds the tree and bind resolves each view by ID, constructing the object only when all nine
 * are found; the first missing ID ends binding with a NullPointerException that names it.
 */
package com.example.compraventa.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.example.compraventa.R;

public final class DialogPersonalizadoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button button12;

  @NonNull
  public final ImageView imageView143;

  @NonNull
  public final ImageView imageView88;

  @NonNull
  public final RadioButton radioButton2;

  @NonNull
  public final RadioButton radioButton8;

  /**
   * Looked up on its own from the root, like the radio buttons; bind does not derive the buttons
   * from this group.
   */
  @NonNull
  public final RadioGroup rg;

  @NonNull
  public final SeekBar seekBar3;

  @NonNull
  public final TextView textView60;

  @NonNull
  public final TextView textView61;

  /**
   * Only bind calls this, once every lookup has returned a view.
   */
  private DialogPersonalizadoBinding(@NonNull ConstraintLayout rootView, @NonNull Button button12,
      @NonNull ImageView imageView143, @NonNull ImageView imageView88,
      @NonNull RadioButton radioButton2, @NonNull RadioButton radioButton8, @NonNull RadioGroup rg,
      @NonNull SeekBar seekBar3, @NonNull TextView textView60, @NonNull TextView textView61) {
    this.rootView = rootView;
    this.button12 = button12;
    this.imageView143 = imageView143;
    this.imageView88 = imageView88;
    this.radioButton2 = radioButton2;
    this.radioButton8 = radioButton8;
    this.rg = rg;
    this.seekBar3 = seekBar3;
    this.textView60 = textView60;
    this.textView61 = textView61;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPersonalizadoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent is used for layout parameters only; with attachToParent true the root is then added to
   * parent, so parent must be non-null.
   */
  @NonNull
  public static DialogPersonalizadoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_personalizado, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPersonalizadoBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Every step writes its ID to id before the search and breaks out on null, leaving id naming
    // the failure; with radioButton8 and seekBar3 both missing, the message names radioButton8
    // because it is searched first.
    missingId: {
      id = R.id.button12;
      // findViewById covers the whole tree below rootView, so views nested inside child groups are
      // still found here.
      Button button12 = rootView.findViewById(id);
      if (button12 == null) {
        break missingId;
      }

      id = R.id.imageView143;
      ImageView imageView143 = rootView.findViewById(id);
      if (imageView143 == null) {
        break missingId;
      }

      id = R.id.imageView88;
      ImageView imageView88 = rootView.findViewById(id);
      if (imageView88 == null) {
        break missingId;
      }

      id = R.id.radioButton2;
      RadioButton radioButton2 = rootView.findViewById(id);
      if (radioButton2 == null) {
        break missingId;
      }

      id = R.id.radioButton8;
      RadioButton radioButton8 = rootView.findViewById(id);
      if (radioButton8 == null) {
        break missingId;
      }

      id = R.id.rg;
      // The view under this ID must be a RadioGroup or subclass; another type makes the assignment
      // throw ClassCastException.
      RadioGroup rg = rootView.findViewById(id);
      if (rg == null) {
        break missingId;
      }

      id = R.id.seekBar3;
      SeekBar seekBar3 = rootView.findViewById(id);
      if (seekBar3 == null) {
        break missingId;
      }

      id = R.id.textView60;
      TextView textView60 = rootView.findViewById(id);
      if (textView60 == null) {
        break missingId;
      }

      id = R.id.textView61;
      TextView textView61 = rootView.findViewById(id);
      if (textView61 == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException after all nine
      // lookups succeeded.
      return new DialogPersonalizadoBinding((ConstraintLayout) rootView, button12, imageView143,
          imageView88, radioButton2, radioButton8, rg, seekBar3, textView60, textView61);
    }
    // getResourceName turns the numeric ID into a name, such as one ending in id/rg, for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
