/*
 * Gives typed access to the seven required views of the activity_restaurantes layout. inflate
 * builds the tree from that layout and passes its root to bind. bind looks up each id in order and
 * calls the private constructor only when all are found. Otherwise it throws an exception naming
 * the first missing id, and it casts the root to ConstraintLayout, which the layout's root must
 * be.
 */
package com.example.compraventa.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.example.compraventa.R;

/**
 * Binding para el layout activity_restaurantes.
 * Permite acceder a los elementos visuales del layout sin usar findViewById.
 */
public final class ActivityRestaurantesBinding implements ViewBinding {
    /**
     * Outermost view of the tree, the same object bind received, exposed only by getRoot.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView imageView160;

    @NonNull
    public final ImageView imageView161;

    @NonNull
    public final ImageView imageView162;

    @NonNull
    public final ProgressBar progressBar28; // Indicador de carga

    @NonNull
    public final RecyclerView recyclerViewRes;

    @NonNull
    public final TextView textView265;

    @NonNull
    public final TextView textView312;

    // Constructor principal con todos los elementos de la interfaz
    private ActivityRestaurantesBinding(@NonNull ConstraintLayout rootView,
                                        @NonNull ImageView imageView160,
                                        @NonNull ImageView imageView161,
                                        @NonNull ImageView imageView162,
                                        @NonNull ProgressBar progressBar28,
                                        @NonNull RecyclerView recyclerViewRes,
                                        @NonNull TextView textView265,
                                        @NonNull TextView textView312) {
        // Only stores references. bind has already verified each one is non-null.
        this.rootView = rootView;
        this.imageView160 = imageView160;
        this.imageView161 = imageView161;
        this.imageView162 = imageView162;
        this.progressBar28 = progressBar28;
        this.recyclerViewRes = recyclerViewRes;
        this.textView265 = textView265;
        this.textView312 = textView312;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        // Returns the root given to bind, so callers can show the whole layout.
        return rootView;
    }

    // Inflar desde LayoutInflater
    @NonNull
    public static ActivityRestaurantesBinding inflate(@NonNull LayoutInflater inflater) {
        // Null parent and false leave the root detached, with no container layout parameters.
        return inflate(inflater, null, false);
    }

    // Inflar desde LayoutInflater y adjuntar si se desea
    @NonNull
    public static ActivityRestaurantesBinding inflate(@NonNull LayoutInflater inflater,
                                                      @Nullable ViewGroup parent,
                                                      boolean attachToParent) {
        // attachToRoot is always false so inflate returns the layout's root. A given parent only
        // supplies its layout parameters.
        View root = inflater.inflate(R.layout.activity_restaurantes, parent, false);
        // With attachToParent true, parent must not be null, since addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        // Binding comes after any attach, so a failure here leaves the root already in the parent.
        return bind(root);
    }

    // Método para enlazar la vista XML con el binding
    @NonNull
    public static ActivityRestaurantesBinding bind(@NonNull View rootView) {
        // Declared before the block so the id of a failed lookup is still available after the
        // break.
        int id;
        // The first null lookup jumps past the return to the throw. For example, if the three
        // images and progressBar28 are found but recyclerViewRes is not, id is
        // R.id.recyclerViewRes and the two text views are never searched.
        missingId:
        {
            id = R.id.imageView160;
            // findViewById searches rootView and all descendants, so views can be nested anywhere
            // under the root.
            ImageView imageView160 = rootView.findViewById(id);
            if (imageView160 == null) break missingId;

            id = R.id.imageView161;
            ImageView imageView161 = rootView.findViewById(id);
            if (imageView161 == null) break missingId;

            id = R.id.imageView162;
            ImageView imageView162 = rootView.findViewById(id);
            if (imageView162 == null) break missingId;

            id = R.id.progressBar28;
            ProgressBar progressBar28 = rootView.findViewById(id);
            if (progressBar28 == null) break missingId;

            id = R.id.recyclerViewRes;
            RecyclerView recyclerViewRes = rootView.findViewById(id);
            if (recyclerViewRes == null) break missingId;

            id = R.id.textView265;
            TextView textView265 = rootView.findViewById(id);
            if (textView265 == null) break missingId;

            id = R.id.textView312;
            TextView textView312 = rootView.findViewById(id);
            if (textView312 == null) break missingId;

            // Reached only when all seven lookups returned a view. The cast throws
            // ClassCastException if the root is not a ConstraintLayout.
            return new ActivityRestaurantesBinding((ConstraintLayout) rootView, imageView160,
                    imageView161, imageView162, progressBar28, recyclerViewRes, textView265,
                    textView312);
        }
        // The numeric id is turned into its package:type/entry name so the message names the
        // absent view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
