/*
 * Gives typed, final access to the views of the item_recarga2 layout. Both inflate overloads build
 * the view tree from that layout and pass its root to bind, which fetches each required view by ID
 * and hands them all to the private constructor. bind can also wrap a root that was inflated
 * elsewhere. An instance exists only when every view was found, so callers never see a half-filled
 * binding.
 */
package com.example.compraventa.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.example.compraventa.R;

public final class ItemRecarga2Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Refers to the same object as rootView, because bind takes it from the root rather than by ID;
   * the layout's root must therefore be a ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout linearLayout6;

  @NonNull
  public final TextView textView172;

  @NonNull
  public final TextView textView174;

  @NonNull
  public final TextView textView175;

  @NonNull
  public final TextView textView176;

  private ItemRecarga2Binding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout linearLayout6, @NonNull TextView textView172,
      @NonNull TextView textView174, @NonNull TextView textView175, @NonNull TextView textView176) {
    this.rootView = rootView;
    this.linearLayout6 = linearLayout6;
    this.textView172 = textView172;
    this.textView174 = textView174;
    this.textView175 = textView175;
    this.textView176 = textView176;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * A null parent means the root's XML layout parameters are not resolved against any container,
   * and the view is returned unattached.
   */
  @NonNull
  public static ItemRecarga2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater never attaches here: the parent only supplies layout parameters, and the root is
   * added by hand afterwards. As a result, attachToParent true with a null parent throws at
   * addView.
   */
  @NonNull
  public static ItemRecarga2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_recarga2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRecarga2Binding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      ConstraintLayout linearLayout6 = (ConstraintLayout) rootView;

      id = R.id.textView172;
      TextView textView172 = rootView.findViewById(id);
      if (textView172 == null) {
        break missingId;
      }

      id = R.id.textView174;
      TextView textView174 = rootView.findViewById(id);
      if (textView174 == null) {
        break missingId;
      }

      id = R.id.textView175;
      TextView textView175 = rootView.findViewById(id);
      if (textView175 == null) {
        break missingId;
      }

      id = R.id.textView176;
      TextView textView176 = rootView.findViewById(id);
      if (textView176 == null) {
        break missingId;
      }

      return new ItemRecarga2Binding((ConstraintLayout) rootView, linearLayout6, textView172,
          textView174, textView175, textView176);
    }
    // Reached only through a break, so id still holds the ID whose lookup just returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
