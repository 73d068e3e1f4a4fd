/*
 * Gives typed, direct references to the views of the activity_cuenta_negocio layout: tabs, text
 * fields, images, a map, a list and progress bars. Both inflate overloads build the view tree and
 * pass it to bind. bind can also take a tree inflated elsewhere. It finds each required view by ID
 * under the root and passes them all to the private constructor. The root of the layout doubles as
 * the fondoNeg view, so that one reference is taken from the root rather than searched for. If any
 * required view is missing, bind throws with the name of the first missing ID instead of returning
 * a binding.
 */
package com.example.compraventa.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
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
import com.google.android.gms.maps.MapView;

/**
 * Implements ViewBinding, so code that knows only that interface can still reach the layout root
 * through getRoot(). Once construction finishes, every public field is final and non-null.
 */
public final class ActivityCuentaNegocioBinding implements ViewBinding {
  /**
   * This is the top of the bound tree, reached only through getRoot(). It is typed
   * ConstraintLayout because bind casts the incoming view to that class.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clayout3;

  @NonNull
  public final ConstraintLayout constraintLayout5;

  @NonNull
  public final EditText edtDni15;

  @NonNull
  public final EditText edtDni5;

  @NonNull
  public final EditText edtDni6;

  @NonNull
  public final EditText etTexto7;

  /**
   * The same object as rootView. bind casts the root to get it instead of looking it up by ID, so
   * both fields always point at one view.
   */
  @NonNull
  public final ConstraintLayout fondoNeg;

  @NonNull
  public final ImageView imageView23;

  @NonNull
  public final ImageView imageView75;

  @NonNull
  public final ImageView img2;

  /**
   * This is the Google Maps MapView from the layout. This class only stores the reference and
   * calls none of its lifecycle methods.
   */
  @NonNull
  public final MapView mapView2;

  @NonNull
  public final ConstraintLayout planes;

  @NonNull
  public final ProgressBar progressBar14;

  @NonNull
  public final ProgressBar progressBar22;

  /**
   * Bound as found in the layout. This class sets no adapter on it.
   */
  @NonNull
  public final RecyclerView rvPlanes;

  @NonNull
  public final ConstraintLayout tab1;

  @NonNull
  public final ConstraintLayout tab2;

  /**
   * The TabHost's strip and content frame are also bound on their own, as tabs and tabcontent
   * below.
   */
  @NonNull
  public final TabHost tabNeg;

  /**
   * Found under the platform ID android.R.id.tabcontent, not an app ID. TabHost expects its
   * content frame under that name.
   */
  @NonNull
  public final FrameLayout tabcontent;

  @NonNull
  public final TabWidget tabs;

  @NonNull
  public final TextView textView142;

  @NonNull
  public final TextView textView158;

  @NonNull
  public final TextView textView215;

  @NonNull
  public final TextView textView22;

  @NonNull
  public final TextView textView229;

  @NonNull
  public final TextView textView230;

  @NonNull
  public final TextView textView231;

  @NonNull
  public final TextView textView248;

  @NonNull
  public final TextView textView250;

  @NonNull
  public final TextView textView84;

  @NonNull
  public final TextView textView85;

  @NonNull
  public final TextView tvende2;

  @NonNull
  public final TextView txtComer11;

  @NonNull
  public final TextView txtComer12;

  @NonNull
  public final TextView txtComer19;

  @NonNull
  public final TextView txtComer22;

  @NonNull
  public final TextView txtComer23;

  @NonNull
  public final TextView txtComer5;

