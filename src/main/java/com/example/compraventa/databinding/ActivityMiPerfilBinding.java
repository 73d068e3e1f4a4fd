/*
 * Turns the activity_mi_perfil layout into one object that holds typed references to its views, so
 * callers can skip their own findViewById calls. Either inflate method builds the view tree and
 * then passes it to bind. bind looks up each view by id in a fixed order and, if all are found,
 * hands them to the private constructor. If any is missing it throws instead of returning a
 * half-filled object. The root view is stored twice, once as the private root and once as
 * fondoPerfil.
 */
package com.example.compraventa.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TabHost;
import android.widget.TabWidget;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.example.compraventa.R;

/**
 * Holds no state beyond the final view references set once in the constructor, so a binding stays
 * tied to the single view tree it was built from.
 */
public final class ActivityMiPerfilBinding implements ViewBinding {
  /**
   * The ConstraintLayout at the top of the inflated tree, returned by getRoot; the public field
   * fondoPerfil refers to the same instance.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CheckBox checkBox3;

  @NonNull
  public final CheckBox checkBox5;

  @NonNull
  public final CheckBox checkBox8;

  @NonNull
  public final CheckBox checkBox9;

  @NonNull
  public final EditText edtDni;

  @NonNull
  public final EditText edtDni10;

  @NonNull
  public final EditText edtDni11;

  @NonNull
  public final EditText edtDni14;

  @NonNull
  public final EditText edtDni2;

  @NonNull
  public final EditText edtDni4;

  @NonNull
  public final EditText edtDni7;

  @NonNull
  public final EditText edtDni8;

  @NonNull
  public final EditText edtDni9;

  @NonNull
  public final EditText edtPass;

  /**
   * Not looked up by id: bind casts the root itself, so this is the same object as rootView.
   */
  @NonNull
  public final ConstraintLayout fondoPerfil;

  @NonNull
  public final ImageView imageView107;

  @NonNull
  public final ImageView imageView212;

  @NonNull
  public final ImageView imageView73;

  @NonNull
  public final ImageView img;

  /**
   * The TabHost's tab bar and content area are found through the framework ids android.R.id.tabs
   * and android.R.id.tabcontent, which TabHost itself requires, and are bound as tabs and
   * tabcontent.
   */
  @NonNull
  public final TabHost tab;

  @NonNull
  public final ConstraintLayout tab1;

  @NonNull
  public final ConstraintLayout tab2;

  @NonNull
  public final ConstraintLayout tab3;

  /**
   * Bound through android.R.id.tabcontent rather than an app id, because TabHost looks up its
   * content frame by that framework id.
   */
  @NonNull
  public final FrameLayout tabcontent;

  /**
   * Bound through android.R.id.tabs, the framework id TabHost uses to find its tab strip.
   */
  @NonNull
  public final TabWidget tabs;

  @NonNull
  public final TextView textView103;

  @NonNull
  public final TextView textView151;

  @NonNull
  public final TextView textView80;

  @NonNull
  public final TextView txtComer10;

  @NonNull
  public final TextView txtComer13;

  @NonNull
  public final TextView txtComer14;

  @NonNull
  public final TextView txtComer15;

  @NonNull
  public final TextView txtComer16;

  @NonNull
  public final TextView txtComer17;

  @NonNull
  public final TextView txtComer18;

  @NonNull
  public final TextView txtComer20;

  @NonNull
  public final TextView txtComer21;

  @NonNull
  public final TextView txtComer27;

  @NonNull
  public final TextView txtComer4;

  @NonNull
  public final TextView txtComer6;

  @NonNull
  public final TextView txtComer7;

  @NonNull
  public final TextView txtComer9;

