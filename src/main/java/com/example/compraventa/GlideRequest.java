/*
 * Wraps Glide's RequestBuilder so that every chained option, load and listener call returns this
 * subclass instead of the base type. Each override only delegates to the same method on
 * RequestBuilder and casts the result back to GlideRequest<TranscodeType>. A chain such as
 * load(...).centerCrop().placeholder(...) therefore keeps the subtype and its generic parameter to
 * the end. Instances come from GlideRequests.as through the four-argument constructor, or from an
 * existing request through the copy constructor when a File-typed download request is needed. No
 * state is added here; all settings live in the base builder.
 */
package com.example.compraventa;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import androidx.annotation.CheckResult;
import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.TransitionOptions;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.Option;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestListener;

import java.io.File;
import java.net.URL;
import java.util.List;

public class GlideRequest<TranscodeType> extends RequestBuilder<TranscodeType> implements Cloneable {

    /**
     * Copy constructor: starts a builder for a different transcode class that carries over the
     * other builder's settings, which is how getDownloadOnlyRequest switches to File.
     */
    GlideRequest(@NonNull Class<TranscodeType> transcodeClass, @NonNull RequestBuilder<?> other) {
        super(transcodeClass, other);
    }

    /**
     * Fresh builder bound to a Glide instance, request manager and context; GlideRequests.as calls
     * this for each resource class it is asked for.
     */
    GlideRequest(@NonNull Glide glide, @NonNull RequestManager requestManager,
                 @NonNull Class<TranscodeType> transcodeClass, @NonNull Context context) {
        super(glide, requestManager, transcodeClass, context);
    }

    /**
     * Builds the File-typed request that download-only loads need, then applies Glide's
     * DOWNLOAD_ONLY_OPTIONS over the settings copied from this builder; returning
     * GlideRequest<File> keeps the subtype for the rest of the chain.
     */
    @NonNull
    @CheckResult
    @Override
    protected GlideRequest<File> getDownloadOnlyRequest() {
        return new GlideRequest<>(File.class, this).apply(DOWNLOAD_ONLY_OPTIONS);
    }

    /**
     * Scales the target size, so 0.5 against a 200x100 target loads at 100x50; Glide rejects
     * values outside 0 to 1. Like every override here, the cast is unchecked and holds because the
     * base method hands back this builder or a clone of it, which keeps the runtime class.
     */
    @NonNull
    @CheckResult
    @Override
    public GlideRequest<TranscodeType> sizeMultiplier(float value) {
        return (GlideRequest<TranscodeType>) super.sizeMultiplier(value);
    }

    /**
     * When true, source fetches for this request run on an unbounded thread pool instead of the
     * default bounded one.
     */
    @NonNull
    @CheckResult
    @Override
    public GlideRequest<TranscodeType> useUnlimitedSourceGeneratorsPool(boolean flag) {
        return (GlideRequest<TranscodeType>) super.useUnlimitedSourceGeneratorsPool(flag);
    }

    /**
     * When true, animated resources for this request are loaded on Glide's separate animation
     * executor.
     */
    @NonNull
    @CheckResult
    @Override
    public GlideRequest<TranscodeType> useAnimationPool(boolean flag) {
        return (GlideRequest<TranscodeType>) super.useAnimationPool(flag);
    }

    /**
     * When true, the load fails instead of going to the source if the resource is not already
     * cached.
     */
    @NonNull
    @CheckResult
    @Override
    public GlideRequest<TranscodeType> onlyRetrieveFromCache(boolean flag) {
        return (GlideRequest<TranscodeType>) super.onlyRetrieveFromCache(flag);
    }

    /**
     * Chooses which data, original or transformed, is written to and read from the disk cache.
     */
    @NonNull
    @CheckResult
    @Override
    public GlideRequest<TranscodeType> diskCacheStrategy(@NonNull DiskCacheStrategy strategy) {
        return (GlideRequest<TranscodeType>) super.diskCacheStrategy(strategy);
    }

    @NonNull
    @CheckResult
    @Override
    public GlideRequest<TranscodeType> priority(@NonNull Priority priority) {
        return (GlideRequest<TranscodeType>) super.priority(priority);
    }

    /**
     * Drawable shown while the request runs; the overload at 98 takes a resource id instead.
     */
    @NonNull
    @CheckResult
    @Override
    public GlideRequest<TranscodeType> placeholder(Drawable drawable) {
        return (GlideRequest<TranscodeType>) super.placeholder(drawable);
    }

    @NonNull
    @CheckResult
    @Override
    public GlideRequest<TranscodeType> placeholder(int id) {
        return (GlideRequest<TranscodeType>) super.placeholder(id);
    }

