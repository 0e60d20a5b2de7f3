/*
 * Static helpers that build Glide requests for image views and bitmaps. Most of them go through
 * CacheUtil.with, combine a placeholder, an error image, a disk cache strategy and
 * transformations, and then load into the view. The bitmap and drawable variants preload without a
 * view and report through RequestListener or ImageLoadListener. The GIF variants can report the
 * end of one play through ImageLoadCallback. scaleTypeOptions maps an ImageView scale type to
 * matching Glide options for the methods that take a default image.
 */
package app.image;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.media.ThumbnailUtils;
import android.widget.ImageView;

import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.CenterInside;
import com.bumptech.glide.load.resource.bitmap.FitCenter;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;

import com.bumptech.glide.load.engine.GlideException;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.security.MessageDigest;

import com.bumptech.glide.request.RequestListener;

import com.bumptech.glide.request.target.Target;

import jp.wasabeef.glide.transformations.BlurTransformation;
import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

public class ImageLoader {

    //模糊变换，首次调用时按传入的参数创建
    public static jp.wasabeef.glide.transformations.BitmapTransformation blurTransformation;

    /**
     * Same as loadBlurred with fixed values. Those values matter only if no blur transformation
     * exists yet.
     */
    public static void loadBlurredDefault(final Context context, final ImageView imageView, Object resId,
                                   int defaultImg) {
        // Defaults are radius 50 and sampling 3.
        loadBlurred(context, imageView, resId, defaultImg, 50, 3);
    }

    /**
     * defaultImg is always the error image, and it is the placeholder only when no previous
     * drawable is found.
     */
    public static void loadBlurred(final Context context, final ImageView imageView, Object resId,
                                   int defaultImg, int radius, int sampling) {
        // The drawable already shown stays as the placeholder, which avoids a blank flash between
        // images.
        Drawable previous = imageView.getDrawable();
        // With no current drawable, an Integer model is taken as a resource id and loaded directly
        // as the placeholder.
        if (previous == null && resId instanceof Integer) {
            // Throws if the Integer is not a valid drawable resource id.
            previous = context.getResources().getDrawable((Integer)resId);
        }
        if (blurTransformation == null) {
            blurTransformation = new BlurTransformation(radius, sampling);
        }
        // Each call builds a new options object, so the placeholder set below never carries over
        // to another load.
        com.bumptech.glide.request.RequestOptions options = new com.bumptech.glide.request.RequestOptions().error(defaultImg);
        com.bumptech.glide.load.resource.bitmap.BitmapTransformation fitType;
        // The fit transformation matches the view's scale type and runs before the blur; unlisted
        // scale types use the same one as CENTER_CROP.
        if (imageView.getScaleType() == ImageView.ScaleType.CENTER_INSIDE) {
            fitType = new CenterInside();
        } else if (imageView.getScaleType() == ImageView.ScaleType.CENTER_CROP) {
            fitType = new CenterCrop();
        } else if (imageView.getScaleType() == ImageView.ScaleType.FIT_CENTER) {
            fitType = new FitCenter();
        } else {
            fitType = new CenterCrop();
        }
        if (previous != null) {
            // Placeholder is the previous drawable when one is known, otherwise the default image.
            CacheUtil.with(context).load(resId).apply(options.placeholder(previous)).transform(fitType, blurTransformation)
                    .into(imageView);
        } else {
            CacheUtil.with(context).load(resId).apply(options.placeholder(defaultImg)).transform(fitType, blurTransformation).into(imageView);
        }
    }

