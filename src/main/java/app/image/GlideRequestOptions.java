/*
 * Supplies reusable Glide RequestOptions whose chained setters return GlideRequestOptions rather
 * than the base options type. The static factories each start from a new instance and apply one
 * option, for example placeholderOf(id) or overrideOf(w, h). Six factories instead build their
 * instance once, lock it through autoClone, store it in a static field and hand out that same
 * shared instance on every later call. Instance overrides call the super method and cast the
 * result. Results are passed to apply on a request builder or merged with other options through
 * apply.
 */
package app.image;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import androidx.annotation.CheckResult;
import androidx.annotation.DrawableRes;
import androidx.annotation.FloatRange;
import androidx.annotation.IntRange;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;

import com.bumptech.glide.Priority;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.Option;
import com.bumptech.glide.load.Transformation;

import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestOptions;

/**
 * Being final, no subclass exists, so every cast to GlideRequestOptions below names the exact
 * runtime class.
 */
public final class GlideRequestOptions extends RequestOptions implements Cloneable {

    // Shared instances, created on first use.
    private static GlideRequestOptions cachedCircleCrop;
    /**
     * Each cached field is written only by its own factory below and read afterwards; null means
     * that factory has not run yet.
     */
    private static GlideRequestOptions cachedCenterInside;
    private static GlideRequestOptions cachedFitCenter;
    private static GlideRequestOptions cachedCenterCrop;
    private static GlideRequestOptions cachedDontAnimate;
    private static GlideRequestOptions cachedDontTransform;

    @NonNull
    @CheckResult
    public static GlideRequestOptions centerCropTransform() {
        // On the first call the shared instance is built; every later call returns the stored
        // object unchanged.
        if (cachedCenterCrop == null) {
            // autoClone locks the shared instance, so a caller that chains another setter on it
            // receives a modified copy and the object held by other callers stays as it is.
            cachedCenterCrop = new GlideRequestOptions().centerCrop().autoClone();
        }
        return cachedCenterCrop;
    }

    @CheckResult
    @NonNull
    public static GlideRequestOptions sizeMultiplierOf(@FloatRange(from = 0, to = 1) float value) {
        // Not cached, because the value varies per call; each call returns a new instance. For
        // example, 0.5 halves the target size.
        return new GlideRequestOptions().sizeMultiplier(value);
    }

    @CheckResult
    @NonNull
    public static GlideRequestOptions skipMemoryCacheOf(boolean skipMemoryCache) {
        return new GlideRequestOptions().skipMemoryCache(skipMemoryCache);
    }

    @CheckResult
    @NonNull
    public static GlideRequestOptions resourceClassOf(@NonNull Class<?> resourceClass) {
        // Maps to decode, which sets the resource class to decode into.
        return new GlideRequestOptions().decode(resourceClass);
    }

    @CheckResult
    @NonNull
    public static GlideRequestOptions timeoutOf(@IntRange(from = 0) int value) {
        // The timeout is in milliseconds and must be 0 or more.
        return new GlideRequestOptions().timeout(value);
    }

    @CheckResult
    @NonNull
    public static GlideRequestOptions diskCacheStrategyOf(@NonNull DiskCacheStrategy strategy) {
        // Returns a new instance each call; the strategy chooses what goes into the disk cache.
        return new GlideRequestOptions().diskCacheStrategy(strategy);
    }

    @CheckResult
    @NonNull
    public static GlideRequestOptions downsampleOf(@NonNull DownsampleStrategy strategy) {
        return new GlideRequestOptions().downsample(strategy);
    }

    @CheckResult
    @NonNull
    public static GlideRequestOptions encodeFormatOf(@NonNull Bitmap.CompressFormat format) {
        return new GlideRequestOptions().encodeFormat(format);
    }

    @CheckResult
    @NonNull
    public static GlideRequestOptions encodeQualityOf(@IntRange(from = 0, to = 100) int value) {
        // The quality must fall in 0 to 100, as the annotation marks; 90 is a typical high-quality
        // value.
        return new GlideRequestOptions().encodeQuality(value);
    }

    @CheckResult
    @NonNull
    public static GlideRequestOptions placeholderOf(@DrawableRes int drawable) {
        // The resource id and Drawable overloads differ only in how the placeholder is supplied.
        return new GlideRequestOptions().placeholder(drawable);
    }

    @CheckResult
    @NonNull
    public static GlideRequestOptions placeholderOf(@Nullable Drawable drawable) {
        return new GlideRequestOptions().placeholder(drawable);
    }

