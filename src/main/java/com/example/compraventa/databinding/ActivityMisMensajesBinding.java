/*
 * Gives typed access to the views of the activity_mis_mensajes layout, so callers do not have to
 * look each one up by id. Callers either call inflate, which builds the layout and hands its root
 * to bind, or call bind directly on a view tree that already exists. bind finds every child view
 * by id in a fixed order and passes them all to the private constructor, which stores them in
 * final fields; getRoot then returns the layout root. The references never change after
 * construction, so the object is only useful while the same view tree is in use.
 */
package com.example.compraventa.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

public final class ActivityMisMensajesBinding implements ViewBinding {
  /**
   * Root of the bound tree. bind casts the view it is given to ConstraintLayout only after all
   * lookups succeed, so a root of another type fails with ClassCastException at that point.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageView201;

  @NonNull
  public final ImageView imageView203;

  @NonNull
  public final ImageView imageView58;

  @NonNull
  public final ProgressBar progressBar25;

  @NonNull
  public final RecyclerView rvLista;

  @NonNull
  public final RecyclerView rvLista2;

  @NonNull
  public final RecyclerView rvLista3;

  @NonNull
  public final Spinner spinner7;

  @NonNull
  public final ConstraintLayout tab1;

  @NonNull
  public final ConstraintLayout tab2;

  @NonNull
  public final ConstraintLayout tab3;

  /**
   * Looked up under the platform id android.R.id.tabcontent rather than an app id, because TabHost
   * expects its content FrameLayout to carry that id.
   */
  @NonNull
  public final FrameLayout tabcontent;

  @NonNull
  public final TabHost tabmensajes;

  /**
   * Found under android.R.id.tabs, the id TabHost expects for its TabWidget.
   */
  @NonNull
  public final TabWidget tabs;

  @NonNull
  public final TextView textView122;

  @NonNull
  public final TextView textView143;

  @NonNull
  public final TextView textView217;

  @NonNull
  public final TextView textView218;

  @NonNull
  public final TextView textView255;

  @NonNull
  public final TextView textView256;

  @NonNull
  public final TextView textView257;

  @NonNull
  public final TextView textView35;