  /**
   * Private, so instances come only from bind, which has already checked each looked-up argument
   * for null. The constructor itself only stores references. rootView and fondoNeg arrive as the
   * same object.
   */
  private ActivityCuentaNegocioBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clayout3, @NonNull ConstraintLayout constraintLayout5,
      @NonNull EditText edtDni15, @NonNull EditText edtDni5, @NonNull EditText edtDni6,
      @NonNull EditText etTexto7, @NonNull ConstraintLayout fondoNeg,
      @NonNull ImageView imageView23, @NonNull ImageView imageView75, @NonNull ImageView img2,
      @NonNull MapView mapView2, @NonNull ConstraintLayout planes,
      @NonNull ProgressBar progressBar14, @NonNull ProgressBar progressBar22,
      @NonNull RecyclerView rvPlanes, @NonNull ConstraintLayout tab1,
      @NonNull ConstraintLayout tab2, @NonNull TabHost tabNeg, @NonNull FrameLayout tabcontent,
      @NonNull TabWidget tabs, @NonNull TextView textView142, @NonNull TextView textView158,
      @NonNull TextView textView215, @NonNull TextView textView22, @NonNull TextView textView229,
      @NonNull TextView textView230, @NonNull TextView textView231, @NonNull TextView textView248,
      @NonNull TextView textView250, @NonNull TextView textView84, @NonNull TextView textView85,
      @NonNull TextView tvende2, @NonNull TextView txtComer11, @NonNull TextView txtComer12,
      @NonNull TextView txtComer19, @NonNull TextView txtComer22, @NonNull TextView txtComer23,
      @NonNull TextView txtComer5) {
    this.rootView = rootView;
    this.clayout3 = clayout3;
    this.constraintLayout5 = constraintLayout5;
    this.edtDni15 = edtDni15;
    this.edtDni5 = edtDni5;
    this.edtDni6 = edtDni6;
    this.etTexto7 = etTexto7;
    this.fondoNeg = fondoNeg;
    this.imageView23 = imageView23;
    this.imageView75 = imageView75;
    this.img2 = img2;
    this.mapView2 = mapView2;
    this.planes = planes;
    this.progressBar14 = progressBar14;
    this.progressBar22 = progressBar22;
    this.rvPlanes = rvPlanes;
    this.tab1 = tab1;
    this.tab2 = tab2;
    this.tabNeg = tabNeg;
    this.tabcontent = tabcontent;
    this.tabs = tabs;
    this.textView142 = textView142;
    this.textView158 = textView158;
    this.textView215 = textView215;
    this.textView22 = textView22;
    this.textView229 = textView229;
    this.textView230 = textView230;
    this.textView231 = textView231;
    this.textView248 = textView248;
    this.textView250 = textView250;
    this.textView84 = textView84;
    this.textView85 = textView85;
    this.tvende2 = tvende2;
    this.txtComer11 = txtComer11;
    this.txtComer12 = txtComer12;
    this.txtComer19 = txtComer19;
    this.txtComer22 = txtComer22;
    this.txtComer23 = txtComer23;
    this.txtComer5 = txtComer5;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same object that was passed to bind, which is also the one held in fondoNeg.
    return rootView;
  }

  @NonNull
  public static ActivityCuentaNegocioBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent. Layout params on the XML root are therefore not resolved against
    // any container, and the view is attached nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCuentaNegocioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false for attach even when attachToParent is true. That way inflate returns the
    // layout's own root rather than the parent. The parent, when given, is still used to build
    // layout params for that root.
    View root = inflater.inflate(R.layout.activity_cuenta_negocio, parent, false);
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
   * descendants, and stops at the first miss. For example, if clayout3 through edtDni6 are found
   * but etTexto7 is not, the block is left with id equal to R.id.etTexto7. That name then goes
   * into the exception message.
   */
  @NonNull
  public static ActivityCuentaNegocioBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block so its ID can be reported.
    int id;
    // The return inside this block is reached only when every lookup succeeded. Any break skips it
    // and drops to the throw below.
    missingId: {
      // id is assigned before each lookup rather than after, so on a break it names exactly the
      // view that failed.
      id = R.id.clayout3;
      ConstraintLayout clayout3 = rootView.findViewById(id);
      if (clayout3 == null) {
        break missingId;
      }

      id = R.id.constraintLayout5;
      ConstraintLayout constraintLayout5 = rootView.findViewById(id);
      if (constraintLayout5 == null) {
        break missingId;
      }

      id = R.id.edtDni15;
      EditText edtDni15 = rootView.findViewById(id);
      if (edtDni15 == null) {
        break missingId;
      }

      id = R.id.edtDni5;
      EditText edtDni5 = rootView.findViewById(id);
      if (edtDni5 == null) {
        break missingId;
      }

      id = R.id.edtDni6;
      EditText edtDni6 = rootView.findViewById(id);
      if (edtDni6 == null) {
        break missingId;
      }

      id = R.id.etTexto7;
      EditText etTexto7 = rootView.findViewById(id);
      if (etTexto7 == null) {
        break missingId;
      }

      // The root itself is the fondoNeg view, so it is taken by cast with no lookup and can never
      // trigger a break. id is left at R.id.etTexto7 here, which does not matter because this step
      // cannot fail. A root that is not a ConstraintLayout throws ClassCastException at this
      // point, before any later view is searched.
      ConstraintLayout fondoNeg = (ConstraintLayout) rootView;

      id = R.id.imageView23;
      ImageView imageView23 = rootView.findViewById(id);
      if (imageView23 == null) {
        break missingId;
      }

      id = R.id.imageView75;
      ImageView imageView75 = rootView.findViewById(id);
      if (imageView75 == null) {
        break missingId;
      }

      id = R.id.img2;
      ImageView img2 = rootView.findViewById(id);
      if (img2 == null) {
        break missingId;
      }

      // The MapView is found like any other view. A tree without it stops here, and the exception
      // names R.id.mapView2.
      id = R.id.mapView2;
      MapView mapView2 = rootView.findViewById(id);
      if (mapView2 == null) {
        break missingId;
      }

      id = R.id.planes;
      ConstraintLayout planes = rootView.findViewById(id);
      if (planes == null) {
        break missingId;
      }

      id = R.id.progressBar14;
      ProgressBar progressBar14 = rootView.findViewById(id);
      if (progressBar14 == null) {
        break missingId;
      }

      id = R.id.progressBar22;
      ProgressBar progressBar22 = rootView.findViewById(id);
      if (progressBar22 == null) {
        break missingId;
      }

      id = R.id.rvPlanes;
      RecyclerView rvPlanes = rootView.findViewById(id);
      if (rvPlanes == null) {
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

      id = R.id.tabNeg;
      TabHost tabNeg = rootView.findViewById(id);
      if (tabNeg == null) {
        break missingId;
      }

      // This uses a platform ID, not R.id. The view must carry the android-namespace id for this
      // lookup to succeed.
      id = android.R.id.tabcontent;
      FrameLayout tabcontent = rootView.findViewById(id);
      if (tabcontent == null) {
        break missingId;
      }

      // Same as the content frame: the tab strip is looked up under android.R.id.tabs, the name
      // TabHost searches for.
      id = android.R.id.tabs;
      TabWidget tabs = rootView.findViewById(id);
      if (tabs == null) {
        break missingId;
      }

      id = R.id.textView142;
      TextView textView142 = rootView.findViewById(id);
      if (textView142 == null) {
        break missingId;
      }

      id = R.id.textView158;
      TextView textView158 = rootView.findViewById(id);
      if (textView158 == null) {
        break missingId;
      }

      id = R.id.textView215;
      TextView textView215 = rootView.findViewById(id);
      if (textView215 == null) {
        break missingId;
      }

      id = R.id.textView22;
      TextView textView22 = rootView.findViewById(id);
      if (textView22 == null) {
        break missingId;
      }

      id = R.id.textView229;
      TextView textView229 = rootView.findViewById(id);
      if (textView229 == null) {
        break missingId;
      }

      id = R.id.textView230;
      TextView textView230 = rootView.findViewById(id);
      if (textView230 == null) {
        break missingId;
      }

      id = R.id.textView231;
      TextView textView231 = rootView.findViewById(id);
      if (textView231 == null) {
        break missingId;
      }

      id = R.id.textView248;
      TextView textView248 = rootView.findViewById(id);
      if (textView248 == null) {
        break missingId;
      }

      id = R.id.textView250;
      TextView textView250 = rootView.findViewById(id);
      if (textView250 == null) {
        break missingId;
      }

      id = R.id.textView84;
      TextView textView84 = rootView.findViewById(id);
      if (textView84 == null) {
        break missingId;
      }

      id = R.id.textView85;
      TextView textView85 = rootView.findViewById(id);
      if (textView85 == null) {
        break missingId;
      }

      id = R.id.tvende2;
      TextView tvende2 = rootView.findViewById(id);
      if (tvende2 == null) {
        break missingId;
      }

      id = R.id.txtComer11;
      TextView txtComer11 = rootView.findViewById(id);
      if (txtComer11 == null) {
        break missingId;
      }

      id = R.id.txtComer12;
      TextView txtComer12 = rootView.findViewById(id);
      if (txtComer12 == null) {
        break missingId;
      }

      id = R.id.txtComer19;
      TextView txtComer19 = rootView.findViewById(id);
      if (txtComer19 == null) {
        break missingId;
      }

      id = R.id.txtComer22;
      TextView txtComer22 = rootView.findViewById(id);
      if (txtComer22 == null) {
        break missingId;
      }

      id = R.id.txtComer23;
      TextView txtComer23 = rootView.findViewById(id);
      if (txtComer23 == null) {
        break missingId;
      }

      id = R.id.txtComer5;
      TextView txtComer5 = rootView.findViewById(id);
      if (txtComer5 == null) {
        break missingId;
      }

      // The root is cast again here. By this point the same cast already succeeded at the fondoNeg
      // step, so it cannot fail. The arguments must follow the constructor's order exactly, since
      // many share a type and a swap would still compile.
      return new ActivityCuentaNegocioBinding((ConstraintLayout) rootView, clayout3,
          constraintLayout5, edtDni15, edtDni5, edtDni6, etTexto7, fondoNeg, imageView23,
          imageView75, img2, mapView2, planes, progressBar14, progressBar22, rvPlanes, tab1, tab2,
          tabNeg, tabcontent, tabs, textView142, textView158, textView215, textView22, textView229,
          textView230, textView231, textView248, textView250, textView84, textView85, tvende2,
          txtComer11, txtComer12, txtComer19, txtComer22, txtComer23, txtComer5);
    }
    // getResourceName turns the numeric ID into its full resource name, so the message shows which
    // view is missing instead of an integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here, instead of returning null or a partly filled object, means a caller never
    // holds a binding with an empty field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