    @CheckResult
    @NonNull
    public static GlideRequestOptions circleCropTransform() {
        if (cachedCircleCrop == null) {
            // Same first-use pattern as centerCropTransform, building and locking the circle-crop
            // instance.
            cachedCircleCrop = new GlideRequestOptions().circleCrop().autoClone();
        }
        return cachedCircleCrop;
    }

    @CheckResult
    @NonNull
    public static GlideRequestOptions decodeOf(@NonNull DecodeFormat format) {
        // The name says decode, but it sets the DecodeFormat through format, not the resource
        // class.
        return new GlideRequestOptions().format(format);
    }

    @CheckResult
    @NonNull
    public static GlideRequestOptions frameOf(@IntRange(from = 0) long value) {
        // The frame time is in microseconds; for example, 500000 selects the frame at half a
        // second.
        return new GlideRequestOptions().frame(value);
    }

    @CheckResult
    @NonNull
    public static GlideRequestOptions centerInsideTransform() {
        if (cachedCenterInside == null) {
            cachedCenterInside = new GlideRequestOptions().centerInside().autoClone();
        }
        return cachedCenterInside;
    }

    @CheckResult
    @NonNull
    public static GlideRequestOptions fitCenterTransform() {
        if (cachedFitCenter == null) {
            cachedFitCenter = new GlideRequestOptions().fitCenter().autoClone();
        }
        return cachedFitCenter;
    }

    @CheckResult
    @NonNull
    public static GlideRequestOptions noAnimation() {
        if (cachedDontAnimate == null) {
            // Locks an instance that disables transition animations, shared by every caller.
            cachedDontAnimate = new GlideRequestOptions().dontAnimate().autoClone();
        }
        return cachedDontAnimate;
    }

    @CheckResult
    @NonNull
    public static GlideRequestOptions noTransformation() {
        if (cachedDontTransform == null) {
            // Locks an instance that clears transformations, shared by every caller.
            cachedDontTransform = new GlideRequestOptions().dontTransform().autoClone();
        }
        return cachedDontTransform;
    }

    @CheckResult
    @NonNull
    public static <T> GlideRequestOptions optionOf(
            @NonNull Option<T> option, @NonNull T value) {
        // The generic T ties value to the type that option expects, so a mismatched value fails to
        // compile.
        return new GlideRequestOptions().set(option, value);
    }

    @CheckResult
    @NonNull
    public static GlideRequestOptions overrideOf(@IntRange(from = 0) int size) {
        // Uses one size for both sides; for example, 64 requests 64x64.
        return new GlideRequestOptions().override(size);
    }

    @CheckResult
    @NonNull
    public static GlideRequestOptions overrideOf(
            @IntRange(from = 0) int width,
            @IntRange(from = 0) int height) {
        // Width and height are in pixels and must be 0 or more.
        return new GlideRequestOptions().override(width, height);
    }

    @CheckResult
    @NonNull
    public static GlideRequestOptions errorOf(@DrawableRes int drawable) {
        return new GlideRequestOptions().error(drawable);
    }

    @CheckResult
    @NonNull
    public static GlideRequestOptions errorOf(@Nullable Drawable drawable) {
        return new GlideRequestOptions().error(drawable);
    }

    @CheckResult
    @NonNull
    public static GlideRequestOptions bitmapTransform(@NonNull Transformation<Bitmap> transformation) {
        // Not cached, because each call carries its own transformation.
        return new GlideRequestOptions().transform(transformation);
    }

    @CheckResult
    @NonNull
    public static GlideRequestOptions priorityOf(@NonNull Priority priority) {
        return new GlideRequestOptions().priority(priority);
    }

    @CheckResult
    @NonNull
    public static GlideRequestOptions signatureOf(@NonNull Key signature) {
        // Changing the key changes the cache key, so the same model is fetched again instead of
        // read from old cache entries.
        return new GlideRequestOptions().signature(signature);
    }

    @NonNull
    @CheckResult
    @Override
    public GlideRequestOptions centerCrop() {
        // The cast relies on the base returning this object or a copy of it. This same pattern
        // holds for every instance override below.
        return (GlideRequestOptions) super.centerCrop();
    }

    @NonNull
    @CheckResult
    @Override
    public GlideRequestOptions sizeMultiplier(@FloatRange(from = 0, to = 1) float value) {
        return (GlideRequestOptions) super.sizeMultiplier(value);
    }

    @CheckResult
    @Override
    public GlideRequestOptions clone() {
        // Returns a copy; use it to customise a shared cached instance without altering it.
        return (GlideRequestOptions) super.clone();
    }

