/*
 * Gives typed access to the chat layout's root and its fifteen child views. inflate builds the
 * tree from R.layout.chat and passes it to bind, which resolves each child by ID and constructs
 * the object only when every lookup succeeds, so a built binding never holds a null field. The
 * first ID not found ends binding with a NullPointerException naming it.
 */
package com.example.compraventa.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.example.compraventa.R;

public final class ChatBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageView118;

  @NonNull
  public final ImageView imageView119;

  @NonNull
  public final ImageView imageView126;

  @NonNull
  public final ImageView imageView127;

  @NonNull
  public final ImageView imageView146;

  @NonNull
  public final ImageView imageView31;

  @NonNull
  public final ImageView imageView35;

  @NonNull
  public final ImageView imageView44;

  /**
   * Same object as rootView: bind casts the root for it instead of searching by ID, so it can
   * never trigger the missing-view error.
   */
  @NonNull
  public final ConstraintLayout linearLayout;

  @NonNull
  public final TextView textView152;

  @NonNull
  public final TextView textView167;

  @NonNull
  public final TextView textView216;

  @NonNull
  public final TextView textView221;

  @NonNull
  public final TextView textView222;

  @NonNull
  public final TextView textView224;

  @NonNull
  public final TextView textView34;

  /**
   * Private, so bind is the only way in; each argument has passed its null check there, which
   * backs the NonNull fields.
   */
  private ChatBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imageView118,
      @NonNull ImageView imageView119, @NonNull ImageView imageView126,
      @NonNull ImageView imageView127, @NonNull ImageView imageView146,
      @NonNull ImageView imageView31, @NonNull ImageView imageView35, @NonNull ImageView imageView44,
      @NonNull ConstraintLayout linearLayout, @NonNull TextView textView152,
      @NonNull TextView textView167, @NonNull TextView textView216, @NonNull TextView textView221,
      @NonNull TextView textView222, @NonNull TextView textView224, @NonNull TextView textView34) {
    this.rootView = rootView;
    this.imageView118 = imageView118;
    this.imageView119 = imageView119;
    this.imageView126 = imageView126;
    this.imageView127 = imageView127;
    this.imageView146 = imageView146;
    this.imageView31 = imageView31;
    this.imageView35 = imageView35;
    this.imageView44 = imageView44;
    this.linearLayout = linearLayout;
    this.textView152 = textView152;
    this.textView167 = textView167;
    this.textView216 = textView216;
    this.textView221 = textView221;
    this.textView222 = textView222;
    this.textView224 = textView224;
    this.textView34 = textView34;
  }

  /**
   * The narrower return type lets callers use the ConstraintLayout without a cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * No parent means the root receives no layout parameters from one.
   */
  @NonNull
  public static ChatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true needs a non-null parent, since addView is then called on it and a null
   * parent throws NullPointerException.
   */
  @NonNull
  public static ChatBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Attachment stays false here so inflate returns the layout's own root rather than parent,
    // which bind needs; parent is still used for the root's layout parameters.
    View root = inflater.inflate(R.layout.chat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a ConstraintLayout: after the eight image lookups the root is cast, and any
   * other type throws ClassCastException.
   */
  @NonNull
  public static ChatBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores its ID in id before searching, and a null result breaks out of the block
    // with id still naming the failed view. Lookups run in field order, so only the first absent
    // view is reported: with imageView119 and textView34 both missing, the message names
    // imageView119 alone.
    missingId: {
      id = R.id.imageView118;
      // findViewById searches rootView and every descendant, so nesting depth does not matter.
      ImageView imageView118 = rootView.findViewById(id);
      if (imageView118 == null) {
        break missingId;
      }

      id = R.id.imageView119;
      ImageView imageView119 = rootView.findViewById(id);
      if (imageView119 == null) {
        break missingId;
      }

      id = R.id.imageView126;
      ImageView imageView126 = rootView.findViewById(id);
      if (imageView126 == null) {
        break missingId;
      }

      id = R.id.imageView127;
      ImageView imageView127 = rootView.findViewById(id);
      if (imageView127 == null) {
        break missingId;
      }

      id = R.id.imageView146;
      ImageView imageView146 = rootView.findViewById(id);
      if (imageView146 == null) {
        break missingId;
      }

      id = R.id.imageView31;
      ImageView imageView31 = rootView.findViewById(id);
      if (imageView31 == null) {
        break missingId;
      }

      id = R.id.imageView35;
      ImageView imageView35 = rootView.findViewById(id);
      if (imageView35 == null) {
        break missingId;
      }

      id = R.id.imageView44;
      ImageView imageView44 = rootView.findViewById(id);
      if (imageView44 == null) {
        break missingId;
      }

      ConstraintLayout linearLayout = (ConstraintLayout) rootView;

      id = R.id.textView152;
      TextView textView152 = rootView.findViewById(id);
      if (textView152 == null) {
        break missingId;
      }

      id = R.id.textView167;
      TextView textView167 = rootView.findViewById(id);
      if (textView167 == null) {
        break missingId;
      }

      id = R.id.textView216;
      TextView textView216 = rootView.findViewById(id);
      if (textView216 == null) {
        break missingId;
      }

      id = R.id.textView221;
      TextView textView221 = rootView.findViewById(id);
      if (textView221 == null) {
        break missingId;
      }

      id = R.id.textView222;
      TextView textView222 = rootView.findViewById(id);
      if (textView222 == null) {
        break missingId;
      }

      id = R.id.textView224;
      TextView textView224 = rootView.findViewById(id);
      if (textView224 == null) {
        break missingId;
      }

      id = R.id.textView34;
      TextView textView34 = rootView.findViewById(id);
      if (textView34 == null) {
        break missingId;
      }

      // Reached only after all fifteen lookups succeed; the root is passed twice, as rootView and
      // as linearLayout.
      return new ChatBinding((ConstraintLayout) rootView, imageView118, imageView119, imageView126,
          imageView127, imageView146, imageView31, imageView35, imageView44, linearLayout,
          textView152, textView167, textView216, textView221, textView222, textView224, textView34);
    }
    // getResourceName yields the full package:type/entry name, for example one ending in
    // id/textView34 when that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers never get a partly bound object.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
