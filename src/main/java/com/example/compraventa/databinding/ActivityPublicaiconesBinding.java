/*
 * Binds the activity_publicaicones layout, including a TabHost with its tab bar and content area,
 * two RecyclerViews, a VideoView and assorted images and labels, to typed final fields. inflate
 * inflates the layout and hands the root to bind. bind resolves twenty-six IDs in order, mixing
 * app IDs with two framework IDs, and either constructs the binding or throws on the first ID that
 * yields no view. The ConstraintLayout root is also exposed as fondopagina.
 */
package com.example.compraventa.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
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

public final class ActivityPublicaiconesBinding implements ViewBinding {
  /**
   * Root of the inflated tree and the value of getRoot; bind passes the same object as
   * fondopagina.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText etBuscar11;

  /**
   * Filled with the root view itself, not looked up, so it always equals getRoot().
   */
  @NonNull
  public final ConstraintLayout fondopagina;

  @NonNull
  public final ImageView imageView100;

  @NonNull
  public final ImageView imageView132;

  @NonNull
  public final ImageView imageView167;

  @NonNull
  public final ImageView imageView172;

  @NonNull
  public final ImageView imageView198;

  @NonNull
  public final ImageView imageView199;

  @NonNull
  public final ImageView imageView202;

  @NonNull
  public final ImageView imageView97;

  @NonNull
  public final RelativeLayout main5;

  @NonNull
  public final ProgressBar progressBar13;

  @NonNull
  public final RecyclerView recyclerView6;

  @NonNull
  public final RecyclerView rvSeguidores;

  @NonNull
  public final ConstraintLayout tab1;

  @NonNull
  public final ConstraintLayout tab2;

  /**
   * Along with tabs and tabcontent, these are the children a TabHost works with. Only the
   * references are kept here, and this class does not set up any tabs.
   */
  @NonNull
  public final TabHost tabCanal;

  /**
   * Held under the framework ID android.R.id.tabcontent, not an app ID; see bind.
   */
  @NonNull
  public final FrameLayout tabcontent;

  @NonNull
  public final TabWidget tabs;

  @NonNull
  public final TextView textView126;

  @NonNull
  public final TextView textView145;

  @NonNull
  public final TextView textView150;

  @NonNull
  public final TextView textView164;

  @NonNull
  public final TextView textView260;

  @NonNull
  public final TextView textView261;

  @NonNull
  public final TextView textView275;

  @NonNull
  public final VideoView videoView6;

