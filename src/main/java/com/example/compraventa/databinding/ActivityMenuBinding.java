/*
 * Gives typed, final references to the views of the activity_menu layout so callers read fields
 * instead of looking views up one by one. Control runs one way: either inflate overload builds the
 * view tree and hands its root to bind, and bind looks up each view by id, casts it and passes all
 * of them to the private constructor. An instance keeps no state beyond those references, and none
 * of them changes after construction. Building fails with a NullPointerException naming the first
 * id that bind cannot find, so a layout edit that drops or renames an id shows up at bind time
 * rather than later in use.
 */
package com.example.compraventa.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.Spinner;
import android.widget.TabHost;
import android.widget.TabWidget;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.example.compraventa.R;
import com.google.android.gms.maps.MapView;
import com.mikhaellopez.circularimageview.CircularImageView;

/**
 * Implements ViewBinding so generic code can get the root through getRoot. Instances can only be
 * made through bind, because the constructor is private.
 */
public final class ActivityMenuBinding implements ViewBinding {
  /**
   * The view bind received as the top of the tree. It is the same object as fondo, because bind
   * casts the root for both and never looks fondo up.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Field names and types copy the ids and view classes in the layout, capital letters included.
   * Code using this binding has to change whenever those ids or classes change.
   */
  @NonNull
  public final RecyclerView RecyclerViewNoti;

  @NonNull
  public final Button button5;

  /**
   * A CircularImageView from a library, not a platform ImageView. bind casts to this class, so the
   * layout must declare this same class for the id.
   */
  @NonNull
  public final CircularImageView cliente;

  @NonNull
  public final CircularImageView cliente2;

  @NonNull
  public final ConstraintLayout fondo;

  @NonNull
  public final ImageView imageView110;

  @NonNull
  public final ImageView imageView125;

  @NonNull
  public final ImageView imageView141;

  @NonNull
  public final ImageView imageView142;

  @NonNull
  public final ImageView imageView155;

  @NonNull
  public final ImageView imageView169;

  @NonNull
  public final ImageView imageView170;

  @NonNull
  public final ImageView imageView178;

  @NonNull
  public final ImageView imageView179;

  @NonNull
  public final ImageView imageView200;

  @NonNull
  public final ImageView imageView201;

  @NonNull
  public final ImageView imageView203;

  @NonNull
  public final ImageView imageView209;

  @NonNull
  public final ImageView imageView221;

  @NonNull
  public final ImageView imageView239;

  @NonNull
  public final ImageView imageView240;

  @NonNull
  public final ImageView imageView251;

  @NonNull
  public final ImageView imageView252;

  @NonNull
  public final ImageView imageView4;

  @NonNull
  public final ImageView imageView45;

  @NonNull
  public final RelativeLayout main;

  /**
   * A Google Maps MapView. That library expects the host to forward lifecycle calls such as
   * onCreate, onResume and onDestroy to it, and holding the reference here does not do that.
   */
  @NonNull
  public final MapView mapView10;

  @NonNull
  public final ConstraintLayout mapabus;

  @NonNull
  public final ConstraintLayout mapanoti;

  @NonNull
  public final ConstraintLayout menu;

  @NonNull
  public final ProgressBar progressBar38;

  @NonNull
  public final ProgressBar progressBar39;

  /**
   * Only the RecyclerViews are held here. Whoever uses the binding still has to give each one a
   * layout manager and an adapter before it shows any items.
   */
  @NonNull
  public final RecyclerView recyclerView4;

  @NonNull
  public final RecyclerView rvLista;

  @NonNull
  public final RecyclerView rvLista2;

  @NonNull
  public final RecyclerView rvLista3;

  @NonNull
  public final RecyclerView rvmenu;

  @NonNull
  public final SeekBar seekBar;

  @NonNull
  public final Spinner spinner14;

  @NonNull
  public final Spinner spinner9;

  /**
   * tab1, tab2 and tab3 are found by plain app ids like any other view. bind does not check where
   * they sit in the tree, for instance whether they are inside tabmensajes.
   */
  @NonNull
  public final ConstraintLayout tab1;

  @NonNull
  public final ConstraintLayout tab2;

  @NonNull
  public final ConstraintLayout tab3;

