/*
 * Extends Glide's RequestManager so that its entry points hand out GlideRequest builders instead
 * of plain RequestBuilders. as is overridden to construct a GlideRequest directly, and the typed
 * as*, load and download methods delegate to the base class and cast the result, which depends on
 * the base building those requests through as. Default options given to this manager are stored as
 * GlideOptions, with plain RequestOptions wrapped first.
 */
package com.example.compraventa;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import androidx.annotation.CheckResult;
import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RawRes;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.manager.Lifecycle;
import com.bumptech.glide.manager.RequestManagerTreeNode;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;

import java.io.File;
import java.net.URL;

public class GlideRequests extends com.bumptech.glide.RequestManager {

    /**
     * The lifecycle and tree node let the base manager pause, resume and clear its requests
     * together with the owning component.
     */
    public GlideRequests(@NonNull Glide glide, @NonNull Lifecycle lifecycle,
                         @NonNull RequestManagerTreeNode treeNode,
                         @NonNull Context context) {
        super(glide, lifecycle, treeNode, context);
    }

    /**
     * The one place here where builders are created, using the manager's glide and context fields;
     * this override is what makes the casts in the methods below valid.
     */
    @NonNull
    @CheckResult
    @Override
    public <ResourceType> GlideRequest<ResourceType> as(
            @NonNull Class<ResourceType> resourceClass) {
        return new GlideRequest<>(glide, this, resourceClass, context);
    }

    /**
     * Merges options into the current defaults, while setDefaultRequestOptions at 547 replaces
     * them; both stay synchronized like the methods they override.
     */
    @NonNull
    @Override
    public synchronized GlideRequests applyDefaultRequestOptions(@NonNull RequestOptions options) {
        return (GlideRequests) super.applyDefaultRequestOptions(options);
    }

    @NonNull
    @Override
    public synchronized GlideRequests setDefaultRequestOptions(@NonNull RequestOptions options) {
        return (GlideRequests) super.setDefaultRequestOptions(options);
    }

    /**
     * The listener is added to each request this manager starts, alongside any added earlier.
     */
    @NonNull
    @Override
    public GlideRequests addDefaultRequestListener(RequestListener<Object> requestListener) {
        return (GlideRequests) super.addDefaultRequestListener(requestListener);
    }

    /**
     * Same as as(Bitmap.class) with bitmap decoding forced, so the result is a
     * GlideRequest<Bitmap>.
     */
    @NonNull
    @CheckResult
    @Override
    public GlideRequest<Bitmap> asBitmap() {
        return (GlideRequest<Bitmap>) super.asBitmap();
    }

    @NonNull
    @CheckResult
    @Override
    public GlideRequest<GifDrawable> asGif() {
        return (GlideRequest<GifDrawable>) super.asGif();
    }

    @NonNull
    @CheckResult
    @Override
    public GlideRequest<Drawable> asDrawable() {
        return (GlideRequest<Drawable>) super.asDrawable();
    }

    /**
     * Each load overload starts a Drawable-typed request; a null model is accepted and then shows
     * the fallback or error drawable.
     */
    @NonNull
    @CheckResult
    @Override
    public GlideRequest<Drawable> load(@Nullable Bitmap bitmap) {
        return (GlideRequest<Drawable>) super.load(bitmap);
    }

    @NonNull
    @CheckResult
    @Override
    public GlideRequest<Drawable> load(@Nullable Drawable drawable) {
        return (GlideRequest<Drawable>) super.load(drawable);
    }

    @NonNull
    @CheckResult
    @Override
    public GlideRequest<Drawable> load(@Nullable String string) {
        return (GlideRequest<Drawable>) super.load(string);
    }

    @NonNull
    @CheckResult
    @Override
    public GlideRequest<Drawable> load(@Nullable Uri uri) {
        return (GlideRequest<Drawable>) super.load(uri);
    }

    @NonNull
    @CheckResult
    @Override
    public GlideRequest<Drawable> load(@Nullable File file) {
        return (GlideRequest<Drawable>) super.load(file);
    }

    /**
     * The id may name a raw or a drawable resource, as the annotations allow.
     */
    @NonNull
    @CheckResult
    @Override
    public GlideRequest<Drawable> load(@RawRes @DrawableRes @Nullable Integer id) {
        return (GlideRequest<Drawable>) super.load(id);
    }

    @SuppressWarnings("deprecation")
    @NonNull
    @CheckResult
    @Override
    @Deprecated
    public GlideRequest<Drawable> load(@Nullable URL url) {
        return (GlideRequest<Drawable>) super.load(url);
    }

    @NonNull
    @CheckResult
    @Override
    public GlideRequest<Drawable> load(@Nullable byte[] bytes) {
        return (GlideRequest<Drawable>) super.load(bytes);
    }

    @NonNull
    @CheckResult
    @Override
    public GlideRequest<Drawable> load(@Nullable Object model) {
        return (GlideRequest<Drawable>) super.load(model);
    }

    /**
     * These return File-typed builders, so targets receive a File rather than a decoded image.
     */
    @NonNull
    @CheckResult
    @Override
    public GlideRequest<File> downloadOnly() {
        return (GlideRequest<File>) super.downloadOnly();
    }

    @NonNull
    @CheckResult
    @Override
    public GlideRequest<File> download(@Nullable Object model) {
        return (GlideRequest<File>) super.download(model);
    }

    @NonNull
    @CheckResult
    @Override
    public GlideRequest<File> asFile() {
        return (GlideRequest<File>) super.asFile();
    }

    // Las opciones que no son GlideOptions se envuelven en una GlideOptions
    @Override
    protected void setRequestOptions(@NonNull RequestOptions requestOptions) {
        // A GlideOptions passes through unchanged; a plain one such as new
        // RequestOptions().centerCrop() is copied into a new GlideOptions by apply, so the stored
        // defaults are always that subtype.
        if (requestOptions instanceof GlideOptions) {
            super.setRequestOptions(requestOptions);
        } else {
            super.setRequestOptions(new GlideOptions().apply(requestOptions));
        }
    }
}
