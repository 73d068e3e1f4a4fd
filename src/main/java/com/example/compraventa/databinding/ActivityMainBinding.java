/*
 * Binds the views of the activity_main layout to typed fields: a button, a check box, two text
 * fields, three images of which one is a CircularImageView, and five text views. inflate builds
 * the tree from that layout and passes its root to bind. bind finds each child by id in a fixed
 * order and builds the holder, or throws naming the first id not found.
 */
package com.example.compraventa.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.example.compraventa.R;
import com.mikhaellopez.circularimageview.CircularImageView;

/**
 * Fields are public and final. The private constructor is reached only from bind, after every
 * lookup has returned a view.
 */
public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnReg;

  @NonNull
  public final CheckBox checkBox4;

  @NonNull
  public final EditText edtPassword;

  @NonNull
  public final EditText edtUsuario;

  @NonNull
  public final ImageView imageView24;

  @NonNull
  public final ImageView imageView241;

  @NonNull
  public final CircularImageView imageView6;

  @NonNull
  public final TextView textView225;

  @NonNull
  public final TextView textView235;

  @NonNull
  public final TextView textView46;

  @NonNull
  public final TextView textView64;

  @NonNull
  public final TextView txtComer;

  private ActivityMainBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnReg,
      @NonNull CheckBox checkBox4, @NonNull EditText edtPassword, @NonNull EditText edtUsuario,
      @NonNull ImageView imageView24, @NonNull ImageView imageView241,
      @NonNull CircularImageView imageView6, @NonNull TextView textView225,
      @NonNull TextView textView235, @NonNull TextView textView46, @NonNull TextView textView64,
      @NonNull TextView txtComer) {
    this.rootView = rootView;
    this.btnReg = btnReg;
    this.checkBox4 = checkBox4;
    this.edtPassword = edtPassword;
    this.edtUsuario = edtUsuario;
    this.imageView24 = imageView24;
    this.imageView241 = imageView241;
    this.imageView6 = imageView6;
    this.textView225 = textView225;
    this.textView235 = textView235;
    this.textView46 = textView46;
    this.textView64 = textView64;
    this.txtComer = txtComer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Attach is always false for the inflater, so it returns the layout root that bind needs instead
   * of the parent. The root is added with addView only when attachToParent is set, and that
   * requires a non-null parent.
   */
  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error below.
    int id;
    missingId: {
      id = R.id.btnReg;
      // findViewById searches the root and its whole subtree and returns null for an unknown id.
      // The result is cast to the variable's type, so a view of another class under this id throws
      // ClassCastException.
      Button btnReg = rootView.findViewById(id);
      if (btnReg == null) {
        break missingId;
      }

      id = R.id.checkBox4;
      CheckBox checkBox4 = rootView.findViewById(id);
      if (checkBox4 == null) {
        break missingId;
      }

      id = R.id.edtPassword;
      EditText edtPassword = rootView.findViewById(id);
      if (edtPassword == null) {
        break missingId;
      }

      id = R.id.edtUsuario;
      EditText edtUsuario = rootView.findViewById(id);
      if (edtUsuario == null) {
        break missingId;
      }

      id = R.id.imageView24;
      ImageView imageView24 = rootView.findViewById(id);
      if (imageView24 == null) {
        break missingId;
      }

      id = R.id.imageView241;
      ImageView imageView241 = rootView.findViewById(id);
      if (imageView241 == null) {
        break missingId;
      }

      id = R.id.imageView6;
      // Requires the view under this id to be a CircularImageView; a plain ImageView here would
      // fail the cast rather than count as missing.
      CircularImageView imageView6 = rootView.findViewById(id);
      if (imageView6 == null) {
        break missingId;
      }

      id = R.id.textView225;
      TextView textView225 = rootView.findViewById(id);
      if (textView225 == null) {
        break missingId;
      }

      id = R.id.textView235;
      TextView textView235 = rootView.findViewById(id);
      if (textView235 == null) {
        break missingId;
      }

      id = R.id.textView46;
      TextView textView46 = rootView.findViewById(id);
      if (textView46 == null) {
        break missingId;
      }

      id = R.id.textView64;
      TextView textView64 = rootView.findViewById(id);
      if (textView64 == null) {
        break missingId;
      }

      id = R.id.txtComer;
      TextView txtComer = rootView.findViewById(id);
      if (txtComer == null) {
        break missingId;
      }

      // All twelve lookups succeeded; casting the root throws ClassCastException if it is not a
      // ConstraintLayout.
      return new ActivityMainBinding((ConstraintLayout) rootView, btnReg, checkBox4, edtPassword,
          edtUsuario, imageView24, imageView241, imageView6, textView225, textView235, textView46,
          textView64, txtComer);
    }
    // Names the first id in lookup order that failed. For example, with checkBox4 and txtComer
    // both missing, only checkBox4 is reported, because the block is left at the first null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