    /**
     * Shown when the model passed to load is null; without it Glide falls back to the error
     * drawable, then the placeholder.
     */
    @NonNull
    @CheckResult
    @Override
    public GlideRequest<TranscodeType> fallback(Drawable drawable) {
        return (GlideRequest<TranscodeType>) super.fallback(drawable);
    }

    @NonNull
    @CheckResult
    @Override
    public GlideRequest<TranscodeType> fallback(int id) {
        return (GlideRequest<TranscodeType>) super.fallback(id);
    }

    /**
     * Shown when the load fails, and also for a null model if no fallback is set.
     */
    @NonNull
    @CheckResult
    @Override
    public GlideRequest<TranscodeType> error(Drawable drawable) {
        return (GlideRequest<TranscodeType>) super.error(drawable);
    }

    @NonNull
    @CheckResult
    @Override
    public GlideRequest<TranscodeType> error(int id) {
        return (GlideRequest<TranscodeType>) super.error(id);
    }

    @NonNull
    @CheckResult
    @Override
    public GlideRequest<TranscodeType> theme(Resources.Theme theme) {
        return (GlideRequest<TranscodeType>) super.theme(theme);
    }

    /**
     * When true, the result is neither looked up in nor stored to the memory cache; the disk cache
     * still applies.
     */
    @NonNull
    @CheckResult
    @Override
    public GlideRequest<TranscodeType> skipMemoryCache(boolean skip) {
        return (GlideRequest<TranscodeType>) super.skipMemoryCache(skip);
    }

    /**
     * Fixed pixel size that replaces the size measured from the target.
     */
    @NonNull
    @CheckResult
    @Override
    public GlideRequest<TranscodeType> override(int width, int height) {
        return (GlideRequest<TranscodeType>) super.override(width, height);
    }

    /**
     * Square shorthand: override(300) is the same as override(300, 300).
     */
    @NonNull
    @CheckResult
    @Override
    public GlideRequest<TranscodeType> override(int size) {
        return (GlideRequest<TranscodeType>) super.override(size);
    }

    /**
     * The key is mixed into the cache key, so changing it forces a new cache entry for the same
     * model.
     */
    @NonNull
    @CheckResult
    @Override
    public GlideRequest<TranscodeType> signature(@NonNull Key key) {
        return (GlideRequest<TranscodeType>) super.signature(key);
    }

    /**
     * Sets one typed option; setting the same option again keeps only the last value.
     */
    @NonNull
    @CheckResult
    @Override
    public <Y> GlideRequest<TranscodeType> set(@NonNull Option<Y> option, @NonNull Y value) {
        return (GlideRequest<TranscodeType>) super.set(option, value);
    }

    @NonNull
    @CheckResult
    @Override
    public GlideRequest<TranscodeType> decode(@NonNull Class<?> clazz) {
        return (GlideRequest<TranscodeType>) super.decode(clazz);
    }

    @NonNull
    @CheckResult
    @Override
    public GlideRequest<TranscodeType> encodeFormat(@NonNull Bitmap.CompressFormat format) {
        return (GlideRequest<TranscodeType>) super.encodeFormat(format);
    }

    /**
     * Compression quality, 0 to 100, used with encodeFormat when bitmaps are encoded for the disk
     * cache.
     */
    @NonNull
    @CheckResult
    @Override
    public GlideRequest<TranscodeType> encodeQuality(int value) {
        return (GlideRequest<TranscodeType>) super.encodeQuality(value);
    }

    /**
     * Time of the video frame to decode, in microseconds, so 2000000 picks the frame at two
     * seconds.
     */
    @NonNull
    @CheckResult
    @Override
    public GlideRequest<TranscodeType> frame(long value) {
        return (GlideRequest<TranscodeType>) super.frame(value);
    }

    /**
     * Pixel format preference; RGB_565 uses 2 bytes per pixel against 4 for ARGB_8888, so a
     * 100x100 bitmap takes 20000 instead of 40000 bytes.
     */
    @NonNull
    @CheckResult
    @Override
    public GlideRequest<TranscodeType> format(@NonNull DecodeFormat format) {
        return (GlideRequest<TranscodeType>) super.format(format);
    }

    /**
     * Keeps Glide from decoding into hardware bitmaps, whose pixels cannot be read or drawn on a
     * software canvas.
     */
    @NonNull
    @CheckResult
    @Override
    public GlideRequest<TranscodeType> disallowHardwareConfig() {
        return (GlideRequest<TranscodeType>) super.disallowHardwareConfig();
    }

    @NonNull
    @CheckResult
    @Override
    public GlideRequest<TranscodeType> downsample(@NonNull DownsampleStrategy strategy) {
        return (GlideRequest<TranscodeType>) super.downsample(strategy);
    }

