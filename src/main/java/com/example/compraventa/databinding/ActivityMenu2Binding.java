/*
 * Binds the views of the activity_menu2 layout to one object of typed, final fields. Either
 * inflate method builds the view tree from the layout resource and hands its root to bind. bind
 * looks up each required view by ID, in a fixed order, and stops at the first one it cannot find
 * by throwing an exception that names that ID. Once built, the object only holds references: no
 * field is reassigned, and getRoot returns the same top-level layout that bind received.
 */
package com.example.compraventa.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TabHost;
import android.widget.TabWidget;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.example.compraventa.R;

/**
 * Only bind can create an instance, so any instance a caller holds has all of its fields set to
 * views found in one inflated tree.
 */
public final class ActivityMenu2Binding implements ViewBinding {
  /**
   * The top-level layout of the tree, and the same object as fondoMenu2, because bind casts the
   * one rootView argument into both.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnEnviar6;

  @NonNull
  public final CheckBox checkBox13;

  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final EditText etBuscarPro2;

  @NonNull
  public final EditText etTexto3;

  @NonNull
  public final EditText etTexto9;

  /**
   * The root itself rather than a child, so bind never looks it up by ID and never checks it for
   * null.
   */
  @NonNull
  public final ConstraintLayout fondoMenu2;

  @NonNull
  public final ImageView imageView10;

  @NonNull
  public final ImageView imageView101;

  @NonNull
  public final ImageView imageView147;

  @NonNull
  public final ImageView imageView152;

  @NonNull
  public final ImageView imageView21;

  @NonNull
  public final ImageView imageView210;

  @NonNull
  public final ImageView imageView52;

  @NonNull
  public final ImageView imageView78;

  @NonNull
  public final ProgressBar progressBar18;

  @NonNull
  public final RecyclerView rv1;

  @NonNull
  public final RecyclerView rv2;

  @NonNull
  public final RecyclerView rvChat2;

  @NonNull
  public final RecyclerView rvLista;

  @NonNull
  public final Spinner spinner13;

  @NonNull
  public final ConstraintLayout tab1;

  @NonNull
  public final ConstraintLayout tab2;

  @NonNull
  public final ConstraintLayout tab3;

  @NonNull
  public final ConstraintLayout tab4;

  /**
   * tabcontent and tabs are found by platform IDs from android.R, while tabhost uses the app's own
   * ID; TabHost.setup() expects a TabWidget with android.R.id.tabs and a FrameLayout with
   * android.R.id.tabcontent.
   */
  @NonNull
  public final FrameLayout tabcontent;

  @NonNull
  public final TabHost tabhost;

  @NonNull
  public final TabWidget tabs;

  @NonNull
  public final TextView textView119;

  @NonNull
  public final TextView textView120;

  @NonNull
  public final TextView textView140;

  @NonNull
  public final TextView textView141;

  @NonNull
  public final TextView textView149;

  @NonNull
  public final TextView textView155;

  @NonNull
  public final TextView textView159;

  @NonNull
  public final TextView textView190;

  @NonNull
  public final TextView textView206;

  @NonNull
  public final TextView textView277;

  @NonNull
  public final TextView textView97;

  @NonNull
  public final TextView txTot2;