    @NonNull
    @CheckResult
    @Override
    public GlideRequestOptions skipMemoryCache(boolean skipMemoryCache) {
        return (GlideRequestOptions) super.skipMemoryCache(skipMemoryCache);
    }

    @NonNull
    @CheckResult
    @Override
    public GlideRequestOptions decode(@NonNull Class<?> resourceClass) {
        return (GlideRequestOptions) super.decode(resourceClass);
    }

    @NonNull
    @CheckResult
    @Override
    public GlideRequestOptions theme(@Nullable Resources.Theme theme) {
        return (GlideRequestOptions) super.theme(theme);
    }

    @NonNull
    @CheckResult
    @Override
    public GlideRequestOptions disallowHardwareConfig() {
        return (GlideRequestOptions) super.disallowHardwareConfig();
    }

    @NonNull
    @CheckResult
    @Override
    public GlideRequestOptions timeout(@IntRange(from = 0) int value) {
        return (GlideRequestOptions) super.timeout(value);
    }

    @NonNull
    @CheckResult
    @Override
    public GlideRequestOptions diskCacheStrategy(@NonNull DiskCacheStrategy strategy) {
        return (GlideRequestOptions) super.diskCacheStrategy(strategy);
    }

    @NonNull
    @CheckResult
    @Override
    public GlideRequestOptions transform(@NonNull Transformation<Bitmap> transformation) {
        // Replaces earlier transformations for Bitmap resources.
        return (GlideRequestOptions) super.transform(transformation);
    }

    @NonNull
    @CheckResult
    @Override
    public GlideRequestOptions dontTransform() {
        return (GlideRequestOptions) super.dontTransform();
    }

    @NonNull
    @CheckResult
    @Override
    public <Y> GlideRequestOptions transform(
            @NonNull Class<Y> resourceClass, @NonNull Transformation<Y> transformation) {
        // Applies the transformation only to resources of resourceClass.
        return (GlideRequestOptions) super.transform(resourceClass, transformation);
    }

    @NonNull
    @CheckResult
    @Override
    public GlideRequestOptions dontAnimate() {
        return (GlideRequestOptions) super.dontAnimate();
    }

    @SafeVarargs
    @NonNull
    @CheckResult
    @Override
    public final GlideRequestOptions transform(@NonNull Transformation<Bitmap>... transformations) {
        return (GlideRequestOptions) super.transform(transformations);
    }

    @NonNull
    @CheckResult
    @Override
    public GlideRequestOptions downsample(@NonNull DownsampleStrategy strategy) {
        return (GlideRequestOptions) super.downsample(strategy);
    }

    @Deprecated
    @SafeVarargs
    @NonNull
    @CheckResult
    @Override
    public final GlideRequestOptions transforms(
            @NonNull Transformation<Bitmap>... transformations) {
        // Deprecated alias of the varargs transform and, like it, final for @SafeVarargs.
        return (GlideRequestOptions) super.transforms(transformations);
    }

    @NonNull
    @CheckResult
    @Override
    public GlideRequestOptions useAnimationPool(boolean useAnimationPool) {
        return (GlideRequestOptions) super.useAnimationPool(useAnimationPool);
    }

    @NonNull
    @CheckResult
    @Override
    public GlideRequestOptions encodeFormat(@NonNull Bitmap.CompressFormat format) {
        return (GlideRequestOptions) super.encodeFormat(format);
    }

    @NonNull
    @CheckResult
    @Override
    public GlideRequestOptions useUnlimitedSourceGeneratorsPool(boolean flag) {
        return (GlideRequestOptions) super.useUnlimitedSourceGeneratorsPool(flag);
    }

    @NonNull
    @CheckResult
    @Override
    public GlideRequestOptions encodeQuality(@IntRange(from = 0, to = 100) int value) {
        return (GlideRequestOptions) super.encodeQuality(value);
    }

    @NonNull
    @CheckResult
    @Override
    public GlideRequestOptions placeholder(@DrawableRes int resourceId) {
        return (GlideRequestOptions) super.placeholder(resourceId);
    }

    @NonNull
    @CheckResult
    @Override
    public GlideRequestOptions placeholder(@Nullable Drawable drawable) {
        return (GlideRequestOptions) super.placeholder(drawable);
    }

    @NonNull
    @CheckResult
    @Override
    public GlideRequestOptions fallback(@DrawableRes int resourceId) {
        // The fallback is shown when the model is null, unlike error, which covers failed loads.
        return (GlideRequestOptions) super.fallback(resourceId);
    }

    @NonNull
    @CheckResult
    @Override
    public GlideRequestOptions fallback(@Nullable Drawable drawable) {
        return (GlideRequestOptions) super.fallback(drawable);
    }

