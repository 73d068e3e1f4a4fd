/*
 * Binds the views of the pub_grupos layout to final fields. Callers either inflate through one of
 * the overloads, which pass the new tree to bind, or call bind on an existing tree. bind finds
 * each child by id in a fixed order. It throws a NullPointerException naming the first missing id
 * rather than returning a partly filled holder.
 */
package com.example.compraventa.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.example.compraventa.R;

public final class PubGruposBinding implements ViewBinding {
  /**
   * Also stored in linearLayout2, since bind assigns the root to both.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText etTexto11;

  @NonNull
  public final ImageView imageView245;

  @NonNull
  public final ImageView imageView93;

  @NonNull
  public final ConstraintLayout linearLayout2;

  @NonNull
  public final TextView textView148;

  @NonNull
  public final TextView textView38;

  private PubGruposBinding(@NonNull ConstraintLayout rootView, @NonNull EditText etTexto11,
      @NonNull ImageView imageView245, @NonNull ImageView imageView93,
      @NonNull ConstraintLayout linearLayout2, @NonNull TextView textView148,
      @NonNull TextView textView38) {
    this.rootView = rootView;
    this.etTexto11 = etTexto11;
    this.imageView245 = imageView245;
    this.imageView93 = imageView93;
    this.linearLayout2 = linearLayout2;
    this.textView148 = textView148;
    this.textView38 = textView38;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PubGruposBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root has no container-specific layout params until it is added
    // somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PubGruposBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching lets the inflater build layout params for it.
    // A true attachToParent with a null parent throws at addView.
    View root = inflater.inflate(R.layout.pub_grupos, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PubGruposBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = R.id.etTexto11;
      // Lookups scan the root and its descendants, so a matching id anywhere below the root is
      // accepted.
      EditText etTexto11 = rootView.findViewById(id);
      if (etTexto11 == null) {
        break missingId;
      }

      id = R.id.imageView245;
      ImageView imageView245 = rootView.findViewById(id);
      if (imageView245 == null) {
        break missingId;
      }

      id = R.id.imageView93;
      ImageView imageView93 = rootView.findViewById(id);
      if (imageView93 == null) {
        break missingId;
      }

      // Cast rather than looked up; a root of any other type throws ClassCastException.
      ConstraintLayout linearLayout2 = (ConstraintLayout) rootView;

      id = R.id.textView148;
      TextView textView148 = rootView.findViewById(id);
      if (textView148 == null) {
        break missingId;
      }

      id = R.id.textView38;
      TextView textView38 = rootView.findViewById(id);
      if (textView38 == null) {
        break missingId;
      }

      return new PubGruposBinding((ConstraintLayout) rootView, etTexto11, imageView245, imageView93,
          linearLayout2, textView148, textView38);
    }
    // For example, if imageView93 is absent, etTexto11 and imageView245 have already passed. id
    // then holds the imageView93 id, and textView148 and textView38 are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