  /**
   * Looked up under the platform id android.R.id.tabcontent rather than an app id. TabHost finds
   * its content frame by that fixed id when it is set up.
   */
  @NonNull
  public final FrameLayout tabcontent;

  @NonNull
  public final TabHost tabmensajes;

  /**
   * Also looked up under a platform id, android.R.id.tabs, which TabHost expects for its tab
   * strip. Renaming it in the layout would break both this lookup and the TabHost setup.
   */
  @NonNull
  public final TabWidget tabs;

  @NonNull
  public final TextView textView143;

  @NonNull
  public final TextView textView19;

  @NonNull
  public final TextView textView210;

  @NonNull
  public final TextView textView217;

  @NonNull
  public final TextView textView218;

  @NonNull
  public final TextView textView232;

  @NonNull
  public final TextView textView233;

  @NonNull
  public final TextView textView244;

  @NonNull
  public final TextView textView255;

  @NonNull
  public final TextView textView256;

  @NonNull
  public final TextView textView257;

  @NonNull
  public final TextView textView27;

  @NonNull
  public final TextView textView28;

  @NonNull
  public final TextView textView29;

  @NonNull
  public final TextView textView325;

  @NonNull
  public final TextView textView326;

  @NonNull
  public final TextView textView327;

  @NonNull
  public final TextView textView35;

  @NonNull
  public final TextView textView39;

  @NonNull
  public final TextView textView59;

  @NonNull
  public final TextView txNombC2;

  @NonNull
  public final VideoView videoView7;