  /**
   * Reachable only from bind, once all twenty-six looked-up views are known to be non-null.
   */
  private ActivityPublicaiconesBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText etBuscar11, @NonNull ConstraintLayout fondopagina,
      @NonNull ImageView imageView100, @NonNull ImageView imageView132,
      @NonNull ImageView imageView167, @NonNull ImageView imageView172,
      @NonNull ImageView imageView198, @NonNull ImageView imageView199,
      @NonNull ImageView imageView202, @NonNull ImageView imageView97,
      @NonNull RelativeLayout main5, @NonNull ProgressBar progressBar13,
      @NonNull RecyclerView recyclerView6, @NonNull RecyclerView rvSeguidores,
      @NonNull ConstraintLayout tab1, @NonNull ConstraintLayout tab2, @NonNull TabHost tabCanal,
      @NonNull FrameLayout tabcontent, @NonNull TabWidget tabs, @NonNull TextView textView126,
      @NonNull TextView textView145, @NonNull TextView textView150, @NonNull TextView textView164,
      @NonNull TextView textView260, @NonNull TextView textView261, @NonNull TextView textView275,
      @NonNull VideoView videoView6) {
    this.rootView = rootView;
    this.etBuscar11 = etBuscar11;
    this.fondopagina = fondopagina;
    this.imageView100 = imageView100;
    this.imageView132 = imageView132;
    this.imageView167 = imageView167;
    this.imageView172 = imageView172;
    this.imageView198 = imageView198;
    this.imageView199 = imageView199;
    this.imageView202 = imageView202;
    this.imageView97 = imageView97;
    this.main5 = main5;
    this.progressBar13 = progressBar13;
    this.recyclerView6 = recyclerView6;
    this.rvSeguidores = rvSeguidores;
    this.tab1 = tab1;
    this.tab2 = tab2;
    this.tabCanal = tabCanal;
    this.tabcontent = tabcontent;
    this.tabs = tabs;
    this.textView126 = textView126;
    this.textView145 = textView145;
    this.textView150 = textView150;
    this.textView164 = textView164;
    this.textView260 = textView260;
    this.textView261 = textView261;
    this.textView275 = textView275;
    this.videoView6 = videoView6;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPublicaiconesBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent or attaching, so the root gets no parent-derived layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPublicaiconesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false so the returned view is the layout root rather than the
    // parent. The parent, when given, only supplies the root's layout parameters, and attaching
    // happens in the next step.
    View root = inflater.inflate(R.layout.activity_publicaicones, parent, false);
    // Requires a non-null parent whenever attachToParent is true; otherwise addView is called on
    // null and throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPublicaiconesBinding bind(@NonNull View rootView) {
    // Kept outside the labeled block so the ID of the failed lookup survives the break and can be
    // named in the exception.
    int id;
    // Any null lookup breaks to the code after this block. findViewById searches the whole subtree
    // under rootView, not only direct children, so views at any depth are found. Each result is
    // also cast to the declared field type, so a view of another class under one of these IDs
    // throws ClassCastException.
    missingId: {
      id = R.id.etBuscar11;
      EditText etBuscar11 = rootView.findViewById(id);
      if (etBuscar11 == null) {
        break missingId;
      }

      // The root is cast and reused as fondopagina, which is why it has no lookup and no null
      // check.
      ConstraintLayout fondopagina = (ConstraintLayout) rootView;

      id = R.id.imageView100;
      ImageView imageView100 = rootView.findViewById(id);
      if (imageView100 == null) {
        break missingId;
      }

      id = R.id.imageView132;
      ImageView imageView132 = rootView.findViewById(id);
      if (imageView132 == null) {
        break missingId;
      }

      id = R.id.imageView167;
      ImageView imageView167 = rootView.findViewById(id);
      if (imageView167 == null) {
        break missingId;
      }

      id = R.id.imageView172;
      ImageView imageView172 = rootView.findViewById(id);
      if (imageView172 == null) {
        break missingId;
      }

      id = R.id.imageView198;
      ImageView imageView198 = rootView.findViewById(id);
      if (imageView198 == null) {
        break missingId;
      }

      id = R.id.imageView199;
      ImageView imageView199 = rootView.findViewById(id);
      if (imageView199 == null) {
        break missingId;
      }

      id = R.id.imageView202;
      ImageView imageView202 = rootView.findViewById(id);
      if (imageView202 == null) {
        break missingId;
      }

      id = R.id.imageView97;
      ImageView imageView97 = rootView.findViewById(id);
      if (imageView97 == null) {
        break missingId;
      }

      id = R.id.main5;
      RelativeLayout main5 = rootView.findViewById(id);
      if (main5 == null) {
        break missingId;
      }

      id = R.id.progressBar13;
      ProgressBar progressBar13 = rootView.findViewById(id);
      if (progressBar13 == null) {
        break missingId;
      }

      id = R.id.recyclerView6;
      RecyclerView recyclerView6 = rootView.findViewById(id);
      if (recyclerView6 == null) {
        break missingId;
      }

      id = R.id.rvSeguidores;
      RecyclerView rvSeguidores = rootView.findViewById(id);
      if (rvSeguidores == null) {
        break missingId;
      }

      id = R.id.tab1;
      // Found by ID like the other views, so a view under R.id.tab1 that is not a ConstraintLayout
      // fails the cast here.
      ConstraintLayout tab1 = rootView.findViewById(id);
      if (tab1 == null) {
        break missingId;
      }

      id = R.id.tab2;
      ConstraintLayout tab2 = rootView.findViewById(id);
      if (tab2 == null) {
        break missingId;
      }

      id = R.id.tabCanal;
      TabHost tabCanal = rootView.findViewById(id);
      if (tabCanal == null) {
        break missingId;
      }

      // Framework IDs instead of the app's R: TabHost.setup() finds its content FrameLayout and
      // TabWidget by exactly android.R.id.tabcontent and android.R.id.tabs, so these two views
      // have to carry those IDs.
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

      id = R.id.textView126;
      TextView textView126 = rootView.findViewById(id);
      if (textView126 == null) {
        break missingId;
      }

      id = R.id.textView145;
      TextView textView145 = rootView.findViewById(id);
      if (textView145 == null) {
        break missingId;
      }

      id = R.id.textView150;
      TextView textView150 = rootView.findViewById(id);
      if (textView150 == null) {
        break missingId;
      }

      id = R.id.textView164;
      TextView textView164 = rootView.findViewById(id);
      if (textView164 == null) {
        break missingId;
      }

      id = R.id.textView260;
      TextView textView260 = rootView.findViewById(id);
      if (textView260 == null) {
        break missingId;
      }

      id = R.id.textView261;
      TextView textView261 = rootView.findViewById(id);
      if (textView261 == null) {
        break missingId;
      }

      id = R.id.textView275;
      TextView textView275 = rootView.findViewById(id);
      if (textView275 == null) {
        break missingId;
      }

      id = R.id.videoView6;
      VideoView videoView6 = rootView.findViewById(id);
      if (videoView6 == null) {
        break missingId;
      }

      // Reached only when all twenty-six lookups returned a view.
      return new ActivityPublicaiconesBinding((ConstraintLayout) rootView, etBuscar11, fondopagina,
          imageView100, imageView132, imageView167, imageView172, imageView198, imageView199,
          imageView202, imageView97, main5, progressBar13, recyclerView6, rvSeguidores, tab1, tab2,
          tabCanal, tabcontent, tabs, textView126, textView145, textView150, textView164,
          textView260, textView261, textView275, videoView6);
    }
    // getResourceName also resolves framework IDs. Example: if the tab content area is missing,
    // the sixteen lookups before it succeed, id holds android.R.id.tabcontent, the message ends in
    // android:id/tabcontent, and the TabWidget, text and video lookups are skipped.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws so that bind never returns a binding with a missing view; callers get either a full
    // binding or this exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