    /**
     * Timeout in milliseconds for fetching the model over HTTP.
     */
    @NonNull
    @CheckResult
    @Override
    public GlideRequest<TranscodeType> timeout(int value) {
        return (GlideRequest<TranscodeType>) super.timeout(value);
    }

    /**
     * The optional forms apply their transformation only where Glide knows one for the decoded
     * resource type and skip it otherwise; the plain forms such as centerCrop require one.
     */
    @NonNull
    @CheckResult
    @Override
    public GlideRequest<TranscodeType> optionalCenterCrop() {
        return (GlideRequest<TranscodeType>) super.optionalCenterCrop();
    }

    @NonNull
    @CheckResult
    @Override
    public GlideRequest<TranscodeType> centerCrop() {
        return (GlideRequest<TranscodeType>) super.centerCrop();
    }

    @NonNull
    @CheckResult
    @Override
    public GlideRequest<TranscodeType> optionalFitCenter() {
        return (GlideRequest<TranscodeType>) super.optionalFitCenter();
    }

    @NonNull
    @CheckResult
    @Override
    public GlideRequest<TranscodeType> fitCenter() {
        return (GlideRequest<TranscodeType>) super.fitCenter();
    }

    @NonNull
    @CheckResult
    @Override
    public GlideRequest<TranscodeType> optionalCenterInside() {
        return (GlideRequest<TranscodeType>) super.optionalCenterInside();
    }

    @NonNull
    @CheckResult
    @Override
    public GlideRequest<TranscodeType> centerInside() {
        return (GlideRequest<TranscodeType>) super.centerInside();
    }

    @NonNull
    @CheckResult
    @Override
    public GlideRequest<TranscodeType> optionalCircleCrop() {
        return (GlideRequest<TranscodeType>) super.optionalCircleCrop();
    }

    @NonNull
    @CheckResult
    @Override
    public GlideRequest<TranscodeType> circleCrop() {
        return (GlideRequest<TranscodeType>) super.circleCrop();
    }

    @NonNull
    @CheckResult
    @Override
    public GlideRequest<TranscodeType> transform(@NonNull Transformation<Bitmap> transformation) {
        return (GlideRequest<TranscodeType>) super.transform(transformation);
    }

    /**
     * Transformations are applied in the given order, each on the output of the previous one.
     */
    @NonNull
    @CheckResult
    @Override
    public GlideRequest<TranscodeType> transform(@NonNull Transformation<Bitmap>... transformations) {
        return (GlideRequest<TranscodeType>) super.transform(transformations);
    }

    @NonNull
    @CheckResult
    @Override
    @Deprecated
    public GlideRequest<TranscodeType> transforms(@NonNull Transformation<Bitmap>... transformations) {
        return (GlideRequest<TranscodeType>) super.transforms(transformations);
    }

    @NonNull
    @CheckResult
    @Override
    public GlideRequest<TranscodeType> optionalTransform(@NonNull Transformation<Bitmap> transformation) {
        return (GlideRequest<TranscodeType>) super.optionalTransform(transformation);
    }

    @NonNull
    @CheckResult
    @Override
    public <Y> GlideRequest<TranscodeType> optionalTransform(@NonNull Class<Y> clazz,
                                                             @NonNull Transformation<Y> transformation) {
        return (GlideRequest<TranscodeType>) super.optionalTransform(clazz, transformation);
    }

    @NonNull
    @CheckResult
    @Override
    public <Y> GlideRequest<TranscodeType> transform(@NonNull Class<Y> clazz,
                                                     @NonNull Transformation<Y> transformation) {
        return (GlideRequest<TranscodeType>) super.transform(clazz, transformation);
    }

    /**
     * Clears any transformations set so far on this builder.
     */
    @NonNull
    @CheckResult
    @Override
    public GlideRequest<TranscodeType> dontTransform() {
        return (GlideRequest<TranscodeType>) super.dontTransform();
    }

    @NonNull
    @CheckResult
    @Override
    public GlideRequest<TranscodeType> dontAnimate() {
        return (GlideRequest<TranscodeType>) super.dontAnimate();
    }

    @NonNull
    @Override
    public GlideRequest<TranscodeType> lock() {
        return (GlideRequest<TranscodeType>) super.lock();
    }

    /**
     * After this, each option call works on a copy, which is why callers must keep the returned
     * builder rather than the one they started with.
     */
    @NonNull
    @Override
    public GlideRequest<TranscodeType> autoClone() {
        return (GlideRequest<TranscodeType>) super.autoClone();
    }

    /**
     * Merges the given options over the current ones; settings present in both take the given
     * value.
     */
    @NonNull
    @CheckResult
    @Override
    public GlideRequest<TranscodeType> apply(@NonNull BaseRequestOptions<?> options) {
        return (GlideRequest<TranscodeType>) super.apply(options);
    }

