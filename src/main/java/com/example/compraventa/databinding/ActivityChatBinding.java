/*
 * Binds the views of the chat screen layout to typed fields so code can reach them without ID
 * lookups. Either inflate overload inflates R.layout.activity_chat and passes the root to bind,
 * and bind can also be called on an existing root. bind checks each required view in order and
 * throws naming the first missing ID; otherwise it builds the immutable binding through the
 * private constructor. fondochat is not looked up: it is the root itself, so fondochat and
 * getRoot() return the same object.
 */
package com.example.compraventa.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.example.compraventa.R;

public final class ActivityChatBinding implements ViewBinding {
  /**
   * Root of the inflated layout, returned by getRoot and the same instance as fondochat.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Both EditText fields come from lookups by matching ID and are non-null once the binding
   * exists.
   */
  @NonNull
  public final EditText etTexto10;

  @NonNull
  public final EditText etTexto5;

  /**
   * Refers to the root ConstraintLayout rather than a child, so changes made through it affect the
   * whole layout.
   */
  @NonNull
  public final ConstraintLayout fondochat;

  @NonNull
  public final ImageView imageView139;

  @NonNull
  public final ImageView imageView150;

  @NonNull
  public final ImageView imageView171;

  @NonNull
  public final ImageView imageView194;

  @NonNull
  public final ImageView imageView65;

  @NonNull
  public final ImageView imageView80;

  /**
   * A RelativeLayout nested under the root and found by its own ID.
   */
  @NonNull
  public final RelativeLayout main5;

  @NonNull
  public final ProgressBar progressBar6;

  /**
   * The binding holds three separate RecyclerViews and sets no adapter on any of them.
   */
  @NonNull
  public final RecyclerView recyclerView3;

  @NonNull
  public final RecyclerView rvClasifi;

  @NonNull
  public final RecyclerView rvMensajes2;

  @NonNull
  public final Spinner spinner4;

  @NonNull
  public final TextView textView127;

  @NonNull
  public final TextView textView144;

  @NonNull
  public final TextView textView259;

  @NonNull
  public final TextView textView334;

  @NonNull
  public final TextView textView41;

  /**
   * VideoView located by ID; the binding neither loads nor starts any video.
   */
  @NonNull
  public final VideoView videoView5;