  /**
   * Private, so instances come only from bind, after every argument has been checked for null.
   */
  private ActivityMenu2Binding(@NonNull ConstraintLayout rootView, @NonNull Button btnEnviar6,
      @NonNull CheckBox checkBox13, @NonNull ConstraintLayout constraintLayout,
      @NonNull EditText etBuscarPro2, @NonNull EditText etTexto3, @NonNull EditText etTexto9,
      @NonNull ConstraintLayout fondoMenu2, @NonNull ImageView imageView10,
      @NonNull ImageView imageView101, @NonNull ImageView imageView147,
      @NonNull ImageView imageView152, @NonNull ImageView imageView21,
      @NonNull ImageView imageView210, @NonNull ImageView imageView52,
      @NonNull ImageView imageView78, @NonNull ProgressBar progressBar18, @NonNull RecyclerView rv1,
      @NonNull RecyclerView rv2, @NonNull RecyclerView rvChat2, @NonNull RecyclerView rvLista,
      @NonNull Spinner spinner13, @NonNull ConstraintLayout tab1, @NonNull ConstraintLayout tab2,
      @NonNull ConstraintLayout tab3, @NonNull ConstraintLayout tab4,
      @NonNull FrameLayout tabcontent, @NonNull TabHost tabhost, @NonNull TabWidget tabs,
      @NonNull TextView textView119, @NonNull TextView textView120, @NonNull TextView textView140,
      @NonNull TextView textView141, @NonNull TextView textView149, @NonNull TextView textView155,
      @NonNull TextView textView159, @NonNull TextView textView190, @NonNull TextView textView206,
      @NonNull TextView textView277, @NonNull TextView textView97, @NonNull TextView txTot2) {
    // Pure field assignment with no checks, so the non-null guarantee rests on bind having done
    // them first.
    this.rootView = rootView;
    this.btnEnviar6 = btnEnviar6;
    this.checkBox13 = checkBox13;
    this.constraintLayout = constraintLayout;
    this.etBuscarPro2 = etBuscarPro2;
    this.etTexto3 = etTexto3;
    this.etTexto9 = etTexto9;
    this.fondoMenu2 = fondoMenu2;
    this.imageView10 = imageView10;
    this.imageView101 = imageView101;
    this.imageView147 = imageView147;
    this.imageView152 = imageView152;
    this.imageView21 = imageView21;
    this.imageView210 = imageView210;
    this.imageView52 = imageView52;
    this.imageView78 = imageView78;
    this.progressBar18 = progressBar18;
    this.rv1 = rv1;
    this.rv2 = rv2;
    this.rvChat2 = rvChat2;
    this.rvLista = rvLista;
    this.spinner13 = spinner13;
    this.tab1 = tab1;
    this.tab2 = tab2;
    this.tab3 = tab3;
    this.tab4 = tab4;
    this.tabcontent = tabcontent;
    this.tabhost = tabhost;
    this.tabs = tabs;
    this.textView119 = textView119;
    this.textView120 = textView120;
    this.textView140 = textView140;
    this.textView141 = textView141;
    this.textView149 = textView149;
    this.textView155 = textView155;
    this.textView159 = textView159;
    this.textView190 = textView190;
    this.textView206 = textView206;
    this.textView277 = textView277;
    this.textView97 = textView97;
    this.txTot2 = txTot2;
  }

  /**
   * Gives the layout's top-level view, the one to set as an activity's content view or add to a
   * container.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so the layout_ attributes on the root tag get no
   * parent to resolve against until the caller adds the view somewhere.
   */
  @NonNull
  public static ActivityMenu2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is always told not to attach, and the view is added by hand afterwards. With
   * attach set to true, LayoutInflater.inflate returns the parent instead of the layout root, and
   * bind would then search the wrong view. If attachToParent is true while parent is null, the
   * addView call throws a NullPointerException.
   */
  @NonNull
  public static ActivityMenu2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while still not attaching lets the inflater build LayoutParams that match the
    // parent's type.
    View root = inflater.inflate(R.layout.activity_menu2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs only after attaching, so the views are found in a tree that may already sit
    // inside parent.
    return bind(root);
  }

