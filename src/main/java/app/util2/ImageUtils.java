/*
 * Puts images into ImageViews and processes bitmaps. Most display methods forward to ImageLoader
 * with the application context and a fallback drawable, usually R.mipmap.ic_default_main; some
 * first return early on a null view, a missing file or an empty URL. displayImage and
 * displayImageWithDefault call Glide directly. The rest of the class turns bitmaps into grayscale,
 * blurred or nine-patch data, compresses images to JPEG by lowering quality in steps sized by
 * getCompressQuality, sums the bytes under the disk cache directory's parent, and rewrites URLs
 * into thumbnail variants through buildThumbnailUrl.
 */
package app.util2;

import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;
import android.renderscript.Allocation;
import android.renderscript.Element;
import android.renderscript.RenderScript;
import android.renderscript.ScriptIntrinsicBlur;
import android.text.TextUtils;
import android.widget.ImageView;

import app.image.CacheUtil;
import app.image.ImageLoader;
import jp.wasabeef.glide.transformations.RoundedCornersTransformation;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.lorvovex.voicefun.R;
import com.lorvovex.voicefun.base.application.App;
import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

/**
 * see 图片相关配置工具类
 */

public class ImageUtils {

    public static void  displayWithScale(ImageView imageView, String url, ImageView.ScaleType scaleType){
        ImageLoader.loadWithScaleType(getAppContext(), imageView,url,R.mipmap.ic_default_main,scaleType);
    }

    /**
     * The display methods here pass R.mipmap.ic_default_main directly rather than reading this
     * constant.
     */
    public static final int DEFAULT_PIC=R.mipmap.ic_default_main;
    /**
     * 显示本地Resource图片(无默认图片)
     */
    public static void displayResource(ImageView imageView,int imageUrl,int cornerSize){
        if(imageView==null){return;}
        ImageLoader.loadRoundedCorners(getAppContext(), imageView,imageUrl,cornerSize);
    }


    /**
     * 显示本地Resource图片(有默认图片)
     */
    public static void displayResourceWithDefault(ImageView imageView,int imageUrl,int cornerSize,int default_pic){
        if(imageView==null){return;}
        ImageLoader.loadCornerType(getAppContext(), imageView, imageUrl,cornerSize, RoundedCornersTransformation.CornerType.ALL,default_pic);
    }

    /**
     * 显示Bitmap图片(无默认图片)
     */
    public static void displayBitmap(ImageView imageView, Bitmap imageUrl,int cornerSize){
        if(imageView==null){return;}
        ImageLoader.loadRoundedCorners(getAppContext(), imageView,imageUrl,cornerSize);
    }

    /**
     * 显示本地file图片(有默认图片)
     */
    public static void displayFile(ImageView imageView, File imageUrl,int cornerSize,int default_pic){
        // Returns without loading when the file is null.
        if(imageUrl==null){return;}
        ImageLoader.loadCornerType(getAppContext(), imageView, imageUrl,cornerSize, RoundedCornersTransformation.CornerType.ALL,default_pic);
    }

    /**
     * 网络url图片 有默认处理(正常显示)
     */
    public static void displayUrlCorner(ImageView imageView, String imageUrl,int cornerSize){
        if(imageView==null){return;}
        displayUrlCornerDefault(imageView,imageUrl,cornerSize,R.mipmap.ic_default_main);
    }

    /**
     * 网络url图片 有默认处理(正常显示)
     */
    public static void displayUrlCornerDefault(ImageView imageView, String imageUrl,int cornerSize,int default_pic){
        if(imageView==null){return;}
        ImageLoader.loadCornerType(getAppContext(), imageView, imageUrl,cornerSize, RoundedCornersTransformation.CornerType.ALL,default_pic);
    }

    /**
     * 网络url图片 有默认处理(正常显示)
     */
    public static void displayThumbnail(ImageView imageView, String imageUrl, int cornerSize, int default_pic, int thumbSize) {
        // The URL is rewritten before loading, so the loader only sees the thumbnail address. For
        // example, "a/b.jpg" with thumbSize 120 becomes "a/b_120x120.jpg".
        imageUrl = buildThumbnailUrl(imageUrl, thumbSize, thumbSize);
        ImageLoader.loadCornerType(getAppContext(), imageView, imageUrl, cornerSize, RoundedCornersTransformation.CornerType.ALL, default_pic);
    }

