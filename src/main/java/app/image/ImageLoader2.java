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

import c6.j_2;
import c6.k_2;
import c6.s_2;
import c6.y_2;

import com.bumptech.glide.load.engine.GlideException;

import e.j0_2;
import e.k0_2;

import java.security.MessageDigest;

import l6.g_2;

import m6.p_2;

import xm.l_2;

public class ImageLoader2 {

    //模糊变换，首次调用时按传入的参数创建
    public static xm.a_2 blurTransformation;

    public static void loadBlurredDefault(final Context context, final ImageView imageView, Object resId,
                                   int defaultImg) {
        // Defaults are radius 50 and sampling 3.
        loadBlurred(context, imageView, resId, defaultImg, 50, 3);
    }

    public static void loadBlurred(final Context context, final ImageView imageView, Object resId,
                                   int defaultImg, int radius, int sampling) {
        // The drawable already shown stays as the placeholder, which avoids a blank flash between
        // images.
        Drawable previous = imageView.getDrawable();
        // With no current drawable, an Integer model is taken as a resource id and loaded directly
        // as the placeholder.
        if (previous == null && resId instanceof Integer) {
            previous = context.getResources().getDrawable((Integer)resId);
        }
        if (blurTransformation == null) {
            blurTransformation = new l_2(radius, sampling);
        }
        l6.h_2 options = new l6.h_2().y(defaultImg);
        c6.g_2 fitType;
        // The fit transformation matches the view's scale type and runs before the blur; unlisted
        // scale types use the same one as CENTER_CROP.
        if (imageView.getScaleType() == ImageView.ScaleType.CENTER_INSIDE) {
            fitType = new k_2();
        } else if (imageView.getScaleType() == ImageView.ScaleType.CENTER_CROP) {
            fitType = new j_2();
        } else if (imageView.getScaleType() == ImageView.ScaleType.FIT_CENTER) {
            fitType = new s_2();
        } else {
            fitType = new j_2();
        }
        if (previous != null) {
            // Placeholder is the previous drawable when one is known, otherwise the default image.
            CacheUtil.with(context).m(resId).a(options.y0(previous)).Q0(fitType, blurTransformation)
                    .j1(imageView);
        } else {
            CacheUtil.with(context).m(resId).a(options.x0(defaultImg)).Q0(fitType, blurTransformation).j1(imageView);
        }
    }

    public static void loadAsBitmapArgb(final Context context, final ImageView imageView, Object resId,
                                 int defaultImg) {
        CacheUtil.with(context)
                .z()
                .m(resId)
                .D(r5.b_2.PREFER_ARGB_8888)
                .a(centerCropOptions(defaultImg))
                .C()
                .r(u5.j_2.d)
                .j1(imageView);
    }

    public static void loadGifWithListener(final Context context, final ImageView imageView,
                                           final Object resId, final ImageLoadCallback callback) {
        CacheUtil.with(context)
                .z()
                .m(resId)
                .D(r5.b_2.PREFER_ARGB_8888)
                .r(u5.j_2.d)
                .l1(new ResourceListener(callback))
                .j1(imageView);
    }

    public static void loadCircleBlurred(final Context context, final ImageView imageView, final Object resId,
                                  final int radius) {
        CacheUtil.with(context)
                .z()
                .m(resId)
                .D(r5.b_2.PREFER_ARGB_8888)
                .Q0(new j_2(), new ImageOptions(radius,
                        0, ImageOptions.CornerType.ALL))
                .r(u5.j_2.d)
                .j1(imageView);
    }

    public static void loadPlain(final Context context, final ImageView imageView, Object resId) {
        CacheUtil.with(context).m(resId).r(u5.j_2.a).j1(imageView);
    }

    public static void loadWithDefault(final Context context, final ImageView imageView,
                                       Object resId, int defaultImg) {
        CacheUtil.with(context).m(resId).x0(defaultImg).r(u5.j_2.a).y(defaultImg).j1(imageView);
    }