  /**
   * rootView must be this layout's top-level ConstraintLayout, since it is cast twice; any other
   * root type throws ClassCastException. findViewById checks the view itself and then its
   * descendants, and if two views share an ID only the first one met is bound.
   */
  @NonNull
  public static ActivityMenu2Binding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that, after a break, it still holds the ID of the
    // lookup that failed.
    int id;
    // Every failed lookup breaks out of this block, which skips the return and falls through to
    // the error path below.
    missingId: {
      // Each step sets id before searching. For example, if btnEnviar6 is found but checkBox13 is
      // not, id equals R.id.checkBox13 at the break, and the exception names that resource.
      id = R.id.btnEnviar6;
      Button btnEnviar6 = (Button) rootView.findViewById(id);
      if (btnEnviar6 == null) {
        break missingId;
      }

      id = R.id.checkBox13;
      CheckBox checkBox13 = (CheckBox) rootView.findViewById(id);
      if (checkBox13 == null) {
        break missingId;
      }

      id = R.id.constraintLayout;
      ConstraintLayout constraintLayout = (ConstraintLayout) rootView.findViewById(id);
      if (constraintLayout == null) {
        break missingId;
      }

      id = R.id.etBuscarPro2;
      EditText etBuscarPro2 = (EditText) rootView.findViewById(id);
      if (etBuscarPro2 == null) {
        break missingId;
      }

      id = R.id.etTexto3;
      EditText etTexto3 = (EditText) rootView.findViewById(id);
      if (etTexto3 == null) {
        break missingId;
      }

      id = R.id.etTexto9;
      EditText etTexto9 = (EditText) rootView.findViewById(id);
      if (etTexto9 == null) {
        break missingId;
      }

      // Taken from the argument with no lookup, so a root of the wrong type fails here with
      // ClassCastException and never reaches the missing-view path.
      ConstraintLayout fondoMenu2 = (ConstraintLayout) rootView;

      id = R.id.imageView10;
      ImageView imageView10 = (ImageView) rootView.findViewById(id);
      if (imageView10 == null) {
        break missingId;
      }

      id = R.id.imageView101;
      ImageView imageView101 = (ImageView) rootView.findViewById(id);
      if (imageView101 == null) {
        break missingId;
      }

      id = R.id.imageView147;
      ImageView imageView147 = (ImageView) rootView.findViewById(id);
      if (imageView147 == null) {
        break missingId;
      }

      id = R.id.imageView152;
      ImageView imageView152 = (ImageView) rootView.findViewById(id);
      if (imageView152 == null) {
        break missingId;
      }

      id = R.id.imageView21;
      ImageView imageView21 = (ImageView) rootView.findViewById(id);
      if (imageView21 == null) {
        break missingId;
      }

      id = R.id.imageView210;
      ImageView imageView210 = (ImageView) rootView.findViewById(id);
      if (imageView210 == null) {
        break missingId;
      }

      id = R.id.imageView52;
      ImageView imageView52 = (ImageView) rootView.findViewById(id);
      if (imageView52 == null) {
        break missingId;
      }

      id = R.id.imageView78;
      ImageView imageView78 = (ImageView) rootView.findViewById(id);
      if (imageView78 == null) {
        break missingId;
      }

      id = R.id.progressBar18;
      ProgressBar progressBar18 = (ProgressBar) rootView.findViewById(id);
      if (progressBar18 == null) {
        break missingId;
      }

      id = R.id.rv1;
      RecyclerView rv1 = (RecyclerView) rootView.findViewById(id);
      if (rv1 == null) {
        break missingId;
      }

      id = R.id.rv2;
      RecyclerView rv2 = (RecyclerView) rootView.findViewById(id);
      if (rv2 == null) {
        break missingId;
      }

      id = R.id.rvChat2;
      RecyclerView rvChat2 = (RecyclerView) rootView.findViewById(id);
      if (rvChat2 == null) {
        break missingId;
      }

      id = R.id.rvLista;
      RecyclerView rvLista = (RecyclerView) rootView.findViewById(id);
      if (rvLista == null) {
        break missingId;
      }

      id = R.id.spinner13;
      Spinner spinner13 = (Spinner) rootView.findViewById(id);
      if (spinner13 == null) {
        break missingId;
      }

      // The four tab pages are searched from the root like any other view, so their position under
      // the TabHost does not matter to bind.
      id = R.id.tab1;
      ConstraintLayout tab1 = (ConstraintLayout) rootView.findViewById(id);
      if (tab1 == null) {
        break missingId;
      }

      id = R.id.tab2;
      ConstraintLayout tab2 = (ConstraintLayout) rootView.findViewById(id);
      if (tab2 == null) {
        break missingId;
      }

      id = R.id.tab3;
      ConstraintLayout tab3 = (ConstraintLayout) rootView.findViewById(id);
      if (tab3 == null) {
        break missingId;
      }

      id = R.id.tab4;
      ConstraintLayout tab4 = (ConstraintLayout) rootView.findViewById(id);
      if (tab4 == null) {
        break missingId;
      }

      // A platform ID: a layout that gives this FrameLayout an app-defined ID instead would fail
      // this lookup.
      id = android.R.id.tabcontent;
      FrameLayout tabcontent = (FrameLayout) rootView.findViewById(id);
      if (tabcontent == null) {
        break missingId;
      }

      // The TabHost is only found here; tab setup, such as calling setup() and adding tabs, is
      // left to the caller.
      id = R.id.tabhost;
      TabHost tabhost = (TabHost) rootView.findViewById(id);
      if (tabhost == null) {
        break missingId;
      }

      // Also a platform ID, for the TabWidget that TabHost uses to draw the tab buttons.
      id = android.R.id.tabs;
      TabWidget tabs = (TabWidget) rootView.findViewById(id);
      if (tabs == null) {
        break missingId;
      }

      id = R.id.textView119;
      TextView textView119 = (TextView) rootView.findViewById(id);
      if (textView119 == null) {
        break missingId;
      }

      id = R.id.textView120;
      TextView textView120 = (TextView) rootView.findViewById(id);
      if (textView120 == null) {
        break missingId;
      }

      id = R.id.textView140;
      TextView textView140 = (TextView) rootView.findViewById(id);
      if (textView140 == null) {
        break missingId;
      }

      id = R.id.textView141;
      TextView textView141 = (TextView) rootView.findViewById(id);
      if (textView141 == null) {
        break missingId;
      }

      id = R.id.textView149;
      TextView textView149 = (TextView) rootView.findViewById(id);
      if (textView149 == null) {
        break missingId;
      }

      id = R.id.textView155;
      TextView textView155 = (TextView) rootView.findViewById(id);
      if (textView155 == null) {
        break missingId;
      }

      id = R.id.textView159;
      TextView textView159 = (TextView) rootView.findViewById(id);
      if (textView159 == null) {
        break missingId;
      }

      id = R.id.textView190;
      TextView textView190 = (TextView) rootView.findViewById(id);
      if (textView190 == null) {
        break missingId;
      }

      id = R.id.textView206;
      TextView textView206 = (TextView) rootView.findViewById(id);
      if (textView206 == null) {
        break missingId;
      }

      id = R.id.textView277;
      TextView textView277 = (TextView) rootView.findViewById(id);
      if (textView277 == null) {
        break missingId;
      }

      id = R.id.textView97;
      TextView textView97 = (TextView) rootView.findViewById(id);
      if (textView97 == null) {
        break missingId;
      }

      // The last check. Reaching the return below means all 40 lookups succeeded.
      id = R.id.txTot2;
      TextView txTot2 = (TextView) rootView.findViewById(id);
      if (txTot2 == null) {
        break missingId;
      }

      // The root is passed twice, once as rootView and once as fondoMenu2, so getRoot() and
      // fondoMenu2 return the same object.
      return new ActivityMenu2Binding((ConstraintLayout) rootView, btnEnviar6, checkBox13,
          constraintLayout, etBuscarPro2, etTexto3, etTexto9, fondoMenu2, imageView10, imageView101,
          imageView147, imageView152, imageView21, imageView210, imageView52, imageView78,
          progressBar18, rv1, rv2, rvChat2, rvLista, spinner13, tab1, tab2, tab3, tab4, tabcontent,
          tabhost, tabs, textView119, textView120, textView140, textView141, textView149,
          textView155, textView159, textView190, textView206, textView277, textView97, txTot2);
    }
    // Reached only through a break. getResourceName turns the numeric ID into its
    // package:type/entry form, such as com.example.compraventa:id/checkBox13, so the message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException with a message rather than a null return, so callers never receive a
    // partly bound object and find out about a layout mismatch as soon as binding runs.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