    public static void displayWithType(ImageView imageView, String imageUrl, int cornerSize,RoundedCornersTransformation.CornerType cornerType){
        if(imageView==null){return;}
        ImageLoader.loadCornerType(getAppContext(), imageView, imageUrl,cornerSize, cornerType, R.mipmap.ic_default_main);
    }

    public static void downloadBitmap(Context context, String path, int width, int height, ImageLoader.ImageLoadListener downListener) {
        // With a null context or an empty path nothing is requested, so downListener is never
        // called back in that case.
        if (context != null && !isEmptyUrl(path)) {
            ImageLoader.loadBitmapWithCallback(context, path, width, height, downListener);
        }
    }

    /**
     * 下载图片
     */
    public static void downloadBitmapSimple(Context context, String url, ImageLoader.ImageLoadListener downListener) {
        // Same guard as downloadBitmap: a null context or an empty URL means no request and no
        // callback.
        if (context != null && !isEmptyUrl(url)) {
            ImageLoader.preloadBitmap(context, url, downListener);
        }
    }

    public static Bitmap drawableToBitmap(Drawable drawable, int size) {
        // The bounds must be set before draw, so the drawable fills the whole size-by-size square.
        drawable.setBounds(0, 0, size, size);
        // A drawable that is not fully opaque needs ARGB_8888 to keep alpha. Opaque ones use
        // RGB_565, which has no alpha channel and takes two bytes per pixel instead of four.
        Bitmap bitmap = Bitmap.createBitmap(size,size, drawable.getOpacity() != PixelFormat.OPAQUE ? Bitmap.Config.ARGB_8888 : Bitmap.Config.RGB_565);
        Canvas canvas = new Canvas(bitmap);
        drawable.draw(canvas);
        return bitmap;
    }

    public static boolean fileExists(File file){
        // A null file makes exists() throw a NullPointerException, which the catch turns into
        // false, so displayFileDefault can pass null safely.
        try {
            if(!file.exists()){
                return false;
            }
        }catch (Exception e){
            return false;
        }
        return true;
    }


    public static Drawable loadAssetDrawable(Context context, String assetName) {
        AssetManager assets = context.getAssets();
        try {
            InputStream ims = assets.open(assetName);
            // Returns null when the asset cannot be opened, so callers must handle a null
            // drawable.
            return Drawable.createFromStream(ims, null);
        } catch (IOException ex) {
            ex.printStackTrace();
            return null;
        }
    }


    /**
     * @return 缓存大小文本，带单位
     */
    public static String getCacheSizeText() {
        File cacheFile = CacheUtil.getDiskCacheDir(getAppContext());
        if (cacheFile == null) {
            return "0KB";
        }
        // The size counted is that of the cache directory's parent, so sibling directories under
        // it are included.
        double size = (double) getDirSize(cacheFile.getParentFile());

        // Each later step divides by 1024 and rounds to two places before comparing with 1024
        // again. Because a double is concatenated, 500 bytes reads "500.0B".
        if (size < 1024) {
            return size + "B";
        }
        size = NumberUtils.round(size/1024d, 2);
        if (size < 1024) {
            return size + "KB";
        }
        size = NumberUtils.round(size/1024d, 2);
        if (size < 1024) {
            return size + "M";
        }
        size = NumberUtils.round(size/1024d, 2);
        return size + "G";
    }

    /**
     * @return 缓存大小，单位byte
     */
    public static long getCacheSize() {
        File cacheFile = CacheUtil.getDiskCacheDir(getAppContext());
        if (cacheFile == null) {
            return 0;
        }
        // Measures the same directory as getCacheSizeText, reported in raw bytes.
        return getDirSize(cacheFile.getParentFile());
    }

