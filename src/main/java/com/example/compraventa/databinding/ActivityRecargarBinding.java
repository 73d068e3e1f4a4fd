/*
 * Gives typed, non-null access to the views of the activity_recargar layout. An inflate call
 * builds the view tree from that layout, and bind then looks up each required child by id and
 * passes the results to a private constructor. An instance therefore exists only when every lookup
 * has succeeded. The one-argument inflate delegates to the three-argument form, which attaches the
 * root by hand only when asked and then binds it. A missing id makes bind throw with the name of
 * that id, and the root must be a ConstraintLayout because bind casts it.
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
 * Binding para el layout activity_recargar.
 * Proporciona acceso directo a los componentes visuales de la interfaz
 * sin necesidad de usar findViewById.
 */
public final class ActivityRecargarBinding implements ViewBinding {
    /**
     * Top of the view tree. It is the same object bind received, after the cast, and it is exposed
     * only through getRoot.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final EditText edtNomb5;

    @NonNull
    public final EditText edtNomb6;

    @NonNull
    public final ImageView imageView103;

    @NonNull
    public final ImageView imageView104;

    @NonNull
    public final ProgressBar progressBar20; // Indicador de carga

    @NonNull
    public final RecyclerView recyclerView2;

    @NonNull
    public final TextView textView128;

    @NonNull
    public final TextView textView146;

    @NonNull
    public final TextView textView147;

    @NonNull
    public final TextView textView165;

    @NonNull
    public final TextView textView170;

    @NonNull
    public final TextView textView171;

    @NonNull
    public final TextView textView173;

    @NonNull
    public final TextView textView66;

    // Constructor que inicializa todos los componentes del layout
    private ActivityRecargarBinding(@NonNull ConstraintLayout rootView,
                                    @NonNull EditText edtNomb5,
                                    @NonNull EditText edtNomb6,
                                    @NonNull ImageView imageView103,
                                    @NonNull ImageView imageView104,
                                    @NonNull ProgressBar progressBar20,
                                    @NonNull RecyclerView recyclerView2,
                                    @NonNull TextView textView128,
                                    @NonNull TextView textView146,
                                    @NonNull TextView textView147,
                                    @NonNull TextView textView165,
                                    @NonNull TextView textView170,
                                    @NonNull TextView textView171,
                                    @NonNull TextView textView173,
                                    @NonNull TextView textView66) {
        // These assignments only store references. bind has already done every lookup and null
        // check before it calls this private constructor.
        this.rootView = rootView;
        this.edtNomb5 = edtNomb5;
        this.edtNomb6 = edtNomb6;
        this.imageView103 = imageView103;
        this.imageView104 = imageView104;
        this.progressBar20 = progressBar20;
        this.recyclerView2 = recyclerView2;
        this.textView128 = textView128;
        this.textView146 = textView146;
        this.textView147 = textView147;
        this.textView165 = textView165;
        this.textView170 = textView170;
        this.textView171 = textView171;
        this.textView173 = textView173;
        this.textView66 = textView66;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        // Returns the same root that bind received, so a caller can place the whole layout through
        // this one reference.
        return rootView;
    }

    // Método para inflar el layout desde LayoutInflater
    @NonNull
    public static ActivityRecargarBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent means the inflater gives the root no layout parameters from a container
        // and leaves it detached.
        return inflate(inflater, null, false);
    }

    // Método para inflar el layout desde LayoutInflater con opción de agregar a un ViewGroup
    @NonNull
    public static ActivityRecargarBinding inflate(@NonNull LayoutInflater inflater,
                                                  @Nullable ViewGroup parent,
                                                  boolean attachToParent) {
        // Inflation always passes attachToRoot false, even when a parent is given. The parent then
        // only supplies layout parameters for the root, and inflate returns the layout's own root
        // rather than the parent.
        View root = inflater.inflate(R.layout.activity_recargar, parent, false);
        // When attachToParent is true, parent must be non-null, because addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        // Binding runs after any attach, so a missing id throws after the root has already been
        // added to the parent.
        return bind(root);
    }

    // Método que conecta el binding con los componentes reales de la vista
    @NonNull
    public static ActivityRecargarBinding bind(@NonNull View rootView) {
        // id is declared outside the labeled block so that, after a break, it still holds the id
        // of the lookup that failed.
        int id;
        // Lookups run in field order, and the first null breaks out of the block, skipping the
        // remaining lookups and the return. For example, if edtNomb5 is found but edtNomb6 is not,
        // id stays at R.id.edtNomb6 and control jumps to the throw.
        missingId:
        {
            id = R.id.edtNomb5;
            // findViewById searches rootView and all its descendants, so these views may sit at
            // any depth under the root.
            EditText edtNomb5 = rootView.findViewById(id);
            if (edtNomb5 == null) break missingId;

            id = R.id.edtNomb6;
            EditText edtNomb6 = rootView.findViewById(id);
            if (edtNomb6 == null) break missingId;

            id = R.id.imageView103;
            ImageView imageView103 = rootView.findViewById(id);
            if (imageView103 == null) break missingId;

            id = R.id.imageView104;
            ImageView imageView104 = rootView.findViewById(id);
            if (imageView104 == null) break missingId;

            id = R.id.progressBar20;
            ProgressBar progressBar20 = rootView.findViewById(id);
            if (progressBar20 == null) break missingId;

            id = R.id.recyclerView2;
            RecyclerView recyclerView2 = rootView.findViewById(id);
            if (recyclerView2 == null) break missingId;

            id = R.id.textView128;
            TextView textView128 = rootView.findViewById(id);
            if (textView128 == null) break missingId;

            id = R.id.textView146;
            TextView textView146 = rootView.findViewById(id);
            if (textView146 == null) break missingId;

            id = R.id.textView147;
            TextView textView147 = rootView.findViewById(id);
            if (textView147 == null) break missingId;

            id = R.id.textView165;
            TextView textView165 = rootView.findViewById(id);
            if (textView165 == null) break missingId;

            id = R.id.textView170;
            TextView textView170 = rootView.findViewById(id);
            if (textView170 == null) break missingId;

            id = R.id.textView171;
            TextView textView171 = rootView.findViewById(id);
            if (textView171 == null) break missingId;

            id = R.id.textView173;
            TextView textView173 = rootView.findViewById(id);
            if (textView173 == null) break missingId;

            id = R.id.textView66;
            TextView textView66 = rootView.findViewById(id);
            if (textView66 == null) break missingId;

            // Reached only when all fourteen lookups returned a view. The cast throws
            // ClassCastException if the root is not a ConstraintLayout.
            return new ActivityRecargarBinding((ConstraintLayout) rootView, edtNomb5, edtNomb6,
                    imageView103, imageView104, progressBar20, recyclerView2, textView128,
                    textView146, textView147, textView165, textView170, textView171,
                    textView173, textView66);
        }
        // getResourceName turns the numeric id into its full package:type/entry name, so the
        // message ends in something like id/edtNomb6 rather than a raw integer.
        String missingId = rootView.getResources().getResourceName(id);
        // Throwing here means callers never get a binding with an unset field. The local String
        // can share the label's name because Java keeps labels and variables apart.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