  /**
   * Only stores the references and checks nothing, relying on bind to have rejected every null
   * first. Many neighbouring parameters share a type, so arguments given out of order would still
   * compile but would tie fields to the wrong views.
   */
  private ActivityMenuBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView RecyclerViewNoti, @NonNull Button button5,
      @NonNull CircularImageView cliente, @NonNull CircularImageView cliente2,
      @NonNull ConstraintLayout fondo, @NonNull ImageView imageView110,
      @NonNull ImageView imageView125, @NonNull ImageView imageView141,
      @NonNull ImageView imageView142, @NonNull ImageView imageView155,
      @NonNull ImageView imageView169, @NonNull ImageView imageView170,
      @NonNull ImageView imageView178, @NonNull ImageView imageView179,
      @NonNull ImageView imageView200, @NonNull ImageView imageView201,
      @NonNull ImageView imageView203, @NonNull ImageView imageView209,
      @NonNull ImageView imageView221, @NonNull ImageView imageView239,
      @NonNull ImageView imageView240, @NonNull ImageView imageView251,
      @NonNull ImageView imageView252, @NonNull ImageView imageView4,
      @NonNull ImageView imageView45, @NonNull RelativeLayout main, @NonNull MapView mapView10,
      @NonNull ConstraintLayout mapabus, @NonNull ConstraintLayout mapanoti,
      @NonNull ConstraintLayout menu, @NonNull ProgressBar progressBar38,
      @NonNull ProgressBar progressBar39, @NonNull RecyclerView recyclerView4,
      @NonNull RecyclerView rvLista, @NonNull RecyclerView rvLista2,
      @NonNull RecyclerView rvLista3, @NonNull RecyclerView rvmenu, @NonNull SeekBar seekBar,
      @NonNull Spinner spinner14, @NonNull Spinner spinner9, @NonNull ConstraintLayout tab1,
      @NonNull ConstraintLayout tab2, @NonNull ConstraintLayout tab3,
      @NonNull FrameLayout tabcontent, @NonNull TabHost tabmensajes, @NonNull TabWidget tabs,
      @NonNull TextView textView143, @NonNull TextView textView19, @NonNull TextView textView210,
      @NonNull TextView textView217, @NonNull TextView textView218, @NonNull TextView textView232,
      @NonNull TextView textView233, @NonNull TextView textView244, @NonNull TextView textView255,
      @NonNull TextView textView256, @NonNull TextView textView257, @NonNull TextView textView27,
      @NonNull TextView textView28, @NonNull TextView textView29, @NonNull TextView textView325,
      @NonNull TextView textView326, @NonNull TextView textView327, @NonNull TextView textView35,
      @NonNull TextView textView39, @NonNull TextView textView59, @NonNull TextView txNombC2,
      @NonNull VideoView videoView7) {
    // Each line copies one argument into the matching final field. Adding a view takes a field, a
    // parameter, an assignment here, a lookup in bind and an argument in bind's constructor call.
    this.rootView = rootView;
    this.RecyclerViewNoti = RecyclerViewNoti;
    this.button5 = button5;
    this.cliente = cliente;
    this.cliente2 = cliente2;
    this.fondo = fondo;
    this.imageView110 = imageView110;
    this.imageView125 = imageView125;
    this.imageView141 = imageView141;
    this.imageView142 = imageView142;
    this.imageView155 = imageView155;
    this.imageView169 = imageView169;
    this.imageView170 = imageView170;
    this.imageView178 = imageView178;
    this.imageView179 = imageView179;
    this.imageView200 = imageView200;
    this.imageView201 = imageView201;
    this.imageView203 = imageView203;
    this.imageView209 = imageView209;
    this.imageView221 = imageView221;
    this.imageView239 = imageView239;
    this.imageView240 = imageView240;
    this.imageView251 = imageView251;
    this.imageView252 = imageView252;
    this.imageView4 = imageView4;
    this.imageView45 = imageView45;
    this.main = main;
    this.mapView10 = mapView10;
    this.mapabus = mapabus;
    this.mapanoti = mapanoti;
    this.menu = menu;
    this.progressBar38 = progressBar38;
    this.progressBar39 = progressBar39;
    this.recyclerView4 = recyclerView4;
    this.rvLista = rvLista;
    this.rvLista2 = rvLista2;
    this.rvLista3 = rvLista3;
    this.rvmenu = rvmenu;
    this.seekBar = seekBar;
    this.spinner14 = spinner14;
    this.spinner9 = spinner9;
    this.tab1 = tab1;
    this.tab2 = tab2;
    this.tab3 = tab3;
    this.tabcontent = tabcontent;
    this.tabmensajes = tabmensajes;
    this.tabs = tabs;
    this.textView143 = textView143;
    this.textView19 = textView19;
    this.textView210 = textView210;
    this.textView217 = textView217;
    this.textView218 = textView218;
    this.textView232 = textView232;
    this.textView233 = textView233;
    this.textView244 = textView244;
    this.textView255 = textView255;
    this.textView256 = textView256;
    this.textView257 = textView257;
    this.textView27 = textView27;
    this.textView28 = textView28;
    this.textView29 = textView29;
    this.textView325 = textView325;
    this.textView326 = textView326;
    this.textView327 = textView327;
    this.textView35 = textView35;
    this.textView39 = textView39;
    this.textView59 = textView59;
    this.txNombC2 = txNombC2;
    this.videoView7 = videoView7;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same view that bind received, which is the whole inflated tree. Callers that put
    // this binding on screen or into a parent pass this object.
    return rootView;
  }

  @NonNull
  public static ActivityMenuBinding inflate(@NonNull LayoutInflater inflater) {
    // Short form of the three-argument overload with no parent and no attaching. The root's layout
    // params are therefore not worked out against any parent until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, even when attachToParent is true, so the returned
    // view is the layout's own root and not the parent. Passing parent still lets LayoutInflater
    // build the root's layout params for that parent.
    View root = inflater.inflate(R.layout.activity_menu, parent, false);
    // Attaching is done by hand after inflating. When attachToParent is true, parent must be
    // non-null or addView throws a NullPointerException, and it must be a ViewGroup that accepts
    // another child.
    if (attachToParent) {
      parent.addView(root);
    }
    // The fresh tree goes through the same lookups as a tree inflated elsewhere, so both entry
    // points share one check path.
    return bind(root);
  }

  /**
   * Checks and collects the views of a tree that already exists. Each lookup uses findViewById,
   * which searches rootView and its descendants, and casts the result to the field's type. A view
   * whose id matches but whose class differs therefore fails with a ClassCastException, not the
   * missing-view error, and the root itself must be a ConstraintLayout for the same reason.
   */
  @NonNull
  public static ActivityMenuBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // Every check breaks out to the same exit. The code after the block is reached only through
    // such a break, because the block ends in a return.
    missingId: {
      // id is set before it is used for the lookup, so at any break it still holds the failing
      // view's id. Example: if RecyclerViewNoti is found and button5 is not, id holds R.id.button5
      // at the break, and the final message names that resource.
      id = R.id.RecyclerViewNoti;
      RecyclerView RecyclerViewNoti = (RecyclerView) rootView.findViewById(id);
      if (RecyclerViewNoti == null) {
        break missingId;
      }

      id = R.id.button5;
      Button button5 = (Button) rootView.findViewById(id);
      if (button5 == null) {
        break missingId;
      }

      id = R.id.cliente;
      CircularImageView cliente = (CircularImageView) rootView.findViewById(id);
      if (cliente == null) {
        break missingId;
      }

      id = R.id.cliente2;
      CircularImageView cliente2 = (CircularImageView) rootView.findViewById(id);
      if (cliente2 == null) {
        break missingId;
      }

      // fondo needs no lookup or null check because it is the root itself cast to
      // ConstraintLayout, so fondo and getRoot give the same object. The cast runs after the first
      // four lookups, so a root of another class fails here only if those four views exist.
      ConstraintLayout fondo = (ConstraintLayout) rootView;

      id = R.id.imageView110;
      ImageView imageView110 = (ImageView) rootView.findViewById(id);
      if (imageView110 == null) {
        break missingId;
      }

      id = R.id.imageView125;
      ImageView imageView125 = (ImageView) rootView.findViewById(id);
      if (imageView125 == null) {
        break missingId;
      }

      id = R.id.imageView141;
      ImageView imageView141 = (ImageView) rootView.findViewById(id);
      if (imageView141 == null) {
        break missingId;
      }

      id = R.id.imageView142;
      ImageView imageView142 = (ImageView) rootView.findViewById(id);
      if (imageView142 == null) {
        break missingId;
      }

      id = R.id.imageView155;
      ImageView imageView155 = (ImageView) rootView.findViewById(id);
      if (imageView155 == null) {
        break missingId;
      }

      id = R.id.imageView169;
      ImageView imageView169 = (ImageView) rootView.findViewById(id);
      if (imageView169 == null) {
        break missingId;
      }

      id = R.id.imageView170;
      ImageView imageView170 = (ImageView) rootView.findViewById(id);
      if (imageView170 == null) {
        break missingId;
      }

      id = R.id.imageView178;
      ImageView imageView178 = (ImageView) rootView.findViewById(id);
      if (imageView178 == null) {
        break missingId;
      }

      id = R.id.imageView179;
      ImageView imageView179 = (ImageView) rootView.findViewById(id);
      if (imageView179 == null) {
        break missingId;
      }

      id = R.id.imageView200;
      ImageView imageView200 = (ImageView) rootView.findViewById(id);
      if (imageView200 == null) {
        break missingId;
      }

      id = R.id.imageView201;
      ImageView imageView201 = (ImageView) rootView.findViewById(id);
      if (imageView201 == null) {
        break missingId;
      }

      id = R.id.imageView203;
      ImageView imageView203 = (ImageView) rootView.findViewById(id);
      if (imageView203 == null) {
        break missingId;
      }

      id = R.id.imageView209;
      ImageView imageView209 = (ImageView) rootView.findViewById(id);
      if (imageView209 == null) {
        break missingId;
      }

      id = R.id.imageView221;
      ImageView imageView221 = (ImageView) rootView.findViewById(id);
      if (imageView221 == null) {
        break missingId;
      }

      id = R.id.imageView239;
      ImageView imageView239 = (ImageView) rootView.findViewById(id);
      if (imageView239 == null) {
        break missingId;
      }

      id = R.id.imageView240;
      ImageView imageView240 = (ImageView) rootView.findViewById(id);
      if (imageView240 == null) {
        break missingId;
      }

      id = R.id.imageView251;
      ImageView imageView251 = (ImageView) rootView.findViewById(id);
      if (imageView251 == null) {
        break missingId;
      }

      id = R.id.imageView252;
      ImageView imageView252 = (ImageView) rootView.findViewById(id);
      if (imageView252 == null) {
        break missingId;
      }

      id = R.id.imageView4;
      ImageView imageView4 = (ImageView) rootView.findViewById(id);
      if (imageView4 == null) {
        break missingId;
      }

      id = R.id.imageView45;
      ImageView imageView45 = (ImageView) rootView.findViewById(id);
      if (imageView45 == null) {
        break missingId;
      }

      // Lookups go in the order of the constructor's parameters, and only the first missing view
      // is reported. A layout missing several ids shows them one per run.
      id = R.id.main;
      RelativeLayout main = (RelativeLayout) rootView.findViewById(id);
      if (main == null) {
        break missingId;
      }

      id = R.id.mapView10;
      MapView mapView10 = (MapView) rootView.findViewById(id);
      if (mapView10 == null) {
        break missingId;
      }

      id = R.id.mapabus;
      ConstraintLayout mapabus = (ConstraintLayout) rootView.findViewById(id);
      if (mapabus == null) {
        break missingId;
      }

      id = R.id.mapanoti;
      ConstraintLayout mapanoti = (ConstraintLayout) rootView.findViewById(id);
      if (mapanoti == null) {
        break missingId;
      }

      id = R.id.menu;
      ConstraintLayout menu = (ConstraintLayout) rootView.findViewById(id);
      if (menu == null) {
        break missingId;
      }

      id = R.id.progressBar38;
      ProgressBar progressBar38 = (ProgressBar) rootView.findViewById(id);
      if (progressBar38 == null) {
        break missingId;
      }

      id = R.id.progressBar39;
      ProgressBar progressBar39 = (ProgressBar) rootView.findViewById(id);
      if (progressBar39 == null) {
        break missingId;
      }

      id = R.id.recyclerView4;
      RecyclerView recyclerView4 = (RecyclerView) rootView.findViewById(id);
      if (recyclerView4 == null) {
        break missingId;
      }

      id = R.id.rvLista;
      RecyclerView rvLista = (RecyclerView) rootView.findViewById(id);
      if (rvLista == null) {
        break missingId;
      }

      id = R.id.rvLista2;
      RecyclerView rvLista2 = (RecyclerView) rootView.findViewById(id);
      if (rvLista2 == null) {
        break missingId;
      }

      id = R.id.rvLista3;
      RecyclerView rvLista3 = (RecyclerView) rootView.findViewById(id);
      if (rvLista3 == null) {
        break missingId;
      }

      id = R.id.rvmenu;
      RecyclerView rvmenu = (RecyclerView) rootView.findViewById(id);
      if (rvmenu == null) {
        break missingId;
      }

      id = R.id.seekBar;
      SeekBar seekBar = (SeekBar) rootView.findViewById(id);
      if (seekBar == null) {
        break missingId;
      }

      id = R.id.spinner14;
      Spinner spinner14 = (Spinner) rootView.findViewById(id);
      if (spinner14 == null) {
        break missingId;
      }

      id = R.id.spinner9;
      Spinner spinner9 = (Spinner) rootView.findViewById(id);
      if (spinner9 == null) {
        break missingId;
      }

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

      // The id comes from the platform's ids, not the app's. If this view is missing,
      // getResourceName at the end reports it with the android package prefix instead of the
      // app's.
      id = android.R.id.tabcontent;
      FrameLayout tabcontent = (FrameLayout) rootView.findViewById(id);
      if (tabcontent == null) {
        break missingId;
      }

      id = R.id.tabmensajes;
      TabHost tabmensajes = (TabHost) rootView.findViewById(id);
      if (tabmensajes == null) {
        break missingId;
      }

      id = android.R.id.tabs;
      TabWidget tabs = (TabWidget) rootView.findViewById(id);
      if (tabs == null) {
        break missingId;
      }

      id = R.id.textView143;
      TextView textView143 = (TextView) rootView.findViewById(id);
      if (textView143 == null) {
        break missingId;
      }

      id = R.id.textView19;
      TextView textView19 = (TextView) rootView.findViewById(id);
      if (textView19 == null) {
        break missingId;
      }

      id = R.id.textView210;
      TextView textView210 = (TextView) rootView.findViewById(id);
      if (textView210 == null) {
        break missingId;
      }

      id = R.id.textView217;
      TextView textView217 = (TextView) rootView.findViewById(id);
      if (textView217 == null) {
        break missingId;
      }

      id = R.id.textView218;
      TextView textView218 = (TextView) rootView.findViewById(id);
      if (textView218 == null) {
        break missingId;
      }

      id = R.id.textView232;
      TextView textView232 = (TextView) rootView.findViewById(id);
      if (textView232 == null) {
        break missingId;
      }

      id = R.id.textView233;
      TextView textView233 = (TextView) rootView.findViewById(id);
      if (textView233 == null) {
        break missingId;
      }

      id = R.id.textView244;
      TextView textView244 = (TextView) rootView.findViewById(id);
      if (textView244 == null) {
        break missingId;
      }

      id = R.id.textView255;
      TextView textView255 = (TextView) rootView.findViewById(id);
      if (textView255 == null) {
        break missingId;
      }

      id = R.id.textView256;
      TextView textView256 = (TextView) rootView.findViewById(id);
      if (textView256 == null) {
        break missingId;
      }

      id = R.id.textView257;
      TextView textView257 = (TextView) rootView.findViewById(id);
      if (textView257 == null) {
        break missingId;
      }

      id = R.id.textView27;
      TextView textView27 = (TextView) rootView.findViewById(id);
      if (textView27 == null) {
        break missingId;
      }

      id = R.id.textView28;
      TextView textView28 = (TextView) rootView.findViewById(id);
      if (textView28 == null) {
        break missingId;
      }

      id = R.id.textView29;
      TextView textView29 = (TextView) rootView.findViewById(id);
      if (textView29 == null) {
        break missingId;
      }

      id = R.id.textView325;
      TextView textView325 = (TextView) rootView.findViewById(id);
      if (textView325 == null) {
        break missingId;
      }

      id = R.id.textView326;
      TextView textView326 = (TextView) rootView.findViewById(id);
      if (textView326 == null) {
        break missingId;
      }

      id = R.id.textView327;
      TextView textView327 = (TextView) rootView.findViewById(id);
      if (textView327 == null) {
        break missingId;
      }

      id = R.id.textView35;
      TextView textView35 = (TextView) rootView.findViewById(id);
      if (textView35 == null) {
        break missingId;
      }

      id = R.id.textView39;
      TextView textView39 = (TextView) rootView.findViewById(id);
      if (textView39 == null) {
        break missingId;
      }

      id = R.id.textView59;
      TextView textView59 = (TextView) rootView.findViewById(id);
      if (textView59 == null) {
        break missingId;
      }

      id = R.id.txNombC2;
      TextView txNombC2 = (TextView) rootView.findViewById(id);
      if (txNombC2 == null) {
        break missingId;
      }

      // The last required view. Getting past this check means every lookup above succeeded.
      id = R.id.videoView7;
      VideoView videoView7 = (VideoView) rootView.findViewById(id);
      if (videoView7 == null) {
        break missingId;
      }

      // Reached only when no check broke out, so every argument here is non-null, which matches
      // the NonNull annotations on the fields.
      return new ActivityMenuBinding((ConstraintLayout) rootView, RecyclerViewNoti, button5,
          cliente, cliente2, fondo, imageView110, imageView125, imageView141, imageView142,
          imageView155, imageView169, imageView170, imageView178, imageView179, imageView200,
          imageView201, imageView203, imageView209, imageView221, imageView239, imageView240,
          imageView251, imageView252, imageView4, imageView45, main, mapView10, mapabus, mapanoti,
          menu, progressBar38, progressBar39, recyclerView4, rvLista, rvLista2, rvLista3, rvmenu,
          seekBar, spinner14, spinner9, tab1, tab2, tab3, tabcontent, tabmensajes, tabs,
          textView143, textView19, textView210, textView217, textView218, textView232, textView233,
          textView244, textView255, textView256, textView257, textView27, textView28, textView29,
          textView325, textView326, textView327, textView35, textView39, textView59, txNombC2,
          videoView7);
    }
    // Reached only through a break. getResourceName turns the numeric id into its full name in
    // package:type/entry form, so when button5 is absent the message ends with id/button5 rather
    // than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing here, instead of returning a partly filled binding, means no field of a built
    // instance is ever null, so callers need no null checks on these fields.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