    /**
     * Supplies App.appContext to every call in this class that takes no Context argument.
     */
    private static Context getAppContext() {
        return App.appContext;
    }
    /**
     * 文件夹大小
     *
     * @param dir dir
     * @return 字节数
     */
    private static long getDirSize(File dir) {
        if (dir == null) {
            return 0;
        }
        if (!dir.isDirectory()) {
            return 0;
        }
        long dirSize = 0;
        File[] files = dir.listFiles();
        // Each directory adds its own length, and then, through recursion, the lengths of
        // everything below it.
        for (File file : files) {
            if (file.isFile()) {
                dirSize += file.length();
            } else if (file.isDirectory()) {
                dirSize += file.length();
                dirSize += getDirSize(file); // 递归调用继续统计
            }
        }
        return dirSize;

    }

    /**
     * 根据老url拼接处缩略图url。
     */
    public static String buildThumbnailUrl(String oldUrl, int w, int h) {
        if (TextUtils.isEmpty(oldUrl)) {
            return oldUrl;
        }

        // The last dot is taken as the start of the extension, so "a/b.jpg" with 200 by 100
        // becomes "a/b_200x100.jpg". A string with no dot comes back unchanged.
        int indexDot = oldUrl.lastIndexOf(".");
        if (indexDot < 0) {
            return oldUrl;
        }

        String head = oldUrl.substring(0, indexDot);
        String tail = oldUrl.substring(indexDot);

        StringBuilder builder = new StringBuilder();
        builder.append(head)
                .append("_")
                .append(w)
                .append("x")
                .append(h)
                .append(tail);

        return builder.toString();
    }