  /**
   * Only bind calls this, after every view has been found, so no field is ever null. Several
   * parameters share a type, so the argument order must match the call in bind exactly; two
   * swapped TextViews would still compile but bind the wrong views.
   */
  private ActivityMisMensajesBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imageView201, @NonNull ImageView imageView203,
      @NonNull ImageView imageView58, @NonNull ProgressBar progressBar25,
      @NonNull RecyclerView rvLista, @NonNull RecyclerView rvLista2,
      @NonNull RecyclerView rvLista3, @NonNull Spinner spinner7,
      @NonNull ConstraintLayout tab1, @NonNull ConstraintLayout tab2,
      @NonNull ConstraintLayout tab3, @NonNull FrameLayout tabcontent,
      @NonNull TabHost tabmensajes, @NonNull TabWidget tabs, @NonNull TextView textView122,
      @NonNull TextView textView143, @NonNull TextView textView217, @NonNull TextView textView218,
      @NonNull TextView textView255, @NonNull TextView textView256, @NonNull TextView textView257,
      @NonNull TextView textView35) {
    this.rootView = rootView;
    this.imageView201 = imageView201;
    this.imageView203 = imageView203;
    this.imageView58 = imageView58;
    this.progressBar25 = progressBar25;
    this.rvLista = rvLista;
    this.rvLista2 = rvLista2;
    this.rvLista3 = rvLista3;
    this.spinner7 = spinner7;
    this.tab1 = tab1;
    this.tab2 = tab2;
    this.tab3 = tab3;
    this.tabcontent = tabcontent;
    this.tabmensajes = tabmensajes;
    this.tabs = tabs;
    this.textView122 = textView122;
    this.textView143 = textView143;
    this.textView217 = textView217;
    this.textView218 = textView218;
    this.textView255 = textView255;
    this.textView256 = textView256;
    this.textView257 = textView257;
    this.textView35 = textView35;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMisMensajesBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the root gets no LayoutParams from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMisMensajesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach=false so that this method, not the inflater, decides when to
    // attach. The parent is still passed so the inflater can give the root LayoutParams suited to
    // that parent.
    View root = inflater.inflate(R.layout.activity_mis_mensajes, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // Every required view is checked here, so a layout that lacks one of the ids fails at
    // inflation rather than when the field is first used.
    return bind(root);
  }

  @NonNull
  public static ActivityMisMensajesBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // id always holds the id currently being looked up, and each break leaves the block with that
    // value. For example, if imageView201 and imageView203 are found but imageView58 is not, id
    // equals R.id.imageView58 at the break and the error names that resource. Reordering the
    // lookups changes only which missing id is reported first.
    missingId: {
      id = R.id.imageView201;
      ImageView imageView201 = rootView.findViewById(id);
      if (imageView201 == null) {
        break missingId;
      }

      id = R.id.imageView203;
      ImageView imageView203 = rootView.findViewById(id);
      if (imageView203 == null) {
        break missingId;
      }

      id = R.id.imageView58;
      ImageView imageView58 = rootView.findViewById(id);
      if (imageView58 == null) {
        break missingId;
      }

      id = R.id.progressBar25;
      ProgressBar progressBar25 = rootView.findViewById(id);
      if (progressBar25 == null) {
        break missingId;
      }

      id = R.id.rvLista;
      RecyclerView rvLista = rootView.findViewById(id);
      if (rvLista == null) {
        break missingId;
      }

      id = R.id.rvLista2;
      RecyclerView rvLista2 = rootView.findViewById(id);
      if (rvLista2 == null) {
        break missingId;
      }

      id = R.id.rvLista3;
      RecyclerView rvLista3 = rootView.findViewById(id);
      if (rvLista3 == null) {
        break missingId;
      }

      id = R.id.spinner7;
      Spinner spinner7 = rootView.findViewById(id);
      if (spinner7 == null) {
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

      id = android.R.id.tabcontent;
      FrameLayout tabcontent = rootView.findViewById(id);
      if (tabcontent == null) {
        break missingId;
      }

      id = R.id.tabmensajes;
      TabHost tabmensajes = rootView.findViewById(id);
      if (tabmensajes == null) {
        break missingId;
      }

      id = android.R.id.tabs;
      TabWidget tabs = rootView.findViewById(id);
      if (tabs == null) {
        break missingId;
      }

      id = R.id.textView122;
      TextView textView122 = rootView.findViewById(id);
      if (textView122 == null) {
        break missingId;
      }

      id = R.id.textView143;
      TextView textView143 = rootView.findViewById(id);
      if (textView143 == null) {
        break missingId;
      }

      id = R.id.textView217;
      TextView textView217 = rootView.findViewById(id);
      if (textView217 == null) {
        break missingId;
      }

      id = R.id.textView218;
      TextView textView218 = rootView.findViewById(id);
      if (textView218 == null) {
        break missingId;
      }

      id = R.id.textView255;
      TextView textView255 = rootView.findViewById(id);
      if (textView255 == null) {
        break missingId;
      }

      id = R.id.textView256;
      TextView textView256 = rootView.findViewById(id);
      if (textView256 == null) {
        break missingId;
      }

      id = R.id.textView257;
      TextView textView257 = rootView.findViewById(id);
      if (textView257 == null) {
        break missingId;
      }

      id = R.id.textView35;
      TextView textView35 = rootView.findViewById(id);
      if (textView35 == null) {
        break missingId;
      }

      // Reached only when all 22 lookups returned non-null; the cast to ConstraintLayout happens
      // here.
      return new ActivityMisMensajesBinding((ConstraintLayout) rootView, imageView201, imageView203,
          imageView58, progressBar25, rvLista, rvLista2, rvLista3, spinner7, tab1, tab2, tab3,
          tabcontent, tabmensajes, tabs, textView122, textView143, textView217, textView218,
          textView255, textView256, textView257, textView35);
    }
    // getResourceName turns the numeric id into its package:type/name form for the message. It
    // throws Resources.NotFoundException if the id is unknown to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means a caller never receives a partly bound object.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
