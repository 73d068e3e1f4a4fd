/*
 * Binds the activity_cuenta_productos layout to typed references, so an activity can reach its
 * widgets without repeated lookups. A caller can go through either inflate method, which both end
 * in bind, or pass an already inflated root view straight to bind. bind finds all twenty-two child
 * views in a fixed order and stops at the first one it cannot find, so an instance exists only
 * when every view was found. The object keeps no other state: its final fields are set once in the
 * private constructor.
 */
package com.example.compraventa.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.example.compraventa.R;

import sun.bob.mcalendarview.MCalendarView;

public final class ActivityCuentaProductosBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the view it receives to ConstraintLayout, so the layout's top
   * element has to be one.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnReg7;

  @NonNull
  public final Button btnReg8;

  /**
   * The element with this ID must be an MCalendarView, or the assignment in bind throws
   * ClassCastException.
   */
  @NonNull
  public final MCalendarView calendar3;

  @NonNull
  public final ImageView imageView74;

  @NonNull
  public final RadioButton radioButton12;

  @NonNull
  public final RadioButton radioButton13;

  @NonNull
  public final RadioButton radioButton14;

  @NonNull
  public final RadioButton radioButton15;

  @NonNull
  public final RadioButton radioButton5;

  @NonNull
  public final RadioGroup radioGroup2;

  @NonNull
  public final TextView textView108;

  @NonNull
  public final TextView textView109;

  @NonNull
  public final TextView textView110;

  @NonNull
  public final TextView textView111;

  @NonNull
  public final TextView textView112;

  @NonNull
  public final TextView textView113;

  @NonNull
  public final TextView textView114;

  @NonNull
  public final TextView textView115;

  @NonNull
  public final TextView textView116;

  @NonNull
  public final TextView textView118;

  @NonNull
  public final TextView textView132;

  @NonNull
  public final TextView textView33;

  /**
   * Private, so bind is the only way to build an instance, and none of these references can be
   * null.
   */
  private ActivityCuentaProductosBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnReg7,
      @NonNull Button btnReg8, @NonNull MCalendarView calendar3, @NonNull ImageView imageView74,
      @NonNull RadioButton radioButton12, @NonNull RadioButton radioButton13,
      @NonNull RadioButton radioButton14, @NonNull RadioButton radioButton15,
      @NonNull RadioButton radioButton5, @NonNull RadioGroup radioGroup2,
      @NonNull TextView textView108, @NonNull TextView textView109, @NonNull TextView textView110,
      @NonNull TextView textView111, @NonNull TextView textView112, @NonNull TextView textView113,
      @NonNull TextView textView114, @NonNull TextView textView115, @NonNull TextView textView116,
      @NonNull TextView textView118, @NonNull TextView textView132, @NonNull TextView textView33) {
    this.rootView = rootView;
    this.btnReg7 = btnReg7;
    this.btnReg8 = btnReg8;
    this.calendar3 = calendar3;
    this.imageView74 = imageView74;
    this.radioButton12 = radioButton12;
    this.radioButton13 = radioButton13;
    this.radioButton14 = radioButton14;
    this.radioButton15 = radioButton15;
    this.radioButton5 = radioButton5;
    this.radioGroup2 = radioGroup2;
    this.textView108 = textView108;
    this.textView109 = textView109;
    this.textView110 = textView110;
    this.textView111 = textView111;
    this.textView112 = textView112;
    this.textView113 = textView113;
    this.textView114 = textView114;
    this.textView115 = textView115;
    this.textView116 = textView116;
    this.textView118 = textView118;
    this.textView132 = textView132;
    this.textView33 = textView33;
  }

  /**
   * Returns the same ConstraintLayout on every call; pass it to setContentView or add it to a
   * container to show the layout.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching, so the root's layout_ attributes get no container to
   * turn them into layout params.
   */
  @NonNull
  public static ActivityCuentaProductosBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCuentaProductosBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is always passed here, even when attaching, so parent only supplies layout params.
    // With attachToRoot true the inflater would return the parent instead of the layout root, and
    // bind would then run on the wrong view.
    View root = inflater.inflate(R.layout.activity_cuenta_productos, parent, false);
    // With attachToParent true, parent must be non-null or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each child by ID inside rootView and checks for null after every lookup. Example: if
   * btnReg7 and btnReg8 are found but calendar3 is not, id still holds R.id.calendar3 when the
   * block is left, so the exception names calendar3 and the later views are never searched.
   */
  @NonNull
  public static ActivityCuentaProductosBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A break leaves this labeled block and skips the return, so the exception code runs only when
    // some lookup returned null.
    missingId: {
      // id is overwritten before each lookup so that, after a break, it names the view whose
      // lookup just failed.
      id = R.id.btnReg7;
      Button btnReg7 = rootView.findViewById(id);
      if (btnReg7 == null) {
        break missingId;
      }

      id = R.id.btnReg8;
      Button btnReg8 = rootView.findViewById(id);
      if (btnReg8 == null) {
        break missingId;
      }

      id = R.id.calendar3;
      MCalendarView calendar3 = rootView.findViewById(id);
      if (calendar3 == null) {
        break missingId;
      }

      id = R.id.imageView74;
      ImageView imageView74 = rootView.findViewById(id);
      if (imageView74 == null) {
        break missingId;
      }

      id = R.id.radioButton12;
      RadioButton radioButton12 = rootView.findViewById(id);
      if (radioButton12 == null) {
        break missingId;
      }

      id = R.id.radioButton13;
      RadioButton radioButton13 = rootView.findViewById(id);
      if (radioButton13 == null) {
        break missingId;
      }

      id = R.id.radioButton14;
      RadioButton radioButton14 = rootView.findViewById(id);
      if (radioButton14 == null) {
        break missingId;
      }

      id = R.id.radioButton15;
      RadioButton radioButton15 = rootView.findViewById(id);
      if (radioButton15 == null) {
        break missingId;
      }

      id = R.id.radioButton5;
      RadioButton radioButton5 = rootView.findViewById(id);
      if (radioButton5 == null) {
        break missingId;
      }

      id = R.id.radioGroup2;
      RadioGroup radioGroup2 = rootView.findViewById(id);
      if (radioGroup2 == null) {
        break missingId;
      }

      id = R.id.textView108;
      TextView textView108 = rootView.findViewById(id);
      if (textView108 == null) {
        break missingId;
      }

      id = R.id.textView109;
      TextView textView109 = rootView.findViewById(id);
      if (textView109 == null) {
        break missingId;
      }

      id = R.id.textView110;
      TextView textView110 = rootView.findViewById(id);
      if (textView110 == null) {
        break missingId;
      }

      id = R.id.textView111;
      TextView textView111 = rootView.findViewById(id);
      if (textView111 == null) {
        break missingId;
      }

      id = R.id.textView112;
      TextView textView112 = rootView.findViewById(id);
      if (textView112 == null) {
        break missingId;
      }

      id = R.id.textView113;
      TextView textView113 = rootView.findViewById(id);
      if (textView113 == null) {
        break missingId;
      }

      id = R.id.textView114;
      TextView textView114 = rootView.findViewById(id);
      if (textView114 == null) {
        break missingId;
      }

      id = R.id.textView115;
      TextView textView115 = rootView.findViewById(id);
      if (textView115 == null) {
        break missingId;
      }

      id = R.id.textView116;
      TextView textView116 = rootView.findViewById(id);
      if (textView116 == null) {
        break missingId;
      }

      id = R.id.textView118;
      TextView textView118 = rootView.findViewById(id);
      if (textView118 == null) {
        break missingId;
      }

      id = R.id.textView132;
      TextView textView132 = rootView.findViewById(id);
      if (textView132 == null) {
        break missingId;
      }

      id = R.id.textView33;
      TextView textView33 = rootView.findViewById(id);
      if (textView33 == null) {
        break missingId;
      }

      // The cast needs rootView to be a ConstraintLayout; any other root type throws
      // ClassCastException here even when every child was found.
      return new ActivityCuentaProductosBinding((ConstraintLayout) rootView, btnReg7, btnReg8,
          calendar3, imageView74, radioButton12, radioButton13, radioButton14, radioButton15,
          radioButton5, radioGroup2, textView108, textView109, textView110, textView111,
          textView112, textView113, textView114, textView115, textView116, textView118,
          textView132, textView33);
    }
    // getResourceName turns the numeric ID into its readable package:type/entry form for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported at bind time, not later when code first uses a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
