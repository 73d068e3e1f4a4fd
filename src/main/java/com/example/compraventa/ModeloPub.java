/*
 * Pairs a picture slot's id with its Uri. Both are fixed at construction, so changing a slot means
 * creating a new ModeloPub.
 */
package com.example.compraventa;

import android.net.Uri;

/**
 * Picture slot of a publication: id ("" for an empty slot) and the picture's Uri.
 */
public class ModeloPub {

    private String id;
    private Uri imageUri;

    public ModeloPub(String id, Uri imageUri){
        this.id = id;
        this.imageUri = imageUri;
    }

    public String getId() {
        return id;
    }

    public Uri getImageUri() {
        return imageUri;
    }

}
