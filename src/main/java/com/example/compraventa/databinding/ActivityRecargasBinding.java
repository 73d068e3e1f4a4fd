/*
 * Gives typed access to the five required views of the activity_recargas layout. inflate builds
 * the tree and bind checks each id in turn before calling the private constructor, so every field
 * is set on any instance. A missing id ends in an exception naming it, and the root must be a
 * ConstraintLayout because bind casts it.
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
 * Binding para el layout activity_recargas.
 * Permite acceder directamente a los componentes visuales de la interfaz.
 */
public final class ActivityRecargasBinding implements ViewBinding {
    /**
     * Root of the inflated tree, the same object bind received, returned by getRoot.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView imageView53;

    @NonNull
    public final ImageView imageView94;

    @NonNull
    public final ProgressBar progressBar16; // Indicador de carga

    @NonNull
    public final RecyclerView rvRecarga;

    @NonNull
    public final TextView textView98;

    // Constructor privado para acceso a los elementos de la UI
    private ActivityRecargasBinding(@NonNull ConstraintLayout rootView,
                                    @NonNull ImageView imageView53,
                                    @NonNull ImageView imageView94,
                                    @NonNull ProgressBar progressBar16,
                                    @NonNull RecyclerView rvRecarga,
                                    @NonNull TextView textView98) {
        this.rootView = rootView;
        this.imageView53 = imageView53;
        this.imageView94 = imageView94;
        this.progressBar16 = progressBar16;
        this.rvRecarga = rvRecarga;
        this.textView98 = textView98;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    // Inflar desde LayoutInflater
    @NonNull
    public static ActivityRecargasBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    // Inflar con ViewGroup padre
    @NonNull
    public static ActivityRecargasBinding inflate(@NonNull LayoutInflater inflater,
                                                  @Nullable ViewGroup parent,
                                                  boolean attachToParent) {
        // attachToRoot is always false, so the returned view is the layout's root. A given parent
        // only supplies its layout parameters.
        View root = inflater.inflate(R.layout.activity_recargas, parent, false);
        // A true attachToParent needs a non-null parent, because addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    // Asocia la vista con el binding
    @NonNull
    public static ActivityRecargasBinding bind(@NonNull View rootView) {
        int id;
        // The first null lookup breaks out with id still set to that lookup. For example, if
        // rvRecarga is absent, id is R.id.rvRecarga and textView98 is never searched.
        missingId:
        {
            id = R.id.imageView53;
            ImageView imageView53 = rootView.findViewById(id);
            if (imageView53 == null) break missingId;

            id = R.id.imageView94;
            ImageView imageView94 = rootView.findViewById(id);
            if (imageView94 == null) break missingId;

            id = R.id.progressBar16;
            ProgressBar progressBar16 = rootView.findViewById(id);
            if (progressBar16 == null) break missingId;

            id = R.id.rvRecarga;
            RecyclerView rvRecarga = rootView.findViewById(id);
            if (rvRecarga == null) break missingId;

            id = R.id.textView98;
            TextView textView98 = rootView.findViewById(id);
            if (textView98 == null) break missingId;

            // Reached only after all five lookups succeed. The cast throws ClassCastException if
            // the root is not a ConstraintLayout.
            return new ActivityRecargasBinding((ConstraintLayout) rootView, imageView53,
                    imageView94, progressBar16, rvRecarga, textView98);
        }
        // The numeric id is turned into its package:type/entry name so the exception message names
        // the missing view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
