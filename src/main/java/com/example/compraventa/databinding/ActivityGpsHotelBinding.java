/*
 * Binds the activity_gps_hotel layout to final fields: a TabHost with its tab strip and content
 * frame, a map view, text inputs, check boxes, images and labels. inflate loads the layout and
 * passes its root to bind, and bind can also wrap a root inflated elsewhere. bind finds all
 * twenty-three children in field order and throws on the first one missing, so any instance it
 * returns has every reference set. Nothing is configured here; the tabs and the map stay exactly
 * as inflated.
 */
package com.example.compraventa.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TabHost;
import android.widget.TabWidget;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.example.compraventa.R;
import com.google.android.gms.maps.MapView;

public final class ActivityGpsHotelBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CheckBox checkBox14;

  @NonNull
  public final CheckBox checkBox16;

  @NonNull
  public final EditText edtDni12;

  @NonNull
  public final EditText edtDni13;

  @NonNull
  public final EditText edtDni3;

  @NonNull
  public final ImageView imageView216;

  @NonNull
  public final ImageView img3;

  /**
   * A MapView renders nothing until its owner forwards lifecycle calls such as onCreate and
   * onResume to it; this class does not do that.
   */
  @NonNull
  public final MapView mapView7;

  @NonNull
  public final ProgressBar progressBar2;

  /**
   * Bound as a ConstraintLayout, while tab3 is a LinearLayout. If either element's type changes in
   * the layout, the field type must change with it, or bind throws ClassCastException.
   */
  @NonNull
  public final ConstraintLayout tab1;

  @NonNull
  public final ConstraintLayout tab2;

  @NonNull
  public final LinearLayout tab3;

  /**
   * setup() must be called on this TabHost before tabs are added; it locates its tab widget and
   * content frame by the framework IDs bound below.
   */
  @NonNull
  public final TabHost tabHostEdit;

  /**
   * Found through android.R.id.tabcontent, the ID TabHost requires for the frame that holds tab
   * contents, not through an app resource.
   */
  @NonNull
  public final FrameLayout tabcontent;

  @NonNull
  public final TabWidget tabs;

  @NonNull
  public final TextView textView282;

  @NonNull
  public final TextView textView307;

  @NonNull
  public final TextView textView308;

  @NonNull
  public final TextView txtComer26;

  @NonNull
  public final TextView txtComer28;

  @NonNull
  public final TextView txtComer29;

  @NonNull
  public final TextView txtComer30;

  @NonNull
  public final TextView txtComer31;

  /**
   * Private, so instances come only from bind, after every lookup has succeeded.
   */
  private ActivityGpsHotelBinding(@NonNull ConstraintLayout rootView,
      @NonNull CheckBox checkBox14, @NonNull CheckBox checkBox16, @NonNull EditText edtDni12,
      @NonNull EditText edtDni13, @NonNull EditText edtDni3, @NonNull ImageView imageView216,
      @NonNull ImageView img3, @NonNull MapView mapView7, @NonNull ProgressBar progressBar2,
      @NonNull ConstraintLayout tab1, @NonNull ConstraintLayout tab2, @NonNull LinearLayout tab3,
      @NonNull TabHost tabHostEdit, @NonNull FrameLayout tabcontent, @NonNull TabWidget tabs,
      @NonNull TextView textView282, @NonNull TextView textView307, @NonNull TextView textView308,
      @NonNull TextView txtComer26, @NonNull TextView txtComer28, @NonNull TextView txtComer29,
      @NonNull TextView txtComer30, @NonNull TextView txtComer31) {
    this.rootView = rootView;
    this.checkBox14 = checkBox14;
    this.checkBox16 = checkBox16;
    this.edtDni12 = edtDni12;
    this.edtDni13 = edtDni13;
    this.edtDni3 = edtDni3;
    this.imageView216 = imageView216;
    this.img3 = img3;
    this.mapView7 = mapView7;
    this.progressBar2 = progressBar2;
    this.tab1 = tab1;
    this.tab2 = tab2;
    this.tab3 = tab3;
    this.tabHostEdit = tabHostEdit;
    this.tabcontent = tabcontent;
    this.tabs = tabs;
    this.textView282 = textView282;
    this.textView307 = textView307;
    this.textView308 = textView308;
    this.txtComer26 = txtComer26;
    this.txtComer28 = txtComer28;
    this.txtComer29 = txtComer29;
    this.txtComer30 = txtComer30;
    this.txtComer31 = txtComer31;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root's layout_ attributes are not applied; the three-argument form keeps
   * them.
   */
  @NonNull
  public static ActivityGpsHotelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGpsHotelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here, so the inflater hands back the layout root, not the parent;
    // addView attaches it afterwards when requested.
    View root = inflater.inflate(R.layout.activity_gps_hotel, parent, false);
    // A true attachToParent with a null parent throws NullPointerException here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up twenty-three views in declaration order. Example: if every view before img3 is found
   * but img3 is not, the block is left with id equal to R.id.img3, the message names img3, and the
   * views after it are never searched.
   */
  @NonNull
  public static ActivityGpsHotelBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.checkBox14;
      CheckBox checkBox14 = rootView.findViewById(id);
      if (checkBox14 == null) {
        break missingId;
      }

      id = R.id.checkBox16;
      CheckBox checkBox16 = rootView.findViewById(id);
      if (checkBox16 == null) {
        break missingId;
      }

      id = R.id.edtDni12;
      EditText edtDni12 = rootView.findViewById(id);
      if (edtDni12 == null) {
        break missingId;
      }

      id = R.id.edtDni13;
      EditText edtDni13 = rootView.findViewById(id);
      if (edtDni13 == null) {
        break missingId;
      }

      id = R.id.edtDni3;
      EditText edtDni3 = rootView.findViewById(id);
      if (edtDni3 == null) {
        break missingId;
      }

      id = R.id.imageView216;
      ImageView imageView216 = rootView.findViewById(id);
      if (imageView216 == null) {
        break missingId;
      }

      id = R.id.img3;
      ImageView img3 = rootView.findViewById(id);
      if (img3 == null) {
        break missingId;
      }

      id = R.id.mapView7;
      MapView mapView7 = rootView.findViewById(id);
      if (mapView7 == null) {
        break missingId;
      }

      id = R.id.progressBar2;
      ProgressBar progressBar2 = rootView.findViewById(id);
      if (progressBar2 == null) {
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
      LinearLayout tab3 = rootView.findViewById(id);
      if (tab3 == null) {
        break missingId;
      }

      id = R.id.tabHostEdit;
      TabHost tabHostEdit = rootView.findViewById(id);
      if (tabHostEdit == null) {
        break missingId;
      }

      // This is a framework ID, not an R.id entry, so after a miss the message names it under the
      // android package instead of the app's.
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

      id = R.id.textView282;
      TextView textView282 = rootView.findViewById(id);
      if (textView282 == null) {
        break missingId;
      }

      id = R.id.textView307;
      TextView textView307 = rootView.findViewById(id);
      if (textView307 == null) {
        break missingId;
      }

      id = R.id.textView308;
      TextView textView308 = rootView.findViewById(id);
      if (textView308 == null) {
        break missingId;
      }

      id = R.id.txtComer26;
      TextView txtComer26 = rootView.findViewById(id);
      if (txtComer26 == null) {
        break missingId;
      }

      id = R.id.txtComer28;
      TextView txtComer28 = rootView.findViewById(id);
      if (txtComer28 == null) {
        break missingId;
      }

      id = R.id.txtComer29;
      TextView txtComer29 = rootView.findViewById(id);
      if (txtComer29 == null) {
        break missingId;
      }

      id = R.id.txtComer30;
      TextView txtComer30 = rootView.findViewById(id);
      if (txtComer30 == null) {
        break missingId;
      }

      id = R.id.txtComer31;
      TextView txtComer31 = rootView.findViewById(id);
      if (txtComer31 == null) {
        break missingId;
      }

      // Runs only once all twenty-three lookups succeed; casting the root to ConstraintLayout
      // throws ClassCastException if the layout's top element has another type.
      return new ActivityGpsHotelBinding((ConstraintLayout) rootView, checkBox14, checkBox16,
          edtDni12, edtDni13, edtDni3, imageView216, img3, mapView7, progressBar2, tab1, tab2,
          tab3, tabHostEdit, tabcontent, tabs, textView282, textView307, textView308, txtComer26,
          txtComer28, txtComer29, txtComer30, txtComer31);
    }
    // Converts the integer ID into its resource name so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