    /**
     * Requests the model as a GIF decoded in ARGB_8888 with disk caching off. centerCropOptions
     * supplies defaultImg as the placeholder, error and fallback image.
     */
    public static void loadAsBitmapArgb(final Context context, final ImageView imageView, Object resId,
                                 int defaultImg) {
        CacheUtil.with(context)
                .asGif()
                .load(resId)
                .format(com.bumptech.glide.load.DecodeFormat.PREFER_ARGB_8888)
                .apply(centerCropOptions(defaultImg))
                .fitCenter()
                .diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.NONE)
                .into(imageView);
    }

    /**
     * Loads a GIF with no disk cache and hands the callback to ResourceListener. The callback then
     * hears once when the single play ends, or when the load fails.
     */
    public static void loadGifWithListener(final Context context, final ImageView imageView,
                                           final Object resId, final ImageLoadCallback callback) {
        CacheUtil.with(context)
                .asGif()
                .load(resId)
                .format(com.bumptech.glide.load.DecodeFormat.PREFER_ARGB_8888)
                .diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.NONE)
                .listener(new ResourceListener(callback))
                .into(imageView);
    }

    /**
     * Center crops the GIF and rounds all four corners by radius with no margin. The disk cache is
     * skipped.
     */
    public static void loadCircleBlurred(final Context context, final ImageView imageView, final Object resId,
                                  final int radius) {
        CacheUtil.with(context)
                .asGif()
                .load(resId)
                .format(com.bumptech.glide.load.DecodeFormat.PREFER_ARGB_8888)
                .transform(new CenterCrop(), new RoundedCornersTransformation(radius,
                        0, RoundedCornersTransformation.CornerType.ALL))
                .diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.NONE)
                .into(imageView);
    }

    /**
     * Sets no placeholder or error image. ALL keeps both the source and the transformed result in
     * the disk cache.
     */
    public static void loadPlain(final Context context, final ImageView imageView, Object resId) {
        CacheUtil.with(context).load(resId).diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.ALL).into(imageView);
    }

    /**
     * defaultImg is both the placeholder and the error image, with both disk cache levels on.
     */
    public static void loadWithDefault(final Context context, final ImageView imageView,
                                       Object resId, int defaultImg) {
        CacheUtil.with(context).load(resId).placeholder(defaultImg).diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.ALL).error(defaultImg).into(imageView);
    }

    /**
     * Like loadWithDefault, but the listener also sees the outcome. If it returns true, Glide does
     * not set the result on the view.
     */
    public static void loadWithListener(final Context context, final ImageView imageView,
                                        Object resId, int defaultImg,
                                        RequestListener<Drawable> requestListener) {
        CacheUtil.with(context).load(resId).placeholder(defaultImg).diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.ALL).listener(requestListener)
                .error(defaultImg).into(imageView);
    }

    /**
     * RoundedCorners takes its radius in pixels.
     */
    public static void loadTransformed(final Context context, final ImageView imageView, Object resId,
                                       int radius, int defImg) {
        // Goes through Glide directly rather than CacheUtil, so the options of the project request
        // manager are not applied.
        com.bumptech.glide.request.RequestOptions options = com.bumptech.glide.request.RequestOptions.bitmapTransform(new RoundedCorners(radius)).placeholder(defImg);
        com.bumptech.glide.Glide.with(context)
                .load(resId)
                .apply(options)
                .into(imageView);
    }

    /**
     * Sets no placeholder or error image. Corners are rounded after a center crop, all four of
     * them, with no margin.
     */
    public static void loadRoundedCorners(final Context context, final ImageView imageView,
                                          Object resId, int radius) {
        CacheUtil.with(context)
                .load(resId)
                .transform(new CenterCrop(), new RoundedCornersTransformation(radius, 0,
                        RoundedCornersTransformation.CornerType.ALL))
                .into(imageView);
    }

    /**
     * Corners are rounded on the center cropped image. defaultImg covers the placeholder, error
     * and fallback.
     */
    public static void loadRoundedCenterCrop(final Context context, final ImageView imageView,
                                             Object resId, int radius,
                                             int defaultImg) {
        CacheUtil.with(context).load(resId).apply(centerCropOptions(defaultImg).transform(new CenterCrop(), new RoundedCorners(radius))).into(imageView);
    }

    /**
     * Same pipeline as loadRoundedCenterCrop, but type picks which corners are rounded. For
     * example, TOP rounds only the upper two.
     */
    public static void loadCornerType(final Context context, final ImageView imageView, Object resId,
                                      int radius, RoundedCornersTransformation.CornerType type,
                                      int defImg) {
        com.bumptech.glide.request.RequestOptions op = centerCropOptions(defImg);
        CacheUtil.with(context).load(resId).apply(op).transform(new CenterCrop(), new RoundedCornersTransformation(radius, 0, type)).into(imageView);
    }

    /**
     * Same effect as loadWithDefault: placeholder, error image and full disk caching.
     */
    public static void loadWithPlaceholder(final Context context, final ImageView imageView,
                                           Object resId, int defaultImg) {
        CacheUtil.with(context).load(resId).placeholder(defaultImg).diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.ALL).error(defaultImg).into(
                imageView);
    }

    /**
     * scaleTypeOptions picks the Glide fit for the scale type and treats unlisted types as center
     * crop.
     */
    public static void loadWithScaleType(final Context context, final ImageView imageView,
                                         Object resId, int defaultImg,
                                         ImageView.ScaleType scaleType) {
        CacheUtil.with(context).load(resId).apply(scaleTypeOptions(defaultImg, scaleType)).into(
                imageView);
    }

    /**
     * The result fills Glide's caches and reaches only the listener, so a later load of the same
     * model can be served from there.
     */
    public static void loadDrawableWithListener(final Context context,
                                                Object resId,
                                                RequestListener<Drawable> listener) {
        // No view target is set, so the request is started as a preload.
        CacheUtil.with(context).load(resId).diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.ALL).listener(listener).preload();
    }

    public static void loadBitmapWithCallback(final Context context, final Object resId, int width,
                                              int height, final ImageLoadListener listener) {
        // Requests a bitmap at a fixed width and height rather than into a view; both listener
        // callbacks return false so normal handling continues.
        CacheUtil.with(context).asBitmap().load(resId).listener(new RequestListener<Bitmap>() {
            @Override
            public boolean onLoadFailed(@Nullable GlideException e, Object o, Target<Bitmap>
                    bitmapTarget, boolean b) {
                // A null listener is allowed. The load still runs and only fills the cache.
                if (listener != null) {
                    listener.onFailed();
                }
                return false;
            }

            @Override
            public boolean onResourceReady(Bitmap bitmap, Object o, Target<Bitmap>
                    bitmapTarget, com.bumptech.glide.load.DataSource
                                     dataSource, boolean b) {
                if (listener != null) {
                    listener.onLoaded(bitmap);
                }
                return false;
            }
        }).preload(width, height);
    }

    /**
     * preload() gets no width or height, so the bitmap is loaded at the source's own size.
     */
    public static void preloadBitmap(final Context context, final Object resId, final ImageLoadListener listener) {
        CacheUtil.with(context).asBitmap().load(resId).listener(new RequestListener<Bitmap>() {
            @Override
            public boolean onLoadFailed(@Nullable GlideException e, Object o, Target<Bitmap>
                    bitmapTarget, boolean b) {
                return false;
            }

            @Override
            public boolean onResourceReady(Bitmap bitmap, Object o, Target<Bitmap>
                    bitmapTarget, com.bumptech.glide.load.DataSource
                                     dataSource, boolean b) {
                // Only a non-null bitmap is passed on; failures are silently ignored here.
                if (bitmap != null && listener != null) {
                    listener.onLoaded(bitmap);
                }
                return false;
            }
        }).preload();
    }

    /**
     * Shorthand for the center crop case of scaleTypeOptions.
     */
    private static com.bumptech.glide.request.RequestOptions centerCropOptions(int defaultImg) {
        return scaleTypeOptions(defaultImg, ImageView.ScaleType.CENTER_CROP);
    }

    private static com.bumptech.glide.request.RequestOptions scaleTypeOptions(int defaultImg,
                                                   ImageView.ScaleType scaleType) {
        // The default image is used as placeholder, error and fallback image alike.
        com.bumptech.glide.request.RequestOptions options = new com.bumptech.glide.request.RequestOptions().placeholder(defaultImg).error(defaultImg)
                .fallback(defaultImg).diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.ALL);
        // Only three scale types have matches. For example, FIT_XY and MATRIX fall through to
        // center crop.
        if (scaleType == ImageView.ScaleType.CENTER_INSIDE) {
            options.centerInside();
        } else if (scaleType == ImageView.ScaleType.CENTER_CROP) {
            options.centerCrop();
        } else if (scaleType == ImageView.ScaleType.FIT_CENTER) {
            options.fitCenter();
        } else {
            options.centerCrop();
        }
        return options;
    }

    private static com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions createOptions() {
        return new com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions().crossFade();
    }

    /**
     * Draws the image through a zero-saturation color matrix, which removes all color, and then
     * fits the gray copy to the target size.
     */
    public static void loadGrayscale(Context ctx, ImageView imageView, String url, int defaultImg) {
        com.bumptech.glide.request.RequestOptions options = new com.bumptech.glide.request.RequestOptions().error(defaultImg).diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.ALL).placeholder
                (defaultImg);
        options = options.transform(new jp.wasabeef.glide.transformations.BitmapTransformation(){

            @Override
            public Bitmap transform(@NonNull Context context, @NonNull com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool pool,
                               @NonNull Bitmap t, int outWidth, int outHeight) {
                // ARGB_4444 halves memory compared with ARGB_8888 but stores only 4 bits per
                // channel.
                Bitmap grayBitmap = Bitmap.createBitmap(t.getWidth(), t.getHeight(), Bitmap.Config.ARGB_4444);
                Canvas c = new Canvas(grayBitmap);
                Paint paint = new Paint();
                ColorMatrix cm = new ColorMatrix();
                cm.setSaturation(0);
                ColorMatrixColorFilter f = new ColorMatrixColorFilter(cm);
                paint.setColorFilter(f);
                // The source is drawn at its own size at the origin. outWidth and outHeight apply
                // only in the thumbnail step below.
                c.drawBitmap(t, 0, 0, paint);
                // The gray copy is cropped and scaled to the requested output size.
                return ThumbnailUtils.extractThumbnail(grayBitmap, outWidth, outHeight);
            }

            @Override
            public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {

            }

            @Override
            public boolean equals(Object o) {
                // equals always false and an empty key mean this transformation never matches a
                // cached one, so results for it are not reused from cache.
                return false;
            }

            @Override
            public int hashCode() {
                return 0;
            }
        });
        // Goes through CacheUtil like most helpers, with disk caching on both levels.
        CacheUtil.with(ctx).load(url).apply(options).into(imageView);
    }

    //gif加载监听器
    public static class ResourceListener implements RequestListener<com.bumptech.glide.load.resource.gif.GifDrawable> {

        /**
         * May be null. Every call site checks before using it.
         */
        private final ImageLoadCallback callback;

        public ResourceListener(final ImageLoadCallback callback) {
            this.callback = callback;
        }

        @Override
        public boolean onLoadFailed(GlideException e, Object o, Target<com.bumptech.glide.load.resource.gif.GifDrawable>
                gifDrawableTarget, boolean b) {
            // A failed load also reports completion, so callers waiting for the end are not left
            // hanging.
            if (callback != null) {
                callback.onComplete();
            }
            // Returning false lets Glide carry on with its normal failure handling on the target.
            return false;
        }

        @Override
        public boolean onResourceReady(final com.bumptech.glide.load.resource.gif.GifDrawable resource, Object o, Target<com.bumptech.glide.load.resource.gif.GifDrawable>
                target, com.bumptech.glide.load.DataSource dataSource, boolean b) {
            // Plays the animation once so completion can be detected.
            resource.setLoopCount(1);
            // The callback holds this listener and the drawable, so it can unregister itself and
            // reach the caller's callback when the single play ends.
            resource.registerAnimationCallback(new DrawableCallback(ResourceListener.this, resource));
            return false;
        }

        public static class DrawableCallback extends androidx.vectordrawable.graphics.drawable.Animatable2Compat.AnimationCallback {
            private final ResourceListener outer;
            private final com.bumptech.glide.load.resource.gif.GifDrawable resource;

            public DrawableCallback(final ResourceListener outer, final com.bumptech.glide.load.resource.gif.GifDrawable resource) {
                super();
                this.outer = outer;
                this.resource = resource;
            }

            @Override
            public void onAnimationEnd(Drawable drawable) {
                // The callback removes itself first so it fires only once per loaded animation.
                resource.unregisterAnimationCallback(this);
                if (outer.callback != null) {
                    outer.callback.onComplete();
                }
            }
        }
    }

    /**
     * Receives the bitmap results of loadBitmapWithCallback and preloadBitmap. preloadBitmap only
     * ever calls onLoaded.
     */
    public interface ImageLoadListener {

        void onFailed();

        void onLoaded(Bitmap bitmap);

    }

    /**
     * onComplete is called after one GIF play ends or when the GIF fails to load.
     */
    public interface ImageLoadCallback {
        void onCancel();

        void onComplete();
    }
}