  /**
   * Private, so bind is the only way to build an instance, and every argument it passes has
   * already passed a null check.
   */
  private ActivityMiPerfilBinding(@NonNull ConstraintLayout rootView, @NonNull CheckBox checkBox3,
      @NonNull CheckBox checkBox5, @NonNull CheckBox checkBox8, @NonNull CheckBox checkBox9,
      @NonNull EditText edtDni, @NonNull EditText edtDni10, @NonNull EditText edtDni11,
      @NonNull EditText edtDni14, @NonNull EditText edtDni2, @NonNull EditText edtDni4,
      @NonNull EditText edtDni7, @NonNull EditText edtDni8, @NonNull EditText edtDni9,
      @NonNull EditText edtPass, @NonNull ConstraintLayout fondoPerfil,
      @NonNull ImageView imageView107, @NonNull ImageView imageView212,
      @NonNull ImageView imageView73, @NonNull ImageView img, @NonNull TabHost tab,
      @NonNull ConstraintLayout tab1, @NonNull ConstraintLayout tab2,
      @NonNull ConstraintLayout tab3, @NonNull FrameLayout tabcontent, @NonNull TabWidget tabs,
      @NonNull TextView textView103, @NonNull TextView textView151, @NonNull TextView textView80,
      @NonNull TextView txtComer10, @NonNull TextView txtComer13, @NonNull TextView txtComer14,
      @NonNull TextView txtComer15, @NonNull TextView txtComer16, @NonNull TextView txtComer17,
      @NonNull TextView txtComer18, @NonNull TextView txtComer20, @NonNull TextView txtComer21,
      @NonNull TextView txtComer27, @NonNull TextView txtComer4, @NonNull TextView txtComer6,
      @NonNull TextView txtComer7, @NonNull TextView txtComer9) {
    this.rootView = rootView;
    this.checkBox3 = checkBox3;
    this.checkBox5 = checkBox5;
    this.checkBox8 = checkBox8;
    this.checkBox9 = checkBox9;
    this.edtDni = edtDni;
    this.edtDni10 = edtDni10;
    this.edtDni11 = edtDni11;
    this.edtDni14 = edtDni14;
    this.edtDni2 = edtDni2;
    this.edtDni4 = edtDni4;
    this.edtDni7 = edtDni7;
    this.edtDni8 = edtDni8;
    this.edtDni9 = edtDni9;
    this.edtPass = edtPass;
    this.fondoPerfil = fondoPerfil;
    this.imageView107 = imageView107;
    this.imageView212 = imageView212;
    this.imageView73 = imageView73;
    this.img = img;
    this.tab = tab;
    this.tab1 = tab1;
    this.tab2 = tab2;
    this.tab3 = tab3;
    this.tabcontent = tabcontent;
    this.tabs = tabs;
    this.textView103 = textView103;
    this.textView151 = textView151;
    this.textView80 = textView80;
    this.txtComer10 = txtComer10;
    this.txtComer13 = txtComer13;
    this.txtComer14 = txtComer14;
    this.txtComer15 = txtComer15;
    this.txtComer16 = txtComer16;
    this.txtComer17 = txtComer17;
    this.txtComer18 = txtComer18;
    this.txtComer20 = txtComer20;
    this.txtComer21 = txtComer21;
    this.txtComer27 = txtComer27;
    this.txtComer4 = txtComer4;
    this.txtComer6 = txtComer6;
    this.txtComer7 = txtComer7;
    this.txtComer9 = txtComer9;
  }

