package com.example.compraventa;

import com.bumptech.glide.request.RequestOptions;

/**
 * The app's RequestOptions type, as GlideRequests uses it (the type Glide's annotation processor
 * would generate).
 */
public class GlideOptions extends RequestOptions {
}
