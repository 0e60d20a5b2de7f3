/*
 * Glide bitmap transformation that crops a centered square from the source, paints it as a filled
 * circle, and strokes a border ring just inside the circle's edge. The constructor fixes the
 * border thickness in pixels and builds the stroke paint once. transform hands each load to
 * cropCircle, which takes its output bitmap from Glide's pool when one is available.
 */
package app.image;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;

import java.security.MessageDigest;

public class CircleBorderTransformation extends com.bumptech.glide.load.resource.bitmap.BitmapTransformation {
    /**
     * Border thickness converted from dp to pixels. It also shrinks the crop size and sets how far
     * the ring is inset.
     */
    private float borderWidthPx;
    private Paint borderPaint;

    public CircleBorderTransformation(int borderWidthDp, int borderColor) {
        // Uses the system display density, so 2 dp at a density of 3.0 gives 6 px.
        borderWidthPx = borderWidthDp * Resources.getSystem().getDisplayMetrics().density;
        borderPaint = new Paint();
        borderPaint.setDither(true);
        borderPaint.setAntiAlias(true);
        borderPaint.setColor(borderColor);
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setStrokeWidth(borderWidthPx);
    }

    // Crops a centered square and draws it as a circle with a border ring
    private Bitmap cropCircle(com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool pool, Bitmap exist) {
        if (exist == null) return null;
        int width = exist.getWidth();
        int height = exist.getHeight();
        // This is the square's side length, not a radius. For a 200x100 source and a 4 px border
        // it is (int)(100 - 2) = 98.
        int realRadius = (int)(Math.min(width, height) - borderWidthPx/2);
        // Centers the crop. In that example x = (200 - 98) / 2 = 51 and y = 1.
        int x = (width - realRadius) / 2;
        int y = (height - realRadius) / 2;

        Bitmap squared = Bitmap.createBitmap(exist, x, y, realRadius, realRadius);
        Bitmap rs = pool.get(realRadius, realRadius, Bitmap.Config.ARGB_8888);
        if (rs == null) {
            rs = Bitmap.createBitmap(realRadius, realRadius, Bitmap.Config.ARGB_8888);
        }
        Canvas canvas = new Canvas(rs);
        Paint paint = new Paint();
        BitmapShader shader = new BitmapShader(squared, BitmapShader.TileMode.CLAMP,
                BitmapShader.TileMode.CLAMP);
        paint.setShader(shader);
        paint.setAntiAlias(true);
        float r = realRadius / 2.0F;
        canvas.drawCircle(r, r, r, paint);
        if (borderPaint != null) {
            // Insets the stroke by half its width so the whole ring stays inside the bitmap. With
            // r = 49 and a 4 px border, the ring spans radius 45 to 49.
            float borderRadius = r - borderWidthPx / 2;
            canvas.drawCircle(r, r, borderRadius, borderPaint);
        }
        return rs;
    }

    @Override
    public Bitmap transform(com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
        return cropCircle(pool, toTransform);
    }

    @Override
    public void updateDiskCacheKey(MessageDigest messageDigest) {

    }
}
