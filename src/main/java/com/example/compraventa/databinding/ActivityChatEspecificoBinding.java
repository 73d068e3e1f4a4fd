/*
 * Gives typed access to the views of the activity_chat_especifico layout. inflate turns the layout
 * resource into a view tree and hands its root to bind. bind looks up each required child by id,
 * checks that it is present, and passes every reference to the private constructor. The result
 * holds only final references, so nothing is looked up again after bind returns. The layout root
 * must be a ConstraintLayout because bind casts it twice, and one field, fonchat, is that root
 * rather than a child.
 */
package com.example.compraventa.databinding;

import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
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
 * An instance can only come from bind, directly or through inflate, so every field is non-null
 * when a caller sees it. The fields are never reassigned, so they keep pointing at the same views
 * even if those views are later removed from the tree.
 */
public final class ActivityChatEspecificoBinding implements ViewBinding {
  /**
   * The layout's top view, the same object that was passed to bind; it is private and reached only
   * through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView btnEnviar;

  @NonNull
  public final Button button5;

  @NonNull
  public final ConstraintLayout clayoutMap;

  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final ConstraintLayout constraintLayout2;

  @NonNull
  public final ConstraintLayout constraintLayout3;

  @NonNull
  public final EditText etTexto;

  /**
   * Not looked up by id: bind assigns the root itself here, so fonchat and getRoot() return the
   * same ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout fonchat;

  @NonNull
  public final CircularImageView imageV;

  @NonNull
  public final ImageView imageView106;

  @NonNull
  public final ImageView imageView108;

  @NonNull
  public final ImageView imageView116;

  @NonNull
  public final ImageView imageView124;

  @NonNull
  public final ImageView imageView125;

  @NonNull
  public final ImageView imageView138;

  @NonNull
  public final ImageView imageView148;

  @NonNull
  public final ImageView imageView177;

  @NonNull
  public final ImageView imageView19;

  @NonNull
  public final ImageView imageView22;

  @NonNull
  public final ImageView imageView57;

  @NonNull
  public final RelativeLayout main2;

  @NonNull
  public final MapView mapView3;

  @NonNull
  public final ConstraintLayout menu;

  @NonNull
  public final ProgressBar progressBar23;

  @NonNull
  public final RecyclerView rvMensajes;

  @NonNull
  public final RecyclerView rvMulti;

  @NonNull
  public final SeekBar seekBar;

  @NonNull
  public final SurfaceView surfaceView;

  @NonNull
  public final TextView tView;

  @NonNull
  public final TextView tView2;

  @NonNull
  public final TextView tView3;

  @NonNull
  public final TextView tView4;

  @NonNull
  public final TextView textView183;

  @NonNull
  public final TextView textView223;

  @NonNull
  public final TextView textView234;

  @NonNull
  public final TextView textView27;

  @NonNull
  public final TextView textView28;

  @NonNull
  public final TextView textView67;

  @NonNull
  public final TextView textView75;

  @NonNull
  public final VideoView videoView;

  /**
   * Private, so bind is the only place that builds an instance. It stores the references as given
   * without checking them, relying on bind having rejected any null before the call.
   */
  private ActivityChatEspecificoBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView btnEnviar, @NonNull Button button5, @NonNull ConstraintLayout clayoutMap,
      @NonNull ConstraintLayout constraintLayout, @NonNull ConstraintLayout constraintLayout2,
      @NonNull ConstraintLayout constraintLayout3, @NonNull EditText etTexto,
      @NonNull ConstraintLayout fonchat, @NonNull CircularImageView imageV,
      @NonNull ImageView imageView106, @NonNull ImageView imageView108,
      @NonNull ImageView imageView116, @NonNull ImageView imageView124,
      @NonNull ImageView imageView125, @NonNull ImageView imageView138,
      @NonNull ImageView imageView148, @NonNull ImageView imageView177, @NonNull ImageView imageView19,
      @NonNull ImageView imageView22, @NonNull ImageView imageView57, @NonNull RelativeLayout main2,
      @NonNull MapView mapView3, @NonNull ConstraintLayout menu,
      @NonNull ProgressBar progressBar23, @NonNull RecyclerView rvMensajes,
      @NonNull RecyclerView rvMulti, @NonNull SeekBar seekBar, @NonNull SurfaceView surfaceView,
      @NonNull TextView tView, @NonNull TextView tView2, @NonNull TextView tView3,
      @NonNull TextView tView4, @NonNull TextView textView183, @NonNull TextView textView223,
      @NonNull TextView textView234, @NonNull TextView textView27, @NonNull TextView textView28,
      @NonNull TextView textView67, @NonNull TextView textView75, @NonNull VideoView videoView) {
    this.rootView = rootView;
    this.btnEnviar = btnEnviar;
    this.button5 = button5;
    this.clayoutMap = clayoutMap;
    this.constraintLayout = constraintLayout;
    this.constraintLayout2 = constraintLayout2;
    this.constraintLayout3 = constraintLayout3;
    this.etTexto = etTexto;
    this.fonchat = fonchat;
    this.imageV = imageV;
    this.imageView106 = imageView106;
    this.imageView108 = imageView108;
    this.imageView116 = imageView116;
    this.imageView124 = imageView124;
    this.imageView125 = imageView125;
    this.imageView138 = imageView138;
    this.imageView148 = imageView148;
    this.imageView177 = imageView177;
    this.imageView19 = imageView19;
    this.imageView22 = imageView22;
    this.imageView57 = imageView57;
    this.main2 = main2;
    this.mapView3 = mapView3;
    this.menu = menu;
    this.progressBar23 = progressBar23;
    this.rvMensajes = rvMensajes;
    this.rvMulti = rvMulti;
    this.seekBar = seekBar;
    this.surfaceView = surfaceView;
    this.tView = tView;
    this.tView2 = tView2;
    this.tView3 = tView3;
    this.tView4 = tView4;
    this.textView183 = textView183;
    this.textView223 = textView223;
    this.textView234 = textView234;
    this.textView27 = textView27;
    this.textView28 = textView28;
    this.textView67 = textView67;
    this.textView75 = textView75;
    this.videoView = videoView;
  }

  /**
   * Satisfies ViewBinding by returning the stored root, typed as ConstraintLayout rather than View
   * so callers need no cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching. Without a parent, LayoutInflater cannot build layout
   * params for the root, so the root's own layout attributes from the XML are not applied until it
   * is added to a container.
   */
  @NonNull
  public static ActivityChatEspecificoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because the view is added with
   * parent.addView and a null parent throws there.
   */
  @NonNull
  public static ActivityChatEspecificoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can create matching layout params for the root.
    // attachToRoot is always false so that the inflater returns the layout's own root instead of
    // the parent, which is what bind needs.
    View root = inflater.inflate(R.layout.activity_chat_especifico, parent, false);
    // Attaching is done by hand after inflating, which adds the view to the parent just as the
    // inflater would, while root still refers to the layout's top view.
    if (attachToParent) {
      parent.addView(root);
    }
    // A missing required view makes bind throw, so a layout lacking one of these ids fails here
    // rather than later when a field is used.
    return bind(root);
  }

  /**
   * Works on any view tree, not only one from inflate. rootView must be a ConstraintLayout
   * containing every listed id; otherwise a ClassCastException or NullPointerException follows.
   */
  @NonNull
  public static ActivityChatEspecificoBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its id.
    int id;
    // The labeled block lets any failed lookup jump past the constructor call straight to the
    // error path, with id still holding the failing resource, instead of repeating the throw after
    // each check.
    missingId: {
      // id is set before each lookup so that, when a null check breaks out, it names exactly the
      // view just searched for. For example, if btnEnviar and button5 are found but clayoutMap is
      // not, id equals R.id.clayoutMap when the block exits and the message reports that name.
      id = R.id.btnEnviar;
      ImageView btnEnviar = rootView.findViewById(id);
      if (btnEnviar == null) {
        break missingId;
      }

      id = R.id.button5;
      Button button5 = rootView.findViewById(id);
      if (button5 == null) {
        break missingId;
      }

      id = R.id.clayoutMap;
      ConstraintLayout clayoutMap = rootView.findViewById(id);
      if (clayoutMap == null) {
        break missingId;
      }

      id = R.id.constraintLayout;
      ConstraintLayout constraintLayout = rootView.findViewById(id);
      if (constraintLayout == null) {
        break missingId;
      }

      id = R.id.constraintLayout2;
      ConstraintLayout constraintLayout2 = rootView.findViewById(id);
      if (constraintLayout2 == null) {
        break missingId;
      }

      id = R.id.constraintLayout3;
      ConstraintLayout constraintLayout3 = rootView.findViewById(id);
      if (constraintLayout3 == null) {
        break missingId;
      }

      id = R.id.etTexto;
      EditText etTexto = rootView.findViewById(id);
      if (etTexto == null) {
        break missingId;
      }

      // No lookup and no null check here: the root is cast and reused. If the root is another view
      // type, this throws ClassCastException at this point, even when every remaining id exists.
      ConstraintLayout fonchat = (ConstraintLayout) rootView;

      id = R.id.imageV;
      CircularImageView imageV = rootView.findViewById(id);
      if (imageV == null) {
        break missingId;
      }

      id = R.id.imageView106;
      ImageView imageView106 = rootView.findViewById(id);
      if (imageView106 == null) {
        break missingId;
      }

      id = R.id.imageView108;
      ImageView imageView108 = rootView.findViewById(id);
      if (imageView108 == null) {
        break missingId;
      }

      id = R.id.imageView116;
      ImageView imageView116 = rootView.findViewById(id);
      if (imageView116 == null) {
        break missingId;
      }

      id = R.id.imageView124;
      ImageView imageView124 = rootView.findViewById(id);
      if (imageView124 == null) {
        break missingId;
      }

      id = R.id.imageView125;
      ImageView imageView125 = rootView.findViewById(id);
      if (imageView125 == null) {
        break missingId;
      }

      id = R.id.imageView138;
      ImageView imageView138 = rootView.findViewById(id);
      if (imageView138 == null) {
        break missingId;
      }

      id = R.id.imageView148;
      ImageView imageView148 = rootView.findViewById(id);
      if (imageView148 == null) {
        break missingId;
      }

      id = R.id.imageView177;
      ImageView imageView177 = rootView.findViewById(id);
      if (imageView177 == null) {
        break missingId;
      }

      id = R.id.imageView19;
      ImageView imageView19 = rootView.findViewById(id);
      if (imageView19 == null) {
        break missingId;
      }

      id = R.id.imageView22;
      ImageView imageView22 = rootView.findViewById(id);
      if (imageView22 == null) {
        break missingId;
      }

      id = R.id.imageView57;
      ImageView imageView57 = rootView.findViewById(id);
      if (imageView57 == null) {
        break missingId;
      }

      id = R.id.main2;
      RelativeLayout main2 = rootView.findViewById(id);
      if (main2 == null) {
        break missingId;
      }

      id = R.id.mapView3;
      MapView mapView3 = rootView.findViewById(id);
      if (mapView3 == null) {
        break missingId;
      }

      id = R.id.menu;
      ConstraintLayout menu = rootView.findViewById(id);
      if (menu == null) {
        break missingId;
      }

      id = R.id.progressBar23;
      ProgressBar progressBar23 = rootView.findViewById(id);
      if (progressBar23 == null) {
        break missingId;
      }

      id = R.id.rvMensajes;
      RecyclerView rvMensajes = rootView.findViewById(id);
      if (rvMensajes == null) {
        break missingId;
      }

      id = R.id.rvMulti;
      RecyclerView rvMulti = rootView.findViewById(id);
      if (rvMulti == null) {
        break missingId;
      }

      id = R.id.seekBar;
      SeekBar seekBar = rootView.findViewById(id);
      if (seekBar == null) {
        break missingId;
      }

      id = R.id.surfaceView;
      SurfaceView surfaceView = rootView.findViewById(id);
      if (surfaceView == null) {
        break missingId;
      }

      id = R.id.tView;
      TextView tView = rootView.findViewById(id);
      if (tView == null) {
        break missingId;
      }

      id = R.id.tView2;
      TextView tView2 = rootView.findViewById(id);
      if (tView2 == null) {
        break missingId;
      }

      id = R.id.tView3;
      TextView tView3 = rootView.findViewById(id);
      if (tView3 == null) {
        break missingId;
      }

      id = R.id.tView4;
      TextView tView4 = rootView.findViewById(id);
      if (tView4 == null) {
        break missingId;
      }

      id = R.id.textView183;
      TextView textView183 = rootView.findViewById(id);
      if (textView183 == null) {
        break missingId;
      }

      id = R.id.textView223;
      TextView textView223 = rootView.findViewById(id);
      if (textView223 == null) {
        break missingId;
      }

      id = R.id.textView234;
      TextView textView234 = rootView.findViewById(id);
      if (textView234 == null) {
        break missingId;
      }

      id = R.id.textView27;
      TextView textView27 = rootView.findViewById(id);
      if (textView27 == null) {
        break missingId;
      }

      id = R.id.textView28;
      TextView textView28 = rootView.findViewById(id);
      if (textView28 == null) {
        break missingId;
      }

      id = R.id.textView67;
      TextView textView67 = rootView.findViewById(id);
      if (textView67 == null) {
        break missingId;
      }

      id = R.id.textView75;
      TextView textView75 = rootView.findViewById(id);
      if (textView75 == null) {
        break missingId;
      }

      // Last required view; once this check passes no break can occur, so the constructor below
      // receives only non-null arguments.
      id = R.id.videoView;
      VideoView videoView = rootView.findViewById(id);
      if (videoView == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. The root is cast again for the rootView
      // argument, so rootView and fonchat end up as the same reference.
      return new ActivityChatEspecificoBinding((ConstraintLayout) rootView, btnEnviar, button5,
          clayoutMap, constraintLayout, constraintLayout2, constraintLayout3, etTexto, fonchat,
          imageV, imageView106, imageView108, imageView116, imageView124, imageView125,
          imageView138, imageView148, imageView177, imageView19, imageView22, imageView57, main2,
          mapView3, menu, progressBar23, rvMensajes, rvMulti, seekBar, surfaceView, tView, tView2,
          tView3, tView4, textView183, textView223, textView234, textView27, textView28, textView67,
          textView75, videoView);
    }
    // Reached only by a break. getResourceName turns the numeric id into its full name, in the
    // form package:id/entry, so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    // No partially filled binding is ever returned: a mismatched layout fails at bind time with
    // this exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