    @NonNull
    @CheckResult
    @Override
    public GlideRequestOptions circleCrop() {
        return (GlideRequestOptions) super.circleCrop();
    }

    @NonNull
    @CheckResult
    @Override
    public GlideRequestOptions format(@NonNull DecodeFormat format) {
        return (GlideRequestOptions) super.format(format);
    }

    @NonNull
    @CheckResult
    @Override
    public GlideRequestOptions frame(@IntRange(from = 0) long value) {
        return (GlideRequestOptions) super.frame(value);
    }

    @NonNull
    @Override
    public GlideRequestOptions lock() {
        // Locks in place and returns the same object, hence no @CheckResult; once locked, setters
        // must not modify it unless autoClone is enabled.
        return (GlideRequestOptions) super.lock();
    }

    @NonNull
    @CheckResult
    @Override
    public GlideRequestOptions onlyRetrieveFromCache(boolean flag) {
        return (GlideRequestOptions) super.onlyRetrieveFromCache(flag);
    }

    @NonNull
    @CheckResult
    @Override
    public GlideRequestOptions optionalCenterCrop() {
        // The optional variants skip resource types lacking a matching transformation instead of
        // failing.
        return (GlideRequestOptions) super.optionalCenterCrop();
    }

    @NonNull
    @CheckResult
    @Override
    public GlideRequestOptions optionalCenterInside() {
        return (GlideRequestOptions) super.optionalCenterInside();
    }

    @NonNull
    @CheckResult
    @Override
    public GlideRequestOptions optionalFitCenter() {
        return (GlideRequestOptions) super.optionalFitCenter();
    }

    @NonNull
    @CheckResult
    @Override
    public GlideRequestOptions optionalCircleCrop() {
        return (GlideRequestOptions) super.optionalCircleCrop();
    }

    @NonNull
    @CheckResult
    @Override
    public GlideRequestOptions optionalTransform(@NonNull Transformation<Bitmap> transformation) {
        return (GlideRequestOptions) super.optionalTransform(transformation);
    }

    @NonNull
    @CheckResult
    @Override
    public <Y> GlideRequestOptions optionalTransform(
            @NonNull Class<Y> resourceClass, @NonNull Transformation<Y> transformation) {
        return (GlideRequestOptions) super.optionalTransform(resourceClass, transformation);
    }

    @NonNull
    @CheckResult
    @Override
    public GlideRequestOptions override(int size) {
        // Uses size for both width and height.
        return (GlideRequestOptions) super.override(size);
    }

    @NonNull
    @CheckResult
    @Override
    public GlideRequestOptions override(int targetWidth, int targetHeight) {
        return (GlideRequestOptions) super.override(targetWidth, targetHeight);
    }

    @NonNull
    @CheckResult
    @Override
    public GlideRequestOptions error(@DrawableRes int resourceId) {
        return (GlideRequestOptions) super.error(resourceId);
    }

    @NonNull
    @CheckResult
    @Override
    public GlideRequestOptions error(@Nullable Drawable drawable) {
        return (GlideRequestOptions) super.error(drawable);
    }

    @NonNull
    @CheckResult
    @Override
    public GlideRequestOptions apply(@NonNull BaseRequestOptions<?> other) {
        // Merges other into this instance; options set in other win over those already present.
        return (GlideRequestOptions) super.apply(other);
    }

    @NonNull
    @Override
    public GlideRequestOptions autoClone() {
        // Enables auto-cloning and locks, returning this same object; every cached factory above
        // ends with this call.
        return (GlideRequestOptions) super.autoClone();
    }

    @NonNull
    @CheckResult
    @Override
    public GlideRequestOptions priority(@NonNull Priority priority) {
        return (GlideRequestOptions) super.priority(priority);
    }

    @NonNull
    @CheckResult
    @Override
    public GlideRequestOptions fitCenter() {
        return (GlideRequestOptions) super.fitCenter();
    }

    @NonNull
    @CheckResult
    @Override
    public <Y> GlideRequestOptions set(@NonNull Option<Y> option, @NonNull Y value) {
        return (GlideRequestOptions) super.set(option, value);
    }

    @NonNull
    @CheckResult
    @Override
    public GlideRequestOptions centerInside() {
        return (GlideRequestOptions) super.centerInside();
    }

    @NonNull
    @CheckResult
    @Override
    public GlideRequestOptions signature(@NonNull Key signature) {
        // Sets the key that is mixed into the cache key for loads using these options.
        return (GlideRequestOptions) super.signature(signature);
    }
}
