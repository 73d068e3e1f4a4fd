/*
 * Gives typed, direct references to the views of the activity_cuenta_anuncio layout, so callers do
 * not repeat lookups by hand. Both inflate overloads build the view tree and pass it to bind. bind
 * can also take a tree inflated elsewhere. It finds each required view by ID under the root and
 * passes them all to the private constructor. Every reference is set once at construction, so an
 * instance stays tied to the one tree it was bound to. A required view missing from that tree
 * makes bind throw instead of returning a partial binding.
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

import sun.bob.mcalendarview.MCalendarView;

/**
 * Implements ViewBinding, so code that knows only that interface can still reach the layout root
 * through getRoot(). Once construction finishes, every public field is final and non-null.
 */
public final class ActivityCuentaAnuncioBinding implements ViewBinding {
  /**
   * This is the top of the bound tree. It is private and exposed only through getRoot(). Its type
   * is ConstraintLayout because bind casts the view it receives to that class.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The calendar widget comes from the sun.bob.mcalendarview library and is found by R.id.calendar
   * like the app's own views.
   */
  @NonNull
  public final MCalendarView calendar;

  @NonNull
  public final CheckBox checkBox7;

  @NonNull
  public final EditText edtUsuario3;

  @NonNull
  public final ImageView imageView46;

  @NonNull
  public final ImageView imageView76;

  @NonNull
  public final ConstraintLayout tab1;

  @NonNull
  public final ConstraintLayout tab2;

  /**
   * The TabHost's strip and content frame are also bound on their own, as tabs and tabcontent
   * below.
   */
  @NonNull
  public final TabHost tabAnu;

  /**
   * Found under the platform ID android.R.id.tabcontent, not an app ID. TabHost expects its
   * content frame under that name.
   */
  @NonNull
  public final FrameLayout tabcontent;

  @NonNull
  public final TabWidget tabs;

  @NonNull
  public final TextView textView168;

  @NonNull
  public final TextView textView169;

  @NonNull
  public final TextView textView195;

  @NonNull
  public final TextView textView196;

  @NonNull
  public final TextView textView197;

  @NonNull
  public final TextView textView198;

  @NonNull
  public final TextView textView86;

  @NonNull
  public final TextView textView87;

  @NonNull
  public final TextView textView88;

  @NonNull
  public final TextView textView89;

  @NonNull
  public final TextView textView90;

  @NonNull
  public final TextView textView91;

  @NonNull
  public final TextView textView92;

  @NonNull
  public final TextView textView93;

  @NonNull
  public final TextView textView95;

  @NonNull
  public final TextView textView96;

  /**
   * Private, so instances come only from bind, which has already checked each argument for null.
   * The constructor itself only stores references and checks nothing.
   */
  private ActivityCuentaAnuncioBinding(@NonNull ConstraintLayout rootView,
      @NonNull MCalendarView calendar, @NonNull CheckBox checkBox7, @NonNull EditText edtUsuario3,
      @NonNull ImageView imageView46, @NonNull ImageView imageView76,
      @NonNull ConstraintLayout tab1, @NonNull ConstraintLayout tab2, @NonNull TabHost tabAnu,
      @NonNull FrameLayout tabcontent, @NonNull TabWidget tabs, @NonNull TextView textView168,
      @NonNull TextView textView169, @NonNull TextView textView195, @NonNull TextView textView196,
      @NonNull TextView textView197, @NonNull TextView textView198, @NonNull TextView textView86,
      @NonNull TextView textView87, @NonNull TextView textView88, @NonNull TextView textView89,
      @NonNull TextView textView90, @NonNull TextView textView91, @NonNull TextView textView92,
      @NonNull TextView textView93, @NonNull TextView textView95, @NonNull TextView textView96) {
    this.rootView = rootView;
    this.calendar = calendar;
    this.checkBox7 = checkBox7;
    this.edtUsuario3 = edtUsuario3;
    this.imageView46 = imageView46;
    this.imageView76 = imageView76;
    this.tab1 = tab1;
    this.tab2 = tab2;
    this.tabAnu = tabAnu;
    this.tabcontent = tabcontent;
    this.tabs = tabs;
    this.textView168 = textView168;
    this.textView169 = textView169;
    this.textView195 = textView195;
    this.textView196 = textView196;
    this.textView197 = textView197;
    this.textView198 = textView198;
    this.textView86 = textView86;
    this.textView87 = textView87;
    this.textView88 = textView88;
    this.textView89 = textView89;
    this.textView90 = textView90;
    this.textView91 = textView91;
    this.textView92 = textView92;
    this.textView93 = textView93;
    this.textView95 = textView95;
    this.textView96 = textView96;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same object that was passed to bind, so it can be handed to setContentView or
    // added to a container.
    return rootView;
  }

