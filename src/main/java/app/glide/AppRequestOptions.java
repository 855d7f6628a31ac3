/*
 * Narrows Glide's RequestOptions so that chained calls keep producing this subclass, which
 * AppRequestManager stores as its default options. Almost every override calls the parent and
 * casts the result; the cast holds because the parent returns either this object or its clone.
 * lock() is the one override without a cast, and applyOptions is an extra entry point with the
 * same body as apply.
 */
package app.glide;

import androidx.annotation.CheckResult;
import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;

import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.Option;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestOptions;

/**
 * Declared return types stay RequestOptions, so callers must still cast to use the subclass type;
 * the casts inside only check that the object kept its class.
 */
public final class AppRequestOptions extends RequestOptions implements Cloneable {

    @Override
    @CheckResult
    @NonNull
    public RequestOptions useAnimationPool(boolean enabled) {
        return (AppRequestOptions) super.useAnimationPool(enabled);
    }

    @CheckResult
    @NonNull
    public AppRequestOptions applyOptions(@NonNull BaseRequestOptions<?> options) {
        // Same body as apply but with the narrower return type, so the caller gets an
        // AppRequestOptions without casting. AppRequestManager uses it to copy plain options into
        // a fresh instance.
        return (AppRequestOptions) super.apply(options);
    }

    @Override
    @CheckResult
    @NonNull
    public RequestOptions apply(@NonNull BaseRequestOptions options) {
        return (AppRequestOptions) super.apply(options);
    }

    @Override
    @NonNull
    public RequestOptions autoClone() {
        // Once auto-clone is on, the parent makes later option calls on a clone, and this class's
        // clone keeps that copy an AppRequestOptions.
        return (AppRequestOptions) super.autoClone();
    }

    /**
     * The parent's clone copies this object, so the copy is also an AppRequestOptions.
     */
    @Override
    @CheckResult
    public RequestOptions clone() {
        return (AppRequestOptions) super.clone();
    }

    @Override
    @CheckResult
    @NonNull
    public RequestOptions decode(@NonNull Class resourceClass) {
        return (AppRequestOptions) super.decode(resourceClass);
    }

    @Override
    @CheckResult
    @NonNull
    public RequestOptions diskCacheStrategy(@NonNull DiskCacheStrategy cacheStrategy) {
        return (AppRequestOptions) super.diskCacheStrategy(cacheStrategy);
    }

    @Override
    @CheckResult
    @NonNull
    public RequestOptions downsample(@NonNull DownsampleStrategy strategy) {
        return (AppRequestOptions) super.downsample(strategy);
    }

    @Override
    @CheckResult
    @NonNull
    public RequestOptions error(@DrawableRes int resourceId) {
        return (AppRequestOptions) super.error(resourceId);
    }

    @Override
    @CheckResult
    @NonNull
    public RequestOptions fallback(@DrawableRes int resourceId) {
        return (AppRequestOptions) super.fallback(resourceId);
    }

    /**
     * Locks this instance and returns it, with no copy.
     */
    @Override
    @NonNull
    public RequestOptions lock() {
        return super.lock();
    }

    @Override
    @CheckResult
    @NonNull
    public RequestOptions optionalCenterCrop() {
        return (AppRequestOptions) super.optionalCenterCrop();
    }

    @Override
    @CheckResult
    @NonNull
    public RequestOptions optionalCenterInside() {
        return (AppRequestOptions) super.optionalCenterInside();
    }

    @Override
    @CheckResult
    @NonNull
    public RequestOptions optionalCircleCrop() {
        return (AppRequestOptions) super.optionalCircleCrop();
    }

    @Override
    @CheckResult
    @NonNull
    public RequestOptions override(int width, int height) {
        return (AppRequestOptions) super.override(width, height);
    }

    @Override
    @CheckResult
    @NonNull
    public RequestOptions placeholder(@DrawableRes int resourceId) {
        return (AppRequestOptions) super.placeholder(resourceId);
    }

    @Override
    @CheckResult
    @NonNull
    public RequestOptions priority(@NonNull Priority priority) {
        return (AppRequestOptions) super.priority(priority);
    }

    @Override
    @CheckResult
    @NonNull
    public RequestOptions set(@NonNull Option option, @NonNull Object value) {
        // Option is used raw, so the value's type is not checked against the option at compile
        // time.
        return (AppRequestOptions) super.set(option, value);
    }

    @Override
    @CheckResult
    @NonNull
    public RequestOptions signature(@NonNull Key key) {
        // The key becomes part of the request's identity, so changing it makes Glide treat the
        // load as a different resource for caching.
        return (AppRequestOptions) super.signature(key);
    }

    @Override
    @CheckResult
    @NonNull
    public RequestOptions skipMemoryCache(boolean skip) {
        // Only the memory cache is affected; disk caching is set separately through
        // diskCacheStrategy.
        return (AppRequestOptions) super.skipMemoryCache(skip);
    }

    /**
     * The parent applies the transformation as required.
     */
    @Override
    @CheckResult
    @NonNull
    public RequestOptions transform(@NonNull Transformation transformation) {
        return (AppRequestOptions) super.transform(transformation);
    }

    @Override
    @SafeVarargs
    @CheckResult
    @NonNull
    public final RequestOptions transform(@NonNull Transformation... transformations) {
        return (AppRequestOptions) super.transform(transformations);
    }

}
