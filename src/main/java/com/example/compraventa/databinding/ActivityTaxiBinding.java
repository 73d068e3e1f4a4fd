/*
 * Gives typed access to the nine required views of the activity_taxi layout, including a Google
 * Maps MapView and a CircularImageView. inflate builds the tree from that layout and hands its
 * root to bind. bind looks up each id in order and builds the binding only when every view is
 * found. The first missing id ends in an exception naming it, and the root must be a
 * ConstraintLayout because bind casts it.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.example.compraventa.R;
import com.google.android.gms.maps.MapView;
import com.mikhaellopez.circularimageview.CircularImageView;

/**
 * Binding para el layout activity_taxi.
 * Conecta los elementos visuales definidos en el layout XML con código Java,
 * eliminando la necesidad de usar findViewById manualmente.
 */
public final class ActivityTaxiBinding implements ViewBinding {
    /**
     * Outermost view, the same object bind received, reached through getRoot.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final CircularImageView cliente6; // Imagen redonda

    @NonNull
    public final EditText edtDni16;

    @NonNull
    public final EditText edtDni17;

    @NonNull
    public final ImageView imageView135;

    @NonNull
    public final ImageView imageView137;

    /**
     * The binding only holds this reference. As the Maps SDK requires for MapView, the owning
     * screen must forward lifecycle calls to it for the map to work.
     */
    @NonNull
    public final MapView mapView9;           // Mapa de Google Maps

    @NonNull
    public final RecyclerView recyclerView9;

    @NonNull
    public final TextView textView209;

    @NonNull
    public final TextView textView78;

    // Constructor con todos los elementos del layout enlazados a sus respectivas variables
    private ActivityTaxiBinding(@NonNull ConstraintLayout rootView,
                                @NonNull CircularImageView cliente6,
                                @NonNull EditText edtDni16,
                                @NonNull EditText edtDni17,
                                @NonNull ImageView imageView135,
                                @NonNull ImageView imageView137,
                                @NonNull MapView mapView9,
                                @NonNull RecyclerView recyclerView9,
                                @NonNull TextView textView209,
                                @NonNull TextView textView78) {
        // Only stores references. Their presence and types were settled in bind.
        this.rootView = rootView;
        this.cliente6 = cliente6;
        this.edtDni16 = edtDni16;
        this.edtDni17 = edtDni17;
        this.imageView135 = imageView135;
        this.imageView137 = imageView137;
        this.mapView9 = mapView9;
        this.recyclerView9 = recyclerView9;
        this.textView209 = textView209;
        this.textView78 = textView78;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        // Returns the root bind received, so the whole layout can be placed through it.
        return rootView;
    }

    // Método para inflar el layout desde Java usando LayoutInflater
    @NonNull
    public static ActivityTaxiBinding inflate(@NonNull LayoutInflater inflater) {
        // Null parent and false leave the root detached and without container layout parameters.
        return inflate(inflater, null, false);
    }

    // Método sobrecargado para inflar con opción de adjuntar a un ViewGroup
    @NonNull
    public static ActivityTaxiBinding inflate(@NonNull LayoutInflater inflater,
                                              @Nullable ViewGroup parent,
                                              boolean attachToParent) {
        // attachToRoot is false so the result is the layout's root. A given parent only provides
        // its layout parameters.
        View root = inflater.inflate(R.layout.activity_taxi, parent, false);
        // A true attachToParent needs a non-null parent, because addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    // Asocia el binding con los elementos del layout XML
    @NonNull
    public static ActivityTaxiBinding bind(@NonNull View rootView) {
        // Declared outside the block so it still identifies the failed lookup after a break.
        int id;
        // Each null check breaks out, skipping later lookups and the return. For example, if
        // cliente6 through imageView137 are found but mapView9 is not, id is R.id.mapView9 and the
        // last three lookups never run.
        missingId:
        {
            id = R.id.cliente6;
            // findViewById is generic, so the result is cast to the declared type on assignment.
            // If the view with this id is of another class, ClassCastException is thrown here
            // rather than null.
            CircularImageView cliente6 = rootView.findViewById(id);
            if (cliente6 == null) break missingId;

            id = R.id.edtDni16;
            EditText edtDni16 = rootView.findViewById(id);
            if (edtDni16 == null) break missingId;

            id = R.id.edtDni17;
            EditText edtDni17 = rootView.findViewById(id);
            if (edtDni17 == null) break missingId;

            id = R.id.imageView135;
            ImageView imageView135 = rootView.findViewById(id);
            if (imageView135 == null) break missingId;

            id = R.id.imageView137;
            ImageView imageView137 = rootView.findViewById(id);
            if (imageView137 == null) break missingId;

            id = R.id.mapView9;
            MapView mapView9 = rootView.findViewById(id);
            if (mapView9 == null) break missingId;

            id = R.id.recyclerView9;
            RecyclerView recyclerView9 = rootView.findViewById(id);
            if (recyclerView9 == null) break missingId;

            id = R.id.textView209;
            TextView textView209 = rootView.findViewById(id);
            if (textView209 == null) break missingId;

            id = R.id.textView78;
            TextView textView78 = rootView.findViewById(id);
            if (textView78 == null) break missingId;

            // Reached only when all nine lookups succeeded. The cast throws ClassCastException if
            // the root is not a ConstraintLayout.
            return new ActivityTaxiBinding((ConstraintLayout) rootView, cliente6, edtDni16,
                    edtDni17, imageView135, imageView137, mapView9, recyclerView9, textView209,
                    textView78);
        }
        // getResourceName gives the id's package:type/entry form, so the message names the missing
        // view.
        String missingId = rootView.getResources().getResourceName(id);
        // Throwing ensures no binding is returned with a null field.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