  /**
   * Narrows the ViewBinding return type to ConstraintLayout, since bind has already cast the root
   * to that class.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Creates a detached tree: no parent is used for layout params and nothing is attached.
   */
  @NonNull
  public static ActivityMiPerfilBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * If attachToParent is true, parent must be non-null, because it is used directly to add the new
   * root.
   */
  @NonNull
  public static ActivityMiPerfilBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot set to false lets the inflater build layout params from the
    // parent without attaching yet, so attaching can be done explicitly below.
    View root = inflater.inflate(R.layout.activity_mi_perfil, parent, false);
    // With attachToParent false the root stays detached and the caller must add it to a hierarchy
    // itself.
    if (attachToParent) {
      parent.addView(root);
    }
    // The binding is built only after any attach, so a lookup failure in bind throws with the root
    // possibly already added to parent.
    return bind(root);
  }

  /**
   * Accepts an already inflated view, for example one built elsewhere from the same layout, and
   * its root must be a ConstraintLayout or the casts below fail with a ClassCastException.
   */
  @NonNull
  public static ActivityMiPerfilBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // Each lookup writes its id to id before searching, so when a search returns null and the
    // block is left early, id still names the view that was missing.
    missingId: {
      // findViewById searches rootView and all its descendants, so a view anywhere in the tree
      // satisfies the check.
      id = R.id.checkBox3;
      CheckBox checkBox3 = rootView.findViewById(id);
      if (checkBox3 == null) {
        break missingId;
      }

      id = R.id.checkBox5;
      CheckBox checkBox5 = rootView.findViewById(id);
      if (checkBox5 == null) {
        break missingId;
      }

      id = R.id.checkBox8;
      CheckBox checkBox8 = rootView.findViewById(id);
      if (checkBox8 == null) {
        break missingId;
      }

      id = R.id.checkBox9;
      CheckBox checkBox9 = rootView.findViewById(id);
      if (checkBox9 == null) {
        break missingId;
      }

      id = R.id.edtDni;
      EditText edtDni = rootView.findViewById(id);
      if (edtDni == null) {
        break missingId;
      }

      id = R.id.edtDni10;
      EditText edtDni10 = rootView.findViewById(id);
      if (edtDni10 == null) {
        break missingId;
      }

      id = R.id.edtDni11;
      EditText edtDni11 = rootView.findViewById(id);
      if (edtDni11 == null) {
        break missingId;
      }

      id = R.id.edtDni14;
      EditText edtDni14 = rootView.findViewById(id);
      if (edtDni14 == null) {
        break missingId;
      }

      id = R.id.edtDni2;
      EditText edtDni2 = rootView.findViewById(id);
      if (edtDni2 == null) {
        break missingId;
      }

      id = R.id.edtDni4;
      EditText edtDni4 = rootView.findViewById(id);
      if (edtDni4 == null) {
        break missingId;
      }

      id = R.id.edtDni7;
      EditText edtDni7 = rootView.findViewById(id);
      if (edtDni7 == null) {
        break missingId;
      }

      id = R.id.edtDni8;
      EditText edtDni8 = rootView.findViewById(id);
      if (edtDni8 == null) {
        break missingId;
      }

      id = R.id.edtDni9;
      EditText edtDni9 = rootView.findViewById(id);
      if (edtDni9 == null) {
        break missingId;
      }

      id = R.id.edtPass;
      EditText edtPass = rootView.findViewById(id);
      if (edtPass == null) {
        break missingId;
      }

      // No lookup and no null check here; id keeps the previous value, which is harmless because
      // no break follows this step.
      ConstraintLayout fondoPerfil = (ConstraintLayout) rootView;

      id = R.id.imageView107;
      ImageView imageView107 = rootView.findViewById(id);
      if (imageView107 == null) {
        break missingId;
      }

      id = R.id.imageView212;
      ImageView imageView212 = rootView.findViewById(id);
      if (imageView212 == null) {
        break missingId;
      }

      id = R.id.imageView73;
      ImageView imageView73 = rootView.findViewById(id);
      if (imageView73 == null) {
        break missingId;
      }

      id = R.id.img;
      ImageView img = rootView.findViewById(id);
      if (img == null) {
        break missingId;
      }

      id = R.id.tab;
      TabHost tab = rootView.findViewById(id);
      if (tab == null) {
        break missingId;
      }

      id = R.id.tab1;
      ConstraintLayout tab1 = rootView.findViewById(id);
      if (tab1 == null) {
        break missingId;
      }

      id = R.id.tab2;
      ConstraintLayout tab2 = rootView.findViewById(id);
      if (tab2 == null) {
        break missingId;
      }

      id = R.id.tab3;
      ConstraintLayout tab3 = rootView.findViewById(id);
      if (tab3 == null) {
        break missingId;
      }

      // Framework ids from android.R are used here instead of the app's R, matching what TabHost
      // needs.
      id = android.R.id.tabcontent;
      FrameLayout tabcontent = rootView.findViewById(id);
      if (tabcontent == null) {
        break missingId;
      }

      id = android.R.id.tabs;
      TabWidget tabs = rootView.findViewById(id);
      if (tabs == null) {
        break missingId;
      }

      id = R.id.textView103;
      TextView textView103 = rootView.findViewById(id);
      if (textView103 == null) {
        break missingId;
      }

      id = R.id.textView151;
      TextView textView151 = rootView.findViewById(id);
      if (textView151 == null) {
        break missingId;
      }

      id = R.id.textView80;
      TextView textView80 = rootView.findViewById(id);
      if (textView80 == null) {
        break missingId;
      }

      id = R.id.txtComer10;
      TextView txtComer10 = rootView.findViewById(id);
      if (txtComer10 == null) {
        break missingId;
      }

      id = R.id.txtComer13;
      TextView txtComer13 = rootView.findViewById(id);
      if (txtComer13 == null) {
        break missingId;
      }

      id = R.id.txtComer14;
      TextView txtComer14 = rootView.findViewById(id);
      if (txtComer14 == null) {
        break missingId;
      }

      id = R.id.txtComer15;
      TextView txtComer15 = rootView.findViewById(id);
      if (txtComer15 == null) {
        break missingId;
      }

      id = R.id.txtComer16;
      TextView txtComer16 = rootView.findViewById(id);
      if (txtComer16 == null) {
        break missingId;
      }

      id = R.id.txtComer17;
      TextView txtComer17 = rootView.findViewById(id);
      if (txtComer17 == null) {
        break missingId;
      }

      id = R.id.txtComer18;
      TextView txtComer18 = rootView.findViewById(id);
      if (txtComer18 == null) {
        break missingId;
      }

      id = R.id.txtComer20;
      TextView txtComer20 = rootView.findViewById(id);
      if (txtComer20 == null) {
        break missingId;
      }

      id = R.id.txtComer21;
      TextView txtComer21 = rootView.findViewById(id);
      if (txtComer21 == null) {
        break missingId;
      }

      id = R.id.txtComer27;
      TextView txtComer27 = rootView.findViewById(id);
      if (txtComer27 == null) {
        break missingId;
      }

      id = R.id.txtComer4;
      TextView txtComer4 = rootView.findViewById(id);
      if (txtComer4 == null) {
        break missingId;
      }

      id = R.id.txtComer6;
      TextView txtComer6 = rootView.findViewById(id);
      if (txtComer6 == null) {
        break missingId;
      }

      id = R.id.txtComer7;
      TextView txtComer7 = rootView.findViewById(id);
      if (txtComer7 == null) {
        break missingId;
      }

      id = R.id.txtComer9;
      TextView txtComer9 = rootView.findViewById(id);
      if (txtComer9 == null) {
        break missingId;
      }

      // Reached only when every lookup above returned non-null; the root is cast again for the
      // rootView argument.
      return new ActivityMiPerfilBinding((ConstraintLayout) rootView, checkBox3, checkBox5,
          checkBox8, checkBox9, edtDni, edtDni10, edtDni11, edtDni14, edtDni2, edtDni4, edtDni7,
          edtDni8, edtDni9, edtPass, fondoPerfil, imageView107, imageView212, imageView73, img, tab,
          tab1, tab2, tab3, tabcontent, tabs, textView103, textView151, textView80, txtComer10,
          txtComer13, txtComer14, txtComer15, txtComer16, txtComer17, txtComer18, txtComer20,
          txtComer21, txtComer27, txtComer4, txtComer6, txtComer7, txtComer9);
    }
    // Turns the numeric id into its full resource name; if checkBox3 is found but checkBox5 is
    // not, id is R.id.checkBox5 and the name has the form package:id/checkBox5.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown rather than returning null, so a layout that lacks a required id fails at bind time
    // with the id named in the message.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