    public static void loadWithListener(final Context context, final ImageView imageView,
                                        Object resId, int defaultImg,
                                        g_2<Drawable> requestListener) {
        CacheUtil.with(context).m(resId).x0(defaultImg).r(u5.j_2.a).l1(requestListener)
                .y(defaultImg).j1(imageView);
    }

    public static void loadTransformed(final Context context, final ImageView imageView, Object resId,
                                       int radius, int defImg) {
        // Goes through Glide directly rather than CacheUtil, so the options of the project request
        // manager are not applied.
        l6.h_2 options = l6.h_2.T0(new y_2(radius)).x0(defImg);
        k5.f_2.D(context)
                .m(resId)
                .a(options)
                .j1(imageView);
    }

    public static void loadRoundedCorners(final Context context, final ImageView imageView,
                                          Object resId, int radius) {
        CacheUtil.with(context)
                .m(resId)
                .Q0(new j_2(), new ImageOptions(radius, 0,
                        ImageOptions.CornerType.ALL))
                .j1(imageView);
    }

    public static void loadRoundedCenterCrop(final Context context, final ImageView imageView,
                                             Object resId, int radius,
                                             int defaultImg) {
        CacheUtil.with(context).m(resId).a(centerCropOptions(defaultImg).K0(new y_2(radius))).j1(imageView);
    }

    public static void loadCornerType(final Context context, final ImageView imageView, Object resId,
                                      int radius, ImageOptions.CornerType type,
                                      int defImg) {
        l6.h_2 op = centerCropOptions(defImg);
        CacheUtil.with(context).m(resId).a(op).K0(new ImageOptions(radius, 0, type)).j1(imageView);
    }

    public static void loadWithPlaceholder(final Context context, final ImageView imageView,
                                           Object resId, int defaultImg) {
        CacheUtil.with(context).m(resId).x0(defaultImg).r(u5.j_2.a).y(defaultImg).j1(
                imageView);
    }

    public static void loadWithScaleType(final Context context, final ImageView imageView,
                                         Object resId, int defaultImg,
                                         ImageView.ScaleType scaleType) {
        CacheUtil.with(context).m(resId).a(scaleTypeOptions(defaultImg, scaleType)).j1(
                imageView);
    }

    public static void loadDrawableWithListener(final Context context,
                                                Object resId,
                                                g_2<Drawable> listener) {
        // No target is set, so this only builds the request and never starts it.
        CacheUtil.with(context).m(resId).r(u5.j_2.a).l1(listener);
    }

    public static void loadBitmapWithCallback(final Context context, final Object resId, int width,
                                              int height, final ImageLoadListener listener) {
        // Requests a bitmap at a fixed width and height rather than into a view; both listener
        // callbacks return false so normal handling continues.
        CacheUtil.with(context).w().m(resId).l1(new g_2<Bitmap>() {
            @Override
            public boolean e(@k0_2 GlideException e, Object o, p_2<Bitmap>
                    bitmapTarget, boolean b) {
                if (listener != null) {
                    listener.onFailed();
                }
                return false;
            }

            @Override
            public boolean f(Bitmap bitmap, Object o, p_2<Bitmap>
                    bitmapTarget, r5.a_2
                                     dataSource, boolean b) {
                if (listener != null) {
                    listener.onLoaded(bitmap);
                }
                return false;
            }
        }).y1(width, height);
    }

    public static void preloadBitmap(final Context context, final Object resId, final ImageLoadListener listener) {
        CacheUtil.with(context).w().m(resId).l1(new g_2<Bitmap>() {
            @Override
            public boolean e(@k0_2 GlideException e, Object o, p_2<Bitmap>
                    bitmapTarget, boolean b) {
                return false;
            }

            @Override
            public boolean f(Bitmap bitmap, Object o, p_2<Bitmap>
                    bitmapTarget, r5.a_2
                                     dataSource, boolean b) {
                // Only a non-null bitmap is passed on; failures are silently ignored here.
                if (bitmap != null && listener != null) {
                    listener.onLoaded(bitmap);
                }
                return false;
            }
        }).x1();
    }

