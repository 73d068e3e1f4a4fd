/*
 * Inflates the pub_personalizado layout and gathers its views into one object whose public final
 * fields give typed access to them. The views include two buttons, a checkbox, two text inputs,
 * two seek bars, a surface view, a video view, and a tab host with four tab containers. Either
 * inflate overload leads into bind, which looks up each required ID under the root in a fixed
 * order and throws at the first one not found. Otherwise bind hands every view to the private
 * constructor. Callers keep the instance and use getRoot as the content view, and the fields stay
 * fixed for its lifetime.
 */
package com.example.compraventa.databinding;

import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TabHost;
import android.widget.TabWidget;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.example.compraventa.R;

/**
 * Interfaz de usuario para crear una publicación personalizada
 */
public final class PubPersonalizadoBinding implements ViewBinding {
  /**
   * Root of the inflated hierarchy, returned by getRoot; bind casts the given view to
   * ConstraintLayout, so a layout whose top element is another type fails there with a
   * ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button button05;

  @NonNull
  public final Button button052;

  @NonNull
  public final CheckBox checkBox11;

  @NonNull
  public final EditText etTexto11;

  @NonNull
  public final EditText etTexto12;

  @NonNull
  public final ImageView imageView129;

  @NonNull
  public final ImageView imageView176;

  @NonNull
  public final ImageView imageView228;

  @NonNull
  public final ImageView imageView7;

  @NonNull
  public final ImageView imageView93;

  /**
   * Not looked up by ID: bind assigns the root itself here, so this field and getRoot refer to the
   * same object.
   */
  @NonNull
  public final ConstraintLayout linearLayout2;

  @NonNull
  public final ConstraintLayout menu0;

  @NonNull
  public final ConstraintLayout menu02;

  @NonNull
  public final SeekBar seekBar0;

  @NonNull
  public final SeekBar seekBar02;

  @NonNull
  public final SurfaceView surfaceView2;

  @NonNull
  public final ConstraintLayout tab1;

  @NonNull
  public final ConstraintLayout tab2;

  @NonNull
  public final ConstraintLayout tab3;

  @NonNull
  public final ConstraintLayout tab4;

  /**
   * Tab host of the screen; bind also requires, beneath the root, the framework IDs that TabHost
   * expects for its tab strip and content frame, held in tabs and tabcontent below.
   */
  @NonNull
  public final TabHost tabMens;

  /**
   * Found by android.R.id.tabcontent rather than an app ID, so giving this frame an app ID in the
   * layout would make bind throw.
   */
  @NonNull
  public final FrameLayout tabcontent;

  @NonNull
  public final TabWidget tabs;

  @NonNull
  public final TextView textView027;

  @NonNull
  public final TextView textView0272;

  @NonNull
  public final TextView textView028;

  @NonNull
  public final TextView textView0282;

  @NonNull
  public final TextView textView121;

  @NonNull
  public final TextView textView148;

  @NonNull
  public final TextView textView238;

  @NonNull
  public final TextView textView239;

  @NonNull
  public final TextView textView242;

  @NonNull
  public final TextView textView243;

  @NonNull
  public final TextView textView262;

  @NonNull
  public final TextView textView38;

  @NonNull
  public final TextView textView81;

  @NonNull
  public final VideoView videoView3;