  @NonNull
  public static ActivityCuentaAnuncioBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent. Layout params on the XML root are therefore not resolved against
    // any container, and the view is attached nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCuentaAnuncioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false for attach even when attachToParent is true. That way inflate returns the
    // layout's own root rather than the parent. The parent, when given, is still used to build
    // layout params for that root.
    View root = inflater.inflate(R.layout.activity_cuenta_anuncio, parent, false);
    // Attaching is done by hand here. parent is dereferenced without a check, so it must be
    // non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after addView. If a required view is missing, the exception is thrown with the
    // root already added to parent.
    return bind(root);
  }

  /**
   * Looks up the views in a fixed order with findViewById, which searches rootView and its
   * descendants, and stops at the first miss. For example, if calendar is found but checkBox7 is
   * not, id still holds R.id.checkBox7 when the block is left, so that is the name reported.
   */
  @NonNull
  public static ActivityCuentaAnuncioBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block so its ID can be reported.
    int id;
    // The return inside this block is reached only when every lookup succeeded. Any break skips it
    // and drops to the throw below.
    missingId: {
      // id is assigned before each lookup rather than after, so on a break it names exactly the
      // view that failed.
      id = R.id.calendar;
      MCalendarView calendar = rootView.findViewById(id);
      if (calendar == null) {
        break missingId;
      }

      id = R.id.checkBox7;
      CheckBox checkBox7 = rootView.findViewById(id);
      if (checkBox7 == null) {
        break missingId;
      }

      id = R.id.edtUsuario3;
      EditText edtUsuario3 = rootView.findViewById(id);
      if (edtUsuario3 == null) {
        break missingId;
      }

      id = R.id.imageView46;
      ImageView imageView46 = rootView.findViewById(id);
      if (imageView46 == null) {
        break missingId;
      }

      id = R.id.imageView76;
      ImageView imageView76 = rootView.findViewById(id);
      if (imageView76 == null) {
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

      id = R.id.tabAnu;
      TabHost tabAnu = rootView.findViewById(id);
      if (tabAnu == null) {
        break missingId;
      }

      // This uses a platform ID, not R.id. The view must carry the android-namespace id for this
      // lookup to succeed.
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

      id = R.id.textView168;
      TextView textView168 = rootView.findViewById(id);
      if (textView168 == null) {
        break missingId;
      }

      id = R.id.textView169;
      TextView textView169 = rootView.findViewById(id);
      if (textView169 == null) {
        break missingId;
      }

      id = R.id.textView195;
      TextView textView195 = rootView.findViewById(id);
      if (textView195 == null) {
        break missingId;
      }

      id = R.id.textView196;
      TextView textView196 = rootView.findViewById(id);
      if (textView196 == null) {
        break missingId;
      }

      id = R.id.textView197;
      TextView textView197 = rootView.findViewById(id);
      if (textView197 == null) {
        break missingId;
      }

      id = R.id.textView198;
      TextView textView198 = rootView.findViewById(id);
      if (textView198 == null) {
        break missingId;
      }

      id = R.id.textView86;
      TextView textView86 = rootView.findViewById(id);
      if (textView86 == null) {
        break missingId;
      }

      id = R.id.textView87;
      TextView textView87 = rootView.findViewById(id);
      if (textView87 == null) {
        break missingId;
      }

      id = R.id.textView88;
      TextView textView88 = rootView.findViewById(id);
      if (textView88 == null) {
        break missingId;
      }

      id = R.id.textView89;
      TextView textView89 = rootView.findViewById(id);
      if (textView89 == null) {
        break missingId;
      }

      id = R.id.textView90;
      TextView textView90 = rootView.findViewById(id);
      if (textView90 == null) {
        break missingId;
      }

      id = R.id.textView91;
      TextView textView91 = rootView.findViewById(id);
      if (textView91 == null) {
        break missingId;
      }

      id = R.id.textView92;
      TextView textView92 = rootView.findViewById(id);
      if (textView92 == null) {
        break missingId;
      }

      id = R.id.textView93;
      TextView textView93 = rootView.findViewById(id);
      if (textView93 == null) {
        break missingId;
      }

      id = R.id.textView95;
      TextView textView95 = rootView.findViewById(id);
      if (textView95 == null) {
        break missingId;
      }

      id = R.id.textView96;
      TextView textView96 = rootView.findViewById(id);
      if (textView96 == null) {
        break missingId;
      }

      // The cast requires the view given to bind to be a ConstraintLayout. Any other root class
      // fails here with ClassCastException, and only after every lookup has passed.
      return new ActivityCuentaAnuncioBinding((ConstraintLayout) rootView, calendar, checkBox7,
          edtUsuario3, imageView46, imageView76, tab1, tab2, tabAnu, tabcontent, tabs, textView168,
          textView169, textView195, textView196, textView197, textView198, textView86, textView87,
          textView88, textView89, textView90, textView91, textView92, textView93, textView95,
          textView96);
    }
    // getResourceName turns the numeric ID into its full resource name, so the message shows which
    // view is missing instead of an integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here, instead of returning null or a partly filled object, means a caller never
    // holds a binding with an empty field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