    /**
     * Sets the animation used when the result is shown on the target, such as a cross-fade.
     */
    @NonNull
    @CheckResult
    @Override
    public GlideRequest<TranscodeType> transition(@NonNull TransitionOptions<?, ? super TranscodeType> options) {
        return (GlideRequest<TranscodeType>) super.transition(options);
    }

    /**
     * Replaces any listeners already set, whereas addListener at 379 keeps them and appends this
     * one.
     */
    @NonNull
    @CheckResult
    @Override
    public GlideRequest<TranscodeType> listener(RequestListener<TranscodeType> listener) {
        return (GlideRequest<TranscodeType>) super.listener(listener);
    }

    @NonNull
    @CheckResult
    @Override
    public GlideRequest<TranscodeType> addListener(RequestListener<TranscodeType> listener) {
        return (GlideRequest<TranscodeType>) super.addListener(listener);
    }

    @NonNull
    @Override
    public GlideRequest<TranscodeType> error(RequestBuilder<TranscodeType> builder) {
        return (GlideRequest<TranscodeType>) super.error(builder);
    }

    @NonNull
    @CheckResult
    @Override
    public GlideRequest<TranscodeType> error(Object model) {
        return (GlideRequest<TranscodeType>) super.error(model);
    }

    /**
     * The thumbnail request runs alongside the main one and its result is shown until the main
     * result arrives.
     */
    @NonNull
    @CheckResult
    @Override
    public GlideRequest<TranscodeType> thumbnail(RequestBuilder<TranscodeType> builder) {
        return (GlideRequest<TranscodeType>) super.thumbnail(builder);
    }

    @NonNull
    @CheckResult
    @Override
    @SafeVarargs
    public final GlideRequest<TranscodeType> thumbnail(RequestBuilder<TranscodeType>... builders) {
        return (GlideRequest<TranscodeType>) super.thumbnail(builders);
    }

    @NonNull
    @CheckResult
    @Override
    public GlideRequest<TranscodeType> thumbnail(List<RequestBuilder<TranscodeType>> list) {
        return (GlideRequest<TranscodeType>) super.thumbnail(list);
    }

    /**
     * Deprecated multiplier form: 0.25 first loads a quarter-size copy of the same model as the
     * thumbnail.
     */
    @NonNull
    @CheckResult
    @Override
    @Deprecated
    public GlideRequest<TranscodeType> thumbnail(float sizeMultiplier) {
        return (GlideRequest<TranscodeType>) super.thumbnail(sizeMultiplier);
    }

    /**
     * Sets the model to load; the typed overloads below differ only in the model type they accept
     * and return the same subtype.
     */
    @NonNull
    @CheckResult
    @Override
    public GlideRequest<TranscodeType> load(Object model) {
        return (GlideRequest<TranscodeType>) super.load(model);
    }

    @NonNull
    @CheckResult
    @Override
    public GlideRequest<TranscodeType> load(Bitmap bitmap) {
        return (GlideRequest<TranscodeType>) super.load(bitmap);
    }

    @NonNull
    @CheckResult
    @Override
    public GlideRequest<TranscodeType> load(Drawable drawable) {
        return (GlideRequest<TranscodeType>) super.load(drawable);
    }

    @NonNull
    @CheckResult
    @Override
    public GlideRequest<TranscodeType> load(String string) {
        return (GlideRequest<TranscodeType>) super.load(string);
    }

    @NonNull
    @CheckResult
    @Override
    public GlideRequest<TranscodeType> load(Uri uri) {
        return (GlideRequest<TranscodeType>) super.load(uri);
    }

    @NonNull
    @CheckResult
    @Override
    public GlideRequest<TranscodeType> load(File file) {
        return (GlideRequest<TranscodeType>) super.load(file);
    }

    /**
     * The Integer is an Android resource id.
     */
    @NonNull
    @CheckResult
    @Override
    public GlideRequest<TranscodeType> load(Integer id) {
        return (GlideRequest<TranscodeType>) super.load(id);
    }

    /**
     * The URL overload is deprecated in the base class; the suppression silences the warning for
     * calling it.
     */
    @SuppressWarnings("deprecation")
    @NonNull
    @CheckResult
    @Override
    @Deprecated
    public GlideRequest<TranscodeType> load(URL url) {
        return (GlideRequest<TranscodeType>) super.load(url);
    }

    @NonNull
    @CheckResult
    @Override
    public GlideRequest<TranscodeType> load(byte[] bytes) {
        return (GlideRequest<TranscodeType>) super.load(bytes);
    }

    /**
     * The cast holds because cloning keeps the runtime class, so the copy is a GlideRequest with
     * the same transcode type.
     */
    @CheckResult
    @Override
    public GlideRequest<TranscodeType> clone() {
        return (GlideRequest<TranscodeType>) super.clone();
    }
}
