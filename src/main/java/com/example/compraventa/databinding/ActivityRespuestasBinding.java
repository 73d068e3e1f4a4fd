/*
 * Gives typed access to the nine required views of the activity_respuestas layout, one of them a
 * nested ConstraintLayout. inflate builds the tree and bind finds each view by id, returning a
 * binding only if all are present. The first absent id stops the search and is reported in an
 * exception. The root must itself be a ConstraintLayout because bind casts it.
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

/**
 * Binding para el layout activity_respuestas.
 * Genera acceso directo a los componentes visuales sin usar findViewById.
 */
public final class ActivityRespuestasBinding implements ViewBinding {
    /**
     * The outermost view, the object passed to bind. It is a separate field from
     * constraintLayout2, which is found by id beneath or at the root.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Same type as the root but looked up by its own id, so changing one does not affect the other
     * field.
     */
    @NonNull
    public final ConstraintLayout constraintLayout2;

    @NonNull
    public final EditText etTexto4;

    @NonNull
    public final ImageView imageView151;

    @NonNull
    public final ImageView imageView68;

    @NonNull
    public final ImageView imageView95;

    @NonNull
    public final ProgressBar progressBar17; // Indicador de carga

    @NonNull
    public final RecyclerView rv4;

    @NonNull
    public final TextView textView185;

    @NonNull
    public final TextView textView79;

    // Constructor principal con todos los componentes visuales
    private ActivityRespuestasBinding(@NonNull ConstraintLayout rootView,
                                      @NonNull ConstraintLayout constraintLayout2,
                                      @NonNull EditText etTexto4,
                                      @NonNull ImageView imageView151,
                                      @NonNull ImageView imageView68,
                                      @NonNull ImageView imageView95,
                                      @NonNull ProgressBar progressBar17,
                                      @NonNull RecyclerView rv4,
                                      @NonNull TextView textView185,
                                      @NonNull TextView textView79) {
        this.rootView = rootView;
        this.constraintLayout2 = constraintLayout2;
        this.etTexto4 = etTexto4;
        this.imageView151 = imageView151;
        this.imageView68 = imageView68;
        this.imageView95 = imageView95;
        this.progressBar17 = progressBar17;
        this.rv4 = rv4;
        this.textView185 = textView185;
        this.textView79 = textView79;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        // Returns the view bind received, for placing the whole layout at once.
        return rootView;
    }

    // Inflar desde LayoutInflater
    @NonNull
    public static ActivityRespuestasBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent leaves the root detached and without layout parameters from a container.
        return inflate(inflater, null, false);
    }

    // Inflar y adjuntar opcionalmente a un ViewGroup
    @NonNull
    public static ActivityRespuestasBinding inflate(@NonNull LayoutInflater inflater,
                                                    @Nullable ViewGroup parent,
                                                    boolean attachToParent) {
        // attachToRoot is false so the returned view is the layout's root. A given parent only
        // supplies layout parameters.
        View root = inflater.inflate(R.layout.activity_respuestas, parent, false);
        // A true attachToParent requires a non-null parent, because addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    // Vincular la vista XML con los componentes
    @NonNull
    public static ActivityRespuestasBinding bind(@NonNull View rootView) {
        // Kept outside the block so it still names the failed lookup after a break.
        int id;
        // Lookups stop at the first null. For example, if constraintLayout2 and etTexto4 are found
        // but imageView151 is not, id is R.id.imageView151 and the last six lookups are skipped.
        missingId:
        {
            id = R.id.constraintLayout2;
            // findViewById searches rootView and its descendants, so these views may be nested at
            // any depth.
            ConstraintLayout constraintLayout2 = rootView.findViewById(id);
            if (constraintLayout2 == null) break missingId;

            id = R.id.etTexto4;
            EditText etTexto4 = rootView.findViewById(id);
            if (etTexto4 == null) break missingId;

            id = R.id.imageView151;
            ImageView imageView151 = rootView.findViewById(id);
            if (imageView151 == null) break missingId;

            id = R.id.imageView68;
            ImageView imageView68 = rootView.findViewById(id);
            if (imageView68 == null) break missingId;

            id = R.id.imageView95;
            ImageView imageView95 = rootView.findViewById(id);
            if (imageView95 == null) break missingId;

            id = R.id.progressBar17;
            ProgressBar progressBar17 = rootView.findViewById(id);
            if (progressBar17 == null) break missingId;

            id = R.id.rv4;
            RecyclerView rv4 = rootView.findViewById(id);
            if (rv4 == null) break missingId;

            id = R.id.textView185;
            TextView textView185 = rootView.findViewById(id);
            if (textView185 == null) break missingId;

            id = R.id.textView79;
            TextView textView79 = rootView.findViewById(id);
            if (textView79 == null) break missingId;

            // Reached only when all nine lookups succeeded. The cast throws ClassCastException if
            // the root is not a ConstraintLayout.
            return new ActivityRespuestasBinding((ConstraintLayout) rootView, constraintLayout2,
                    etTexto4, imageView151, imageView68, imageView95, progressBar17, rv4,
                    textView185, textView79);
        }
        // The integer id becomes its package:type/entry name so the message identifies the missing
        // view.
        String missingId = rootView.getResources().getResourceName(id);
        // Throwing here ensures no binding is returned with a null field.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
