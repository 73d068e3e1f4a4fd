/*
 * Builds a typed holder for the views of the activity_grupos layout. The inflate methods create
 * the view tree and hand it to bind, which looks up each required child by ID and passes them all
 * to the private constructor. Once bind returns, every field is final and non-null, so callers can
 * read them without checks. If any ID is absent, bind throws instead of returning a partially
 * filled object. The holder keeps no other state and can wrap either a fresh inflation or a view
 * tree that already exists.
 */
package com.example.compraventa.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TabHost;
import android.widget.TabWidget;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.example.compraventa.R;

public final class ActivityGruposBinding implements ViewBinding {
  /**
   * Outermost view of the layout. bind casts whatever root it receives to ConstraintLayout, so a
   * layout whose top element is another type fails with ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageView242;

  @NonNull
  public final ImageView imageView243;

  @NonNull
  public final ImageView imageView244;

  @NonNull
  public final ImageView imageView248;

  @NonNull
  public final ImageView imageView249;

  @NonNull
  public final ProgressBar progressBar33;

  @NonNull
  public final ProgressBar progressBar37;

  @NonNull
  public final RecyclerView recyclerView7;

  @NonNull
  public final RecyclerView recyclerView8;

  @NonNull
  public final ConstraintLayout tab1;

  @NonNull
  public final ConstraintLayout tab2;

  /**
   * TabHost that contains the tabs and tabcontent views below. Those two are also bound directly,
   * so callers can reach them without going through the host.
   */
  @NonNull
  public final TabHost tabGrupos;

  /**
   * Resolved through the framework ID android.R.id.tabcontent rather than an app ID, because
   * TabHost looks up its content frame under that ID.
   */
  @NonNull
  public final FrameLayout tabcontent;

  /**
   * Resolved through android.R.id.tabs, the framework ID that TabHost uses to find its tab strip.
   */
  @NonNull
  public final TabWidget tabs;

  @NonNull
  public final TextView textView329;

  private ActivityGruposBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imageView242, @NonNull ImageView imageView243,
      @NonNull ImageView imageView244, @NonNull ImageView imageView248,
      @NonNull ImageView imageView249, @NonNull ProgressBar progressBar33,
      @NonNull ProgressBar progressBar37, @NonNull RecyclerView recyclerView7,
      @NonNull RecyclerView recyclerView8, @NonNull ConstraintLayout tab1,
      @NonNull ConstraintLayout tab2, @NonNull TabHost tabGrupos, @NonNull FrameLayout tabcontent,
      @NonNull TabWidget tabs, @NonNull TextView textView329) {
    this.rootView = rootView;
    this.imageView242 = imageView242;
    this.imageView243 = imageView243;
    this.imageView244 = imageView244;
    this.imageView248 = imageView248;
    this.imageView249 = imageView249;
    this.progressBar33 = progressBar33;
    this.progressBar37 = progressBar37;
    this.recyclerView7 = recyclerView7;
    this.recyclerView8 = recyclerView8;
    this.tab1 = tab1;
    this.tab2 = tab2;
    this.tabGrupos = tabGrupos;
    this.tabcontent = tabcontent;
    this.tabs = tabs;
    this.textView329 = textView329;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGruposBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGruposBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params for the root
    // from the parent without adding it. The add happens below only on request, and then parent
    // must be non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_grupos, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Both inflate paths end in bind, so the ID checks below apply equally to fresh and existing
    // view trees.
    return bind(root);
  }

  @NonNull
  public static ActivityGruposBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.imageView242;
      ImageView imageView242 = (ImageView) rootView.findViewById(id);
      if (imageView242 == null) {
        break missingId;
      }

      id = R.id.imageView243;
      ImageView imageView243 = (ImageView) rootView.findViewById(id);
      if (imageView243 == null) {
        break missingId;
      }

      id = R.id.imageView244;
      ImageView imageView244 = (ImageView) rootView.findViewById(id);
      if (imageView244 == null) {
        break missingId;
      }

      id = R.id.imageView248;
      ImageView imageView248 = (ImageView) rootView.findViewById(id);
      if (imageView248 == null) {
        break missingId;
      }

      id = R.id.imageView249;
      ImageView imageView249 = (ImageView) rootView.findViewById(id);
      if (imageView249 == null) {
        break missingId;
      }

      id = R.id.progressBar33;
      ProgressBar progressBar33 = (ProgressBar) rootView.findViewById(id);
      if (progressBar33 == null) {
        break missingId;
      }

      id = R.id.progressBar37;
      ProgressBar progressBar37 = (ProgressBar) rootView.findViewById(id);
      if (progressBar37 == null) {
        break missingId;
      }

      id = R.id.recyclerView7;
      RecyclerView recyclerView7 = (RecyclerView) rootView.findViewById(id);
      if (recyclerView7 == null) {
        break missingId;
      }

      id = R.id.recyclerView8;
      RecyclerView recyclerView8 = (RecyclerView) rootView.findViewById(id);
      if (recyclerView8 == null) {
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

      id = R.id.tabGrupos;
      TabHost tabGrupos = (TabHost) rootView.findViewById(id);
      if (tabGrupos == null) {
        break missingId;
      }

      // Framework IDs go through the same check. On failure getResourceName reports them under the
      // android package, for example android:id/tabcontent.
      id = android.R.id.tabcontent;
      FrameLayout tabcontent = (FrameLayout) rootView.findViewById(id);
      if (tabcontent == null) {
        break missingId;
      }

      id = android.R.id.tabs;
      TabWidget tabs = (TabWidget) rootView.findViewById(id);
      if (tabs == null) {
        break missingId;
      }

      id = R.id.textView329;
      TextView textView329 = (TextView) rootView.findViewById(id);
      if (textView329 == null) {
        break missingId;
      }

      // Reached only after all fifteen lookups succeed.
      return new ActivityGruposBinding((ConstraintLayout) rootView, imageView242, imageView243,
          imageView244, imageView248, imageView249, progressBar33, progressBar37, recyclerView7,
          recyclerView8, tab1, tab2, tabGrupos, tabcontent, tabs, textView329);
    }
    // Reached only through a break, with id left at the first failing lookup. For example, if
    // recyclerView8 is absent, the eight earlier lookups succeed, id is R.id.recyclerView8, and
    // the message names it as package:id/recyclerView8.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
