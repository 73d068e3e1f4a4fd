/*
 * Binds the views of the activity_llamada layout to typed fields: a text field, six images, a
 * progress bar, two lists and three text views. It also holds fondoChat, which is the root itself.
 * inflate builds the tree from that layout and passes its root to bind. bind checks each child by
 * id in order and builds the holder through the private constructor, or throws naming the first id
 * not found.
 */
package com.example.compraventa.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.example.compraventa.R;

public final class ActivityLlamadaBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText etTexto8;

  /**
   * Refers to the same ConstraintLayout as rootView, because bind assigns the root here rather
   * than searching for a child.
   */
  @NonNull
  public final ConstraintLayout fondoChat;

  @NonNull
  public final ImageView imageView121;

  @NonNull
  public final ImageView imageView123;

  @NonNull
  public final ImageView imageView128;

  @NonNull
  public final ImageView imageView246;

  @NonNull
  public final ImageView imageView247;

  @NonNull
  public final ImageView imageView250;

  @NonNull
  public final ProgressBar progressBar32;

  @NonNull
  public final RecyclerView rvChatMenu;

  @NonNull
  public final RecyclerView rvListaGrupo;

  @NonNull
  public final TextView textView191;

  @NonNull
  public final TextView textView267;

  @NonNull
  public final TextView textView269;

  private ActivityLlamadaBinding(@NonNull ConstraintLayout rootView, @NonNull EditText etTexto8,
      @NonNull ConstraintLayout fondoChat, @NonNull ImageView imageView121,
      @NonNull ImageView imageView123, @NonNull ImageView imageView128,
      @NonNull ImageView imageView246, @NonNull ImageView imageView247,
      @NonNull ImageView imageView250, @NonNull ProgressBar progressBar32,
      @NonNull RecyclerView rvChatMenu, @NonNull RecyclerView rvListaGrupo,
      @NonNull TextView textView191, @NonNull TextView textView267, @NonNull TextView textView269) {
    this.rootView = rootView;
    this.etTexto8 = etTexto8;
    this.fondoChat = fondoChat;
    this.imageView121 = imageView121;
    this.imageView123 = imageView123;
    this.imageView128 = imageView128;
    this.imageView246 = imageView246;
    this.imageView247 = imageView247;
    this.imageView250 = imageView250;
    this.progressBar32 = progressBar32;
    this.rvChatMenu = rvChatMenu;
    this.rvListaGrupo = rvListaGrupo;
    this.textView191 = textView191;
    this.textView267 = textView267;
    this.textView269 = textView269;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLlamadaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater gets attach false so it hands back the layout root that bind expects; with attach
   * true it would return the parent. Attaching is then done with addView, which needs a non-null
   * parent whenever attachToParent is true.
   */
  @NonNull
  public static ActivityLlamadaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_llamada, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLlamadaBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error below.
    int id;
    missingId: {
      id = R.id.etTexto8;
      // The lookup covers the root and every descendant, and yields null when nothing carries the
      // id. The value is cast to EditText through the variable's type, so a different view class
      // under this id throws ClassCastException.
      EditText etTexto8 = rootView.findViewById(id);
      if (etTexto8 == null) {
        break missingId;
      }

      // Assigned without a lookup or null check, right after etTexto8 is found. The cast runs
      // before imageView121 is searched, so a root that is not a ConstraintLayout throws
      // ClassCastException here even when later views are missing. A missing etTexto8 still ends
      // in the NullPointerException below.
      ConstraintLayout fondoChat = (ConstraintLayout) rootView;

      id = R.id.imageView121;
      ImageView imageView121 = rootView.findViewById(id);
      if (imageView121 == null) {
        break missingId;
      }

      id = R.id.imageView123;
      ImageView imageView123 = rootView.findViewById(id);
      if (imageView123 == null) {
        break missingId;
      }

      id = R.id.imageView128;
      ImageView imageView128 = rootView.findViewById(id);
      if (imageView128 == null) {
        break missingId;
      }

      id = R.id.imageView246;
      ImageView imageView246 = rootView.findViewById(id);
      if (imageView246 == null) {
        break missingId;
      }

      id = R.id.imageView247;
      ImageView imageView247 = rootView.findViewById(id);
      if (imageView247 == null) {
        break missingId;
      }

      id = R.id.imageView250;
      ImageView imageView250 = rootView.findViewById(id);
      if (imageView250 == null) {
        break missingId;
      }

      id = R.id.progressBar32;
      ProgressBar progressBar32 = rootView.findViewById(id);
      if (progressBar32 == null) {
        break missingId;
      }

      id = R.id.rvChatMenu;
      RecyclerView rvChatMenu = rootView.findViewById(id);
      if (rvChatMenu == null) {
        break missingId;
      }

      id = R.id.rvListaGrupo;
      RecyclerView rvListaGrupo = rootView.findViewById(id);
      if (rvListaGrupo == null) {
        break missingId;
      }

      id = R.id.textView191;
      TextView textView191 = rootView.findViewById(id);
      if (textView191 == null) {
        break missingId;
      }

      id = R.id.textView267;
      TextView textView267 = rootView.findViewById(id);
      if (textView267 == null) {
        break missingId;
      }

      id = R.id.textView269;
      TextView textView269 = rootView.findViewById(id);
      if (textView269 == null) {
        break missingId;
      }

      // Reached only after all thirteen lookups succeed; fondoChat and the first argument are the
      // same object.
      return new ActivityLlamadaBinding((ConstraintLayout) rootView, etTexto8, fondoChat,
          imageView121, imageView123, imageView128, imageView246, imageView247, imageView250,
          progressBar32, rvChatMenu, rvListaGrupo, textView191, textView267, textView269);
    }
    // Reports only the first id that failed in lookup order: with imageView128 and textView191
    // both absent, the message names imageView128. getResourceName gives the package:type/entry
    // form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