    public static void displayImage(ImageView imageView, String url) {
        // DiskCacheStrategy.ALL keeps both the fetched data and the transformed result on disk for
        // remote images, and dontAnimate skips the fade-in. Glide.with on the application context
        // ties the request to the application lifecycle, not to an Activity's.
        RequestOptions options = new RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL).dontAnimate();
        Glide.with(getAppContext()).load(url).apply(options).into(imageView);
    }

    /*
    / 显示的带有默认图
     */
    public static void displayImageWithDefault(ImageView imageView, String url, int default_pic) {
        RequestOptions options = new RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL).dontAnimate();
        // The same drawable is shown while loading and again if the load fails.
        Glide.with(getAppContext()).load(url).apply(options).placeholder(default_pic).error(default_pic).into(imageView);
    }

    /*
    / 带回调的加载
     */
    public static void displayResIdCallback(ImageView imageView, Object imageUrl,final ImageLoader.ImageLoadCallback callback) {
        ImageLoader.loadGifWithListener(getAppContext(), imageView,imageUrl,callback);
    }

    /*
    / 将图片灰度化显示
     */
    public static void displayGrayBitmap(final Bitmap origin, final ImageView imageView){
        Observable.create(new ObservableOnSubscribe<Bitmap>() {
            @Override
            public void subscribe(ObservableEmitter<Bitmap> emitter) throws Exception {
                // The grayscale conversion runs on the io scheduler; only setting the bitmap
                // happens on the main thread.
                emitter.onNext(ImageUtils.grayscale(origin));
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<Bitmap>() {
                                                                                               @Override
                                                                                               public void accept(Bitmap bitmap) throws Exception {
                                                                                                   if (imageView != null) {
                                                                                                       imageView.setImageBitmap(bitmap);
                                                                                                   }
                                                                                               }
                                                                                           }, new Consumer<Throwable>() {
                                                                                               @Override
                                                                                               public void accept(Throwable throwable) throws Exception {
                                                                                                   // Any error from the conversion shows the default
                                                                                                   // drawable instead of keeping the old content.
                                                                                                   if (imageView != null) {
                                                                                                       imageView.setImageResource(R.mipmap.ic_default_main);
                                                                                                   }
                                                                                               }
                                                                                           }
        );
    }

    public static byte[] buildNinePatchChunk(Bitmap bitmap) {
        int[] imin = new int[2];
        int[] imax = new int[2];
        // The stretchable band is the pixels around the centre on both axes. For example, a 100 by
        // 60 bitmap gives x divs 49 and 51 and y divs 29 and 31.
        imin[0] = bitmap.getWidth() / 2 - 1;
        imax[0] = bitmap.getWidth() / 2 + 1;
        imin[1] = bitmap.getHeight() / 2 - 1;
        imax[1] = bitmap.getHeight() / 2 + 1;
        int[] mDiv = { imin[0], imax[0], imin[1], imax[1] };  // stretch area in the middle
        // 4 + 20 * 4 comes to 84 bytes, exactly enough for the header and the twenty ints written
        // below, so the buffer is full when array() returns it.
        int chunkSize = 4 + (7 + 4 + 9) * 4; // 4 header bytes, 7 zero ints, 4 divs and 9 colors
        ByteBuffer byteBuffer = ByteBuffer.allocate(chunkSize).order(ByteOrder.nativeOrder());
        byteBuffer.put((byte)1);
        byteBuffer.put((byte)2);            // these 2 contains the number of x values in mDiv
        byteBuffer.put((byte)2);            // these 2 contains the number of y values in mDiv
        byteBuffer.put((byte)9);            // number of colors
        byteBuffer.putInt(0);
        byteBuffer.putInt(0);
        byteBuffer.putInt(0);
        byteBuffer.putInt(0);
        byteBuffer.putInt(0);
        byteBuffer.putInt(0);
        byteBuffer.putInt(0);
        byteBuffer.putInt(mDiv[0]);
        byteBuffer.putInt(mDiv[1]);
        byteBuffer.putInt(mDiv[2]);
        byteBuffer.putInt(mDiv[3]);
        for (int i = 0; i < 9; i++){
            byteBuffer.putInt(1);
        }
        return byteBuffer.array();
    }

    /**
     * 将图片转换成灰色显示
     *
     * @param originImg 图片
     * @return 一定不为null
     */
    private static Bitmap toGrayscale(Bitmap originImg) {
        // ARGB_4444 keeps four bits per channel, so the gray copy has lower colour depth than an
        // ARGB_8888 source.
        Bitmap grayImg = Bitmap.createBitmap(originImg.getWidth(), originImg.getHeight(), Bitmap.Config.ARGB_4444);
        // 创建Canvas对象，用于处理图片
        Canvas canvas = new Canvas(grayImg);
        Paint textPaint = new Paint();
        // 创建颜色变换矩阵
        ColorMatrix colorMatrix = new ColorMatrix();
        // A saturation of 0 makes the matrix reduce every pixel to gray, and the paint applies it
        // while drawing.
        colorMatrix.setSaturation(0);
        // 设置Paint的颜色变换效果
        ColorMatrixColorFilter colorMatrixFilter = new ColorMatrixColorFilter(colorMatrix);
        textPaint.setColorFilter(colorMatrixFilter);
        // 使用处理后的Paint绘制图片
        canvas.drawBitmap(originImg, 0, 0, textPaint);
        return grayImg;
    }


    /***
     * 将要显示的图片处理成灰色
     * @param bitmap 原图
     * @return 处理后的灰色图
     */
    public static Bitmap grayscale(Bitmap bitmap){
        return toGrayscale(bitmap);
    }

    public static Bitmap blur(Bitmap sentBitmap, int radius) {
        // The blur is written into a mutable copy, so sentBitmap itself is left unchanged.
        Bitmap bitmap = sentBitmap.copy(sentBitmap.getConfig(), true);
        RenderScript rs = RenderScript.create(getAppContext());
        Allocation input = Allocation.createFromBitmap(rs, sentBitmap, Allocation.MipmapControl.MIPMAP_NONE, Allocation.USAGE_SCRIPT);
        Allocation output = Allocation.createTyped(rs, input.getType());
        ScriptIntrinsicBlur script = ScriptIntrinsicBlur.create(rs, Element.U8_4(rs));
        // ScriptIntrinsicBlur accepts radii above 0 and up to 25; other values make setRadius
        // throw.
        script.setRadius(radius);
        script.setInput(input);
        script.forEach(output);
        output.copyTo(bitmap);
        return bitmap;
    }


    private static boolean isEmptyUrl(String url) {
        if (TextUtils.isEmpty(url)) {
            return true;
        } else {
            return false;
        }
    }


    public static boolean compressImageToFile(String srcFile, long size, String destFile) {
        // The same size bounds both width and height when the downsampling factor is chosen.
        Bitmap bitmap = decodeSampledBitmap(srcFile, (int) size, (int) size);
        if (null == bitmap) {
            return false;
        }

        ByteArrayOutputStream out = new ByteArrayOutputStream();
        int quality = 100;
        bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
        // The target is one third of the pixel count, in bytes. For example, 900 by 600 pixels
        // gives 180000 bytes.
        int expectSize = bitmap.getWidth() * bitmap.getHeight() / 3;

        // Each pass re-encodes the bitmap at a lower quality. For example, an 800 KB output gives
        // a step of 40, so the next try uses quality 60. The loop also ends at quality 0, even if
        // the output is still over target.
        while (out.toByteArray().length > expectSize && quality > 0) {
            int qu = getCompressQuality(out.toByteArray().length / 1024);
            out.reset();
            quality -= qu;
            if (quality < 0) {
                quality = 0;
            }
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
        }

        try {
            FileOutputStream fos = new FileOutputStream(new File(destFile));
            // A write failure is printed, and the method returns false.
            fos.write(out.toByteArray());
            fos.flush();
            fos.close();
        } catch (Exception ex) {
            ex.printStackTrace();
            // The bitmap is recycled on both the failure and the success path.
            bitmap.recycle();
            return false;
        }

        bitmap.recycle();
        return true;
    }


    /**
     * 根据图片的长宽，和文件的大小，计算压缩的图片的出字节流
     *
     * @param bitmap bitmap
     * @param size   size
     * @return
     */
    public static byte[] compressToBytes(Bitmap bitmap, long size) {
        if (null == bitmap) {
            return null;
        }

        ByteArrayOutputStream out = new ByteArrayOutputStream();
        int quality = 100;
        bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);

        // Here size is a limit in kilobytes, so 200 means 204800 bytes. With a 600 KB first output
        // the step is 20, so the next quality is 80.
        while (out.toByteArray().length > size * 1024 && quality > 0) {
            int qu = getCompressQuality(out.toByteArray().length / 1024);
            out.reset();
            quality -= qu;
            if (quality < 0) {
                quality = 0;
            }
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
        }
        // Once quality reaches 0, the quality-0 output is returned even if it is still over the
        // limit.
        return out.toByteArray();
    }

    /**
     * 将图片文件解码为bitmap
     *
     * @param imgPath imgPath
     * @param ww      ww
     * @param hh      hh
     * @return
     */
    private static Bitmap decodeSampledBitmap(String imgPath, int ww, int hh) {
        BitmapFactory.Options opt = new BitmapFactory.Options();
        // This first decode only reads the dimensions into opt and allocates no pixels.
        opt.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(imgPath, opt);

        int sampleSize = 0;
        int imgWidth = opt.outWidth;
        int imgHeight = opt.outHeight;
        // Square images are sampled by their height.
        if (imgWidth > imgHeight) {
            if (imgWidth > ww) {
                // The factor is the longer side divided by its bound, using integer division. For
                // example, 4000 by 3000 with ww 1000 gives 4. BitmapFactory rounds a value that is
                // not a power of two, such as 3, down to 2.
                sampleSize = imgWidth / ww;
            }
        } else {
            if (imgHeight > hh) {
                sampleSize = imgHeight / hh;
            }
        }

        // A factor of 0 means the image already fits, or its size could not be read (BitmapFactory
        // then reports -1). It is raised to 1, the smallest allowed sample size.
        if (sampleSize < 1) {
            sampleSize = 1;
        }
        opt.inSampleSize = sampleSize;
        opt.inJustDecodeBounds = false;
        return BitmapFactory.decodeFile(imgPath, opt);

    }

    /**
     * currSize is in kilobytes, and larger outputs take bigger quality steps: above 1000 KB the
     * step is 60, above 750 it is 40, above 500 it is 20, and otherwise 10.
     */
    private static int getCompressQuality(int currSize) {
        if (currSize > 1000) {
            return 60;
        } else if (currSize > 750) {
            return 40;
        } else if (currSize > 500) {
            return 20;
        } else {
            return 10;
        }
    }

    // 默认方式显示
    public static void displayAsset(ImageView imageView, String path) {
        // The path becomes an Android asset URL, so "a/b.png" loads assets/a/b.png. 0 is passed as
        // the placeholder.
        ImageLoader.loadWithPlaceholder(getAppContext(), imageView,"file:///android_asset/" + path, 0);
    }

    public static void displayResIdDefault(ImageView imageView, int id, int default_pic) {
        // Resource ids of 0 or below are ignored, and the view is left as it was.
        if(id<=0){return;}
        ImageLoader.loadBlurredDefault(getAppContext(), imageView,id,default_pic);
    }
    public static void displayFileDefault(ImageView imageView, File file, int default_pic) {
        // A null or absent file is skipped entirely, and the view is left as it was.
        if(!fileExists(file)){return;}
        ImageLoader.loadBlurredDefault(getAppContext(), imageView,file,default_pic);
    }
    public static void displayUrlDefault(ImageView imageView, String url, int default_pic) {
        ImageLoader.loadBlurredDefault(getAppContext(), imageView,url,default_pic);
    }

    public static void displayObject(ImageView imageView, Object object) {
        ImageLoader.loadAsBitmapArgb(getAppContext(), imageView,object, 0);
    }
  
    public static void displayObjectRadius(ImageView imageView, Object object,int radius){
        ImageLoader.loadCircleBlurred(getAppContext(), imageView,object,radius);
    }

    public static void displayObjectCtx(Context ctx,ImageView imageView, Object object,int default_pic) {
        ImageLoader.loadWithDefault(ctx, imageView,object, default_pic);
    }

    public static void displayObjectSimple(ImageView imageView, Object object) {
        ImageLoader.loadPlain(getAppContext(), imageView,object);
    }
    public static void displayObjectDefault(ImageView imageView, Object object,int default_pic) {
        ImageLoader.loadWithDefault(getAppContext(), imageView,object, default_pic);
    }

    public static void displayThumbnailDefault(ImageView imageView, String imageUrl, int default_pic, int thumbSize) {
        // Same thumbnail rewrite as displayThumbnail, followed by a placeholder load with no
        // corner rounding.
        imageUrl = ImageUtils.buildThumbnailUrl(imageUrl, thumbSize, thumbSize);
        ImageLoader.loadWithPlaceholder(getAppContext(), imageView, imageUrl, default_pic);
    }

    public static void displayRounded(ImageView imageView, String url, int cornerSize,int default_pic) {
        if(imageView==null){return;}
        ImageLoader.loadTransformed(getAppContext(), imageView,url,cornerSize,default_pic);
    }

    public static void displayUrlOnly(ImageView imageView, String url, int default_pic) {
        ImageLoader.loadGrayscale(getAppContext(), imageView,url,default_pic);
    }

    public static void displayObjectCtxDefault(Context ctx, ImageView imageView,Object object){
        ImageLoader.loadWithPlaceholder(ctx, imageView, object, R.mipmap.ic_default_main);
    }
    public static void displayObjectCtxPic(Context ctx, ImageView imageView,Object object,int defPic) {
        ImageLoader.loadWithPlaceholder(ctx, imageView, object, defPic);
    }
    public static void displayUrlCtx(Context ctx, ImageView imageView, String url,int defPic) {
        ImageLoader.loadWithPlaceholder(ctx, imageView, url, defPic);
    }
    public static void displayResCtx(ImageView imageView, int url,int defPic) {
        ImageLoader.loadWithPlaceholder(getAppContext(), imageView, url, defPic);
    }
    public static void displayFileOnly(ImageView imageView, File url) {
        ImageLoader.loadWithPlaceholder(getAppContext(), imageView, url, 0);
    }

    public static void displayObjectDefaultPic(ImageView imageView, Object object) {
        ImageLoader.loadWithPlaceholder(getAppContext(), imageView,object, R.mipmap.ic_default_main);
    }
    public static void displayObjectWithPic(ImageView imageView, Object object,int default_pic) {
        ImageLoader.loadWithPlaceholder(getAppContext(), imageView, object, default_pic);
    }
    public static void displayUrlWithDef(ImageView imageView, String imageUrl, int default_pic) {
        ImageLoader.loadWithPlaceholder(getAppContext(), imageView, imageUrl, default_pic);
    }
}