  /**
   * Private so that instances come only from bind, after every looked-up argument has been checked
   * for null.
   */
  private ActivityChatBinding(@NonNull ConstraintLayout rootView, @NonNull EditText etTexto10,
      @NonNull EditText etTexto5, @NonNull ConstraintLayout fondochat,
      @NonNull ImageView imageView139, @NonNull ImageView imageView150,
      @NonNull ImageView imageView171, @NonNull ImageView imageView194,
      @NonNull ImageView imageView65, @NonNull ImageView imageView80, @NonNull RelativeLayout main5,
      @NonNull ProgressBar progressBar6, @NonNull RecyclerView recyclerView3,
      @NonNull RecyclerView rvClasifi, @NonNull RecyclerView rvMensajes2, @NonNull Spinner spinner4,
      @NonNull TextView textView127, @NonNull TextView textView144, @NonNull TextView textView259,
      @NonNull TextView textView334, @NonNull TextView textView41, @NonNull VideoView videoView5) {
    this.rootView = rootView;
    this.etTexto10 = etTexto10;
    this.etTexto5 = etTexto5;
    this.fondochat = fondochat;
    this.imageView139 = imageView139;
    this.imageView150 = imageView150;
    this.imageView171 = imageView171;
    this.imageView194 = imageView194;
    this.imageView65 = imageView65;
    this.imageView80 = imageView80;
    this.main5 = main5;
    this.progressBar6 = progressBar6;
    this.recyclerView3 = recyclerView3;
    this.rvClasifi = rvClasifi;
    this.rvMensajes2 = rvMensajes2;
    this.spinner4 = spinner4;
    this.textView127 = textView127;
    this.textView144 = textView144;
    this.textView259 = textView259;
    this.textView334 = textView334;
    this.textView41 = textView41;
    this.videoView5 = videoView5;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChatBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so the returned View is the layout root, not the parent;
    // attachment is done by hand just after.
    View root = inflater.inflate(R.layout.activity_chat, parent, false);
    // A true attachToParent with a null parent fails at addView, so callers must pass a parent in
    // that case.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChatBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported below.
    int id;
    // A failed lookup breaks out of this block with id still set to the ID that was not found. For
    // example, if etTexto10 is present but etTexto5 is absent, id ends as R.id.etTexto5 and the
    // message below names it.
    missingId: {
      id = R.id.etTexto10;
      EditText etTexto10 = (EditText) rootView.findViewById(id);
      if (etTexto10 == null) {
        break missingId;
      }

      id = R.id.etTexto5;
      EditText etTexto5 = (EditText) rootView.findViewById(id);
      if (etTexto5 == null) {
        break missingId;
      }

      // No lookup and no null check here: the root itself is used and id is not updated, so this
      // step can never be the one reported missing. The cast fails with ClassCastException if the
      // layout root is not a ConstraintLayout.
      ConstraintLayout fondochat = (ConstraintLayout) rootView;

      id = R.id.imageView139;
      ImageView imageView139 = (ImageView) rootView.findViewById(id);
      if (imageView139 == null) {
        break missingId;
      }

      id = R.id.imageView150;
      ImageView imageView150 = (ImageView) rootView.findViewById(id);
      if (imageView150 == null) {
        break missingId;
      }

      id = R.id.imageView171;
      ImageView imageView171 = (ImageView) rootView.findViewById(id);
      if (imageView171 == null) {
        break missingId;
      }

      id = R.id.imageView194;
      ImageView imageView194 = (ImageView) rootView.findViewById(id);
      if (imageView194 == null) {
        break missingId;
      }

      id = R.id.imageView65;
      ImageView imageView65 = (ImageView) rootView.findViewById(id);
      if (imageView65 == null) {
        break missingId;
      }

      id = R.id.imageView80;
      ImageView imageView80 = (ImageView) rootView.findViewById(id);
      if (imageView80 == null) {
        break missingId;
      }

      id = R.id.main5;
      // The cast requires the view with this ID to be a RelativeLayout; a view of another type
      // throws ClassCastException instead of the missing-view error.
      RelativeLayout main5 = (RelativeLayout) rootView.findViewById(id);
      if (main5 == null) {
        break missingId;
      }

      id = R.id.progressBar6;
      ProgressBar progressBar6 = (ProgressBar) rootView.findViewById(id);
      if (progressBar6 == null) {
        break missingId;
      }

      id = R.id.recyclerView3;
      RecyclerView recyclerView3 = (RecyclerView) rootView.findViewById(id);
      if (recyclerView3 == null) {
        break missingId;
      }

      id = R.id.rvClasifi;
      RecyclerView rvClasifi = (RecyclerView) rootView.findViewById(id);
      if (rvClasifi == null) {
        break missingId;
      }

      id = R.id.rvMensajes2;
      RecyclerView rvMensajes2 = (RecyclerView) rootView.findViewById(id);
      if (rvMensajes2 == null) {
        break missingId;
      }

      id = R.id.spinner4;
      Spinner spinner4 = (Spinner) rootView.findViewById(id);
      if (spinner4 == null) {
        break missingId;
      }

      id = R.id.textView127;
      TextView textView127 = (TextView) rootView.findViewById(id);
      if (textView127 == null) {
        break missingId;
      }

      id = R.id.textView144;
      TextView textView144 = (TextView) rootView.findViewById(id);
      if (textView144 == null) {
        break missingId;
      }

      id = R.id.textView259;
      TextView textView259 = (TextView) rootView.findViewById(id);
      if (textView259 == null) {
        break missingId;
      }

      id = R.id.textView334;
      TextView textView334 = (TextView) rootView.findViewById(id);
      if (textView334 == null) {
        break missingId;
      }

      id = R.id.textView41;
      TextView textView41 = (TextView) rootView.findViewById(id);
      if (textView41 == null) {
        break missingId;
      }

      id = R.id.videoView5;
      VideoView videoView5 = (VideoView) rootView.findViewById(id);
      if (videoView5 == null) {
        break missingId;
      }

      // Reached only after every lookup succeeds; rootView is cast again and passed both as the
      // root and, through fondochat, as a field.
      return new ActivityChatBinding((ConstraintLayout) rootView, etTexto10, etTexto5, fondochat,
          imageView139, imageView150, imageView171, imageView194, imageView65, imageView80, main5,
          progressBar6, recyclerView3, rvClasifi, rvMensajes2, spinner4, textView127, textView144,
          textView259, textView334, textView41, videoView5);
    }
    // Converts the failing numeric ID to its resource name so the message is readable, then throws
    // NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