  /**
   * Only reachable from bind, which has already confirmed every argument is non-null; the
   * constructor just stores them.
   */
  private PubPersonalizadoBinding(@NonNull ConstraintLayout rootView, @NonNull Button button05,
      @NonNull Button button052, @NonNull CheckBox checkBox11, @NonNull EditText etTexto11,
      @NonNull EditText etTexto12, @NonNull ImageView imageView129, @NonNull ImageView imageView176,
      @NonNull ImageView imageView228, @NonNull ImageView imageView7, @NonNull ImageView imageView93,
      @NonNull ConstraintLayout linearLayout2, @NonNull ConstraintLayout menu0,
      @NonNull ConstraintLayout menu02, @NonNull SeekBar seekBar0, @NonNull SeekBar seekBar02,
      @NonNull SurfaceView surfaceView2, @NonNull ConstraintLayout tab1,
      @NonNull ConstraintLayout tab2, @NonNull ConstraintLayout tab3, @NonNull ConstraintLayout tab4,
      @NonNull TabHost tabMens, @NonNull FrameLayout tabcontent, @NonNull TabWidget tabs,
      @NonNull TextView textView027, @NonNull TextView textView0272, @NonNull TextView textView028,
      @NonNull TextView textView0282, @NonNull TextView textView121, @NonNull TextView textView148,
      @NonNull TextView textView238, @NonNull TextView textView239, @NonNull TextView textView242,
      @NonNull TextView textView243, @NonNull TextView textView262, @NonNull TextView textView38,
      @NonNull TextView textView81, @NonNull VideoView videoView3) {
    this.rootView = rootView;
    this.button05 = button05;
    this.button052 = button052;
    this.checkBox11 = checkBox11;
    this.etTexto11 = etTexto11;
    this.etTexto12 = etTexto12;
    this.imageView129 = imageView129;
    this.imageView176 = imageView176;
    this.imageView228 = imageView228;
    this.imageView7 = imageView7;
    this.imageView93 = imageView93;
    this.linearLayout2 = linearLayout2;
    this.menu0 = menu0;
    this.menu02 = menu02;
    this.seekBar0 = seekBar0;
    this.seekBar02 = seekBar02;
    this.surfaceView2 = surfaceView2;
    this.tab1 = tab1;
    this.tab2 = tab2;
    this.tab3 = tab3;
    this.tab4 = tab4;
    this.tabMens = tabMens;
    this.tabcontent = tabcontent;
    this.tabs = tabs;
    this.textView027 = textView027;
    this.textView0272 = textView0272;
    this.textView028 = textView028;
    this.textView0282 = textView0282;
    this.textView121 = textView121;
    this.textView148 = textView148;
    this.textView238 = textView238;
    this.textView239 = textView239;
    this.textView242 = textView242;
    this.textView243 = textView243;
    this.textView262 = textView262;
    this.textView38 = textView38;
    this.textView81 = textView81;
    this.videoView3 = videoView3;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PubPersonalizadoBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root gets no parent-derived layout parameters and is not
    // attached to anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PubPersonalizadoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false even when the caller asked to attach, so the inflater
    // returns the layout root itself rather than the parent; that root is what bind needs, and the
    // parent is used only to build its layout parameters.
    View root = inflater.inflate(R.layout.pub_personalizado, parent, false);
    // Attaching is done by hand after inflation; a true flag with a null parent fails here with a
    // NullPointerException, so callers must pass a parent whenever they ask to attach.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PubPersonalizadoBinding bind(@NonNull View rootView) {
    // Holds the ID being looked up at each step; after a break it names the view that was not
    // found, which is why each step assigns id before calling findViewById.
    int id;
    // Labeled block: any failed lookup breaks out of it, skipping the return and landing on the
    // error path below, so the constructor only ever receives non-null views.
    missingId: {
      id = R.id.button05;
      // findViewById searches the root and its descendants and returns null when no view has the
      // ID; a view with the ID but an incompatible class fails the implicit cast with a
      // ClassCastException instead.
      Button button05 = rootView.findViewById(id);
      if (button05 == null) {
        break missingId;
      }

      id = R.id.button052;
      Button button052 = rootView.findViewById(id);
      if (button052 == null) {
        break missingId;
      }

      id = R.id.checkBox11;
      CheckBox checkBox11 = rootView.findViewById(id);
      if (checkBox11 == null) {
        break missingId;
      }

      id = R.id.etTexto11;
      EditText etTexto11 = rootView.findViewById(id);
      if (etTexto11 == null) {
        break missingId;
      }

      id = R.id.etTexto12;
      EditText etTexto12 = rootView.findViewById(id);
      if (etTexto12 == null) {
        break missingId;
      }

      id = R.id.imageView129;
      ImageView imageView129 = rootView.findViewById(id);
      if (imageView129 == null) {
        break missingId;
      }

      id = R.id.imageView176;
      ImageView imageView176 = rootView.findViewById(id);
      if (imageView176 == null) {
        break missingId;
      }

      id = R.id.imageView228;
      ImageView imageView228 = rootView.findViewById(id);
      if (imageView228 == null) {
        break missingId;
      }

      id = R.id.imageView7;
      ImageView imageView7 = rootView.findViewById(id);
      if (imageView7 == null) {
        break missingId;
      }

      id = R.id.imageView93;
      ImageView imageView93 = rootView.findViewById(id);
      if (imageView93 == null) {
        break missingId;
      }

      // Takes the root directly instead of searching, since the layout's top element is this view;
      // no null check is needed because rootView is the view being bound.
      ConstraintLayout linearLayout2 = (ConstraintLayout) rootView;

      id = R.id.menu0;
      ConstraintLayout menu0 = rootView.findViewById(id);
      if (menu0 == null) {
        break missingId;
      }

      id = R.id.menu02;
      ConstraintLayout menu02 = rootView.findViewById(id);
      if (menu02 == null) {
        break missingId;
      }

      id = R.id.seekBar0;
      SeekBar seekBar0 = rootView.findViewById(id);
      if (seekBar0 == null) {
        break missingId;
      }

      id = R.id.seekBar02;
      SeekBar seekBar02 = rootView.findViewById(id);
      if (seekBar02 == null) {
        break missingId;
      }

      id = R.id.surfaceView2;
      SurfaceView surfaceView2 = rootView.findViewById(id);
      if (surfaceView2 == null) {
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

      id = R.id.tab4;
      ConstraintLayout tab4 = rootView.findViewById(id);
      if (tab4 == null) {
        break missingId;
      }

      id = R.id.tabMens;
      TabHost tabMens = rootView.findViewById(id);
      if (tabMens == null) {
        break missingId;
      }

      // Uses the framework ID android.R.id.tabcontent that TabHost requires for its content frame,
      // not an ID from the app's R class.
      id = android.R.id.tabcontent;
      FrameLayout tabcontent = rootView.findViewById(id);
      if (tabcontent == null) {
        break missingId;
      }

      // Likewise the framework ID android.R.id.tabs, the ID TabHost needs for its tab strip.
      id = android.R.id.tabs;
      TabWidget tabs = rootView.findViewById(id);
      if (tabs == null) {
        break missingId;
      }

      id = R.id.textView027;
      TextView textView027 = rootView.findViewById(id);
      if (textView027 == null) {
        break missingId;
      }

      id = R.id.textView0272;
      TextView textView0272 = rootView.findViewById(id);
      if (textView0272 == null) {
        break missingId;
      }

      id = R.id.textView028;
      TextView textView028 = rootView.findViewById(id);
      if (textView028 == null) {
        break missingId;
      }

      id = R.id.textView0282;
      TextView textView0282 = rootView.findViewById(id);
      if (textView0282 == null) {
        break missingId;
      }

      id = R.id.textView121;
      TextView textView121 = rootView.findViewById(id);
      if (textView121 == null) {
        break missingId;
      }

      id = R.id.textView148;
      TextView textView148 = rootView.findViewById(id);
      if (textView148 == null) {
        break missingId;
      }

      id = R.id.textView238;
      TextView textView238 = rootView.findViewById(id);
      if (textView238 == null) {
        break missingId;
      }

      id = R.id.textView239;
      TextView textView239 = rootView.findViewById(id);
      if (textView239 == null) {
        break missingId;
      }

      id = R.id.textView242;
      TextView textView242 = rootView.findViewById(id);
      if (textView242 == null) {
        break missingId;
      }

      id = R.id.textView243;
      TextView textView243 = rootView.findViewById(id);
      if (textView243 == null) {
        break missingId;
      }

      id = R.id.textView262;
      TextView textView262 = rootView.findViewById(id);
      if (textView262 == null) {
        break missingId;
      }

      id = R.id.textView38;
      TextView textView38 = rootView.findViewById(id);
      if (textView38 == null) {
        break missingId;
      }

      id = R.id.textView81;
      TextView textView81 = rootView.findViewById(id);
      if (textView81 == null) {
        break missingId;
      }

      id = R.id.videoView3;
      VideoView videoView3 = rootView.findViewById(id);
      if (videoView3 == null) {
        break missingId;
      }

      // Reached only when all lookups above succeeded; the root is cast once more here and passed
      // alongside linearLayout2, which is the same object.
      return new PubPersonalizadoBinding((ConstraintLayout) rootView, button05, button052,
          checkBox11, etTexto11, etTexto12, imageView129, imageView176, imageView228, imageView7,
          imageView93, linearLayout2, menu0, menu02, seekBar0, seekBar02, surfaceView2, tab1, tab2,
          tab3, tab4, tabMens, tabcontent, tabs, textView027, textView0272, textView028,
          textView0282, textView121, textView148, textView238, textView239, textView242,
          textView243, textView262, textView38, textView81, videoView3);
    }
    // Turns the numeric ID left in id into its resource name, of the form package:id/entry. For
    // example, if etTexto12 is absent, the first four lookups succeed, id still holds
    // R.id.etTexto12, and the message ends in id/etTexto12. This local String shares the label's
    // name without clashing, since labels and variables live in separate namespaces.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing ID in lookup order is reported, even if several are absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
