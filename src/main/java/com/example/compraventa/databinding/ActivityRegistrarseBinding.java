/*
 * Gives typed, non-null access to the fifteen views of the activity_registrarse layout. inflate
 * creates the tree from that layout and hands it to bind. bind searches each id in field order,
 * stops at the first one not found, and otherwise passes all views with the root to a private
 * constructor. No instance is ever built with a field unset. A missing id becomes an exception
 * that names it, and the root has to be a ConstraintLayout because bind casts it.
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

/**
 * Binding para el layout activity_registrarse.
 * Permite enlazar los elementos visuales del formulario sin utilizar findViewById.
 */
public final class ActivityRegistrarseBinding implements ViewBinding {
    /**
     * Top of the tree, the same object given to bind after its cast. getRoot is its only accessor.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final EditText edtNomb;

    @NonNull
    public final EditText edtNomb2;

    @NonNull
    public final EditText edtNomb3;

    @NonNull
    public final EditText edtPass;

    @NonNull
    public final ImageView imageView98;

    @NonNull
    public final TextView textView;

    @NonNull
    public final TextView textView154;

    @NonNull
    public final TextView textView156;

    @NonNull
    public final TextView textView214;

    @NonNull
    public final TextView textView309;

    @NonNull
    public final TextView txtComer2;

    @NonNull
    public final TextView txtComer24;

    @NonNull
    public final TextView txtComer3;

    @NonNull
    public final TextView txtComer6;

    @NonNull
    public final TextView txtComer8;

    // Constructor con todos los elementos de la UI
    private ActivityRegistrarseBinding(@NonNull ConstraintLayout rootView,
                                       @NonNull EditText edtNomb,
                                       @NonNull EditText edtNomb2,
                                       @NonNull EditText edtNomb3,
                                       @NonNull EditText edtPass,
                                       @NonNull ImageView imageView98,
                                       @NonNull TextView textView,
                                       @NonNull TextView textView154,
                                       @NonNull TextView textView156,
                                       @NonNull TextView textView214,
                                       @NonNull TextView textView309,
                                       @NonNull TextView txtComer2,
                                       @NonNull TextView txtComer24,
                                       @NonNull TextView txtComer3,
                                       @NonNull TextView txtComer6,
                                       @NonNull TextView txtComer8) {
        // Assignment only: presence was checked in bind, the sole caller of this private
        // constructor.
        this.rootView = rootView;
        this.edtNomb = edtNomb;
        this.edtNomb2 = edtNomb2;
        this.edtNomb3 = edtNomb3;
        this.edtPass = edtPass;
        this.imageView98 = imageView98;
        this.textView = textView;
        this.textView154 = textView154;
        this.textView156 = textView156;
        this.textView214 = textView214;
        this.textView309 = textView309;
        this.txtComer2 = txtComer2;
        this.txtComer24 = txtComer24;
        this.txtComer3 = txtComer3;
        this.txtComer6 = txtComer6;
        this.txtComer8 = txtComer8;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        // Returns the root bind received, so one reference places the whole form.
        return rootView;
    }

    // Método para inflar la vista desde un LayoutInflater
    @NonNull
    public static ActivityRegistrarseBinding inflate(@NonNull LayoutInflater inflater) {
        // Null parent and false leave the root detached and without layout parameters from a
        // container.
        return inflate(inflater, null, false);
    }

    // Método sobrecargado para inflar desde LayoutInflater con ViewGroup opcional
    @NonNull
    public static ActivityRegistrarseBinding inflate(@NonNull LayoutInflater inflater,
                                                     @Nullable ViewGroup parent,
                                                     boolean attachToParent) {
        // attachToRoot is always false so that inflate yields the layout's own root. The parent,
        // when given, only shapes its layout parameters.
        View root = inflater.inflate(R.layout.activity_registrarse, parent, false);
        // With attachToParent true, parent must be non-null, since addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after any attach, so a missing id throws with the root already inside the
        // parent.
        return bind(root);
    }

    // Método que enlaza la vista XML con las variables del binding
    @NonNull
    public static ActivityRegistrarseBinding bind(@NonNull View rootView) {
        // Declared outside the block so the failing id survives the break and can be reported.
        int id;
        // Each null check breaks out of this block, skipping later lookups and the return. For
        // example, if the first ten views are found but txtComer24 is not, id holds
        // R.id.txtComer24, and txtComer3, txtComer6 and txtComer8 are never searched.
        missingId:
        {
            id = R.id.edtNomb;
            // findViewById searches rootView and all its descendants, so nesting depth in the
            // layout does not matter.
            EditText edtNomb = rootView.findViewById(id);
            if (edtNomb == null) break missingId;

            id = R.id.edtNomb2;
            EditText edtNomb2 = rootView.findViewById(id);
            if (edtNomb2 == null) break missingId;

            id = R.id.edtNomb3;
            EditText edtNomb3 = rootView.findViewById(id);
            if (edtNomb3 == null) break missingId;

            id = R.id.edtPass;
            EditText edtPass = rootView.findViewById(id);
            if (edtPass == null) break missingId;

            id = R.id.imageView98;
            ImageView imageView98 = rootView.findViewById(id);
            if (imageView98 == null) break missingId;

            id = R.id.textView;
            TextView textView = rootView.findViewById(id);
            if (textView == null) break missingId;

            id = R.id.textView154;
            TextView textView154 = rootView.findViewById(id);
            if (textView154 == null) break missingId;

            id = R.id.textView156;
            TextView textView156 = rootView.findViewById(id);
            if (textView156 == null) break missingId;

            id = R.id.textView214;
            TextView textView214 = rootView.findViewById(id);
            if (textView214 == null) break missingId;

            id = R.id.textView309;
            TextView textView309 = rootView.findViewById(id);
            if (textView309 == null) break missingId;

            id = R.id.txtComer2;
            TextView txtComer2 = rootView.findViewById(id);
            if (txtComer2 == null) break missingId;

            id = R.id.txtComer24;
            TextView txtComer24 = rootView.findViewById(id);
            if (txtComer24 == null) break missingId;

            id = R.id.txtComer3;
            TextView txtComer3 = rootView.findViewById(id);
            if (txtComer3 == null) break missingId;

            id = R.id.txtComer6;
            TextView txtComer6 = rootView.findViewById(id);
            if (txtComer6 == null) break missingId;

            id = R.id.txtComer8;
            TextView txtComer8 = rootView.findViewById(id);
            if (txtComer8 == null) break missingId;

            // Reached only when all fifteen lookups returned a view. The cast throws
            // ClassCastException if the root is not a ConstraintLayout.
            return new ActivityRegistrarseBinding((ConstraintLayout) rootView, edtNomb, edtNomb2,
                    edtNomb3, edtPass, imageView98, textView, textView154, textView156, textView214,
                    textView309, txtComer2, txtComer24, txtComer3, txtComer6, txtComer8);
        }
        // getResourceName converts the integer id into its package:type/entry name for the
        // message, such as one ending in id/txtComer24.
        String missingId = rootView.getResources().getResourceName(id);
        // Throwing instead of returning null keeps every field of a returned binding non-null. The
        // String may reuse the label's name because Java keeps labels and variables apart.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