    private static l6.h_2 centerCropOptions(int defaultImg) {
        return scaleTypeOptions(defaultImg, ImageView.ScaleType.CENTER_CROP);
    }

    private static l6.h_2 scaleTypeOptions(int defaultImg,
                                                   ImageView.ScaleType scaleType) {
        // The default image is used as placeholder, error and fallback image alike.
        l6.h_2 options = new l6.h_2().x0(defaultImg).y(defaultImg)
                .A(defaultImg).r(u5.j_2.a);
        if (scaleType == ImageView.ScaleType.CENTER_INSIDE) {
            options.d();
        } else if (scaleType == ImageView.ScaleType.CENTER_CROP) {
            options.c();
        } else if (scaleType == ImageView.ScaleType.FIT_CENTER) {
            options.C();
        } else {
            options.c();
        }
        return options;
    }

    private static e6.c_2 createOptions() {
        return new e6.c_2().h();
    }

    public static void loadGrayscale(Context ctx, ImageView imageView, String url, int defaultImg) {
        l6.h_2 options = new l6.h_2().y(defaultImg).r(u5.j_2.a).x0
                (defaultImg);
        options = options.K0(new xm.a_2(){

            @Override
            public Bitmap c(@j0_2 Context context, @j0_2 v5.e_2 pool,
                               @j0_2 Bitmap t, int outWidth, int outHeight) {
                // ARGB_4444 halves memory compared with ARGB_8888 but stores only 4 bits per
                // channel.
                Bitmap grayBitmap = Bitmap.createBitmap(t.getWidth(), t.getHeight(), Bitmap.Config.ARGB_4444);
                Canvas c = new Canvas(grayBitmap);
                Paint paint = new Paint();
                ColorMatrix cm = new ColorMatrix();
                cm.setSaturation(0);
                ColorMatrixColorFilter f = new ColorMatrixColorFilter(cm);
                paint.setColorFilter(f);
                c.drawBitmap(t, 0, 0, paint);
                // The gray copy is cropped and scaled to the requested output size.
                return ThumbnailUtils.extractThumbnail(grayBitmap, outWidth, outHeight);
            }

            @Override
            public void a(@j0_2 MessageDigest messageDigest) {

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
        CacheUtil.with(ctx).s(url).a(options).j1(imageView);
    }

    //gif加载监听器
    public static class ResourceListener implements g_2<g6.c_2> {

        private final ImageLoadCallback callback;

        public ResourceListener(final ImageLoadCallback callback) {
            this.callback = callback;
        }

        @Override
        public boolean e(GlideException e, Object o, p_2<g6.c_2>
                gifDrawableTarget, boolean b) {
            // A failed load also reports completion, so callers waiting for the end are not left
            // hanging.
            if (callback != null) {
                callback.onComplete();
            }
            return false;
        }

        @Override
        public boolean f(final g6.c_2 resource, Object o, p_2<g6.c_2>
                target, r5.a_2 dataSource, boolean b) {
            // Plays the animation once so completion can be detected.
            resource.t(1);
            resource.b(new DrawableCallback(ResourceListener.this, resource));
            return false;
        }

        public static class DrawableCallback extends v2.b_2.a_2 {
            private final ResourceListener outer;
            private final g6.c_2 resource;

            public DrawableCallback(final ResourceListener outer, final g6.c_2 resource) {
                super();
                this.outer = outer;
                this.resource = resource;
            }

            @Override
            public void b(Drawable drawable) {
                // The callback removes itself first so it fires only once per loaded animation.
                resource.d(this);
                if (outer.callback != null) {
                    outer.callback.onComplete();
                }
            }
        }
    }

    public interface ImageLoadListener {

        void onFailed();

        void onLoaded(Bitmap bitmap);

    }

    public interface ImageLoadCallback {
        void onCancel();

        void onComplete();
    }
}
