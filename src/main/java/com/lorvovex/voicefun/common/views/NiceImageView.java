/*
 * Rounds the image corners by clipping its drawing to a rounded rectangle that fills the view. It
 * then strokes an optional border whose outer edge follows the same curve. The setters take dp,
 * convert to pixels at once and invalidate; onDraw rebuilds the path from the current size on
 * every draw.
 */
package com.lorvovex.voicefun.common.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * Image view that draws its image with rounded corners and an optional border line along them.
 * The radius and the border width are given in dp; a radius of 0 draws square corners.
 */
public class NiceImageView extends AppCompatImageView {
    private final Path clipPath = new Path();
    private final RectF rect = new RectF();
    private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Held in pixels. Both values are converted when set, so a later change of display density is
     * not reflected.
     */
    private float cornerRadiusPx;
    private float borderWidthPx;

    public NiceImageView(Context context) {
        this(context, null);
    }

    public NiceImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NiceImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        borderPaint.setStyle(Paint.Style.STROKE);
    }

    public void setCornerRadius(int cornerRadiusDp) {
        // For example, at a density of 3 a radius of 8dp becomes 24px.
        this.cornerRadiusPx = cornerRadiusDp * getResources().getDisplayMetrics().density;
        invalidate();
    }

    public void setBorderWidth(int borderWidthDp) {
        this.borderWidthPx = borderWidthDp * getResources().getDisplayMetrics().density;
        invalidate();
    }

    public void setBorderColor(int borderColor) {
        borderPaint.setColor(borderColor);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        rect.set(0, 0, getWidth(), getHeight());
        // With no radius the clip is skipped altogether.
        if (cornerRadiusPx <= 0) {
            super.onDraw(canvas);
        } else {
            clipPath.reset();
            clipPath.addRoundRect(rect, cornerRadiusPx, cornerRadiusPx, Path.Direction.CW);
            // The save and restore keep the rounded clip to the image only, so the border below is
            // not clipped by it.
            canvas.save();
            canvas.clipPath(clipPath);
            super.onDraw(canvas);
            canvas.restore();
        }
        if (borderWidthPx > 0) {
            // The line lies inside the bounds, so its outer edge follows the rounded corners.
            float half = borderWidthPx / 2;
            // Insetting edits the shared rect, which is safe because onDraw resets it from the
            // view size on every call.
            rect.inset(half, half);
            borderPaint.setStrokeWidth(borderWidthPx);
            // Shrinking the radius by half the stroke width keeps the stroke's outer edge on the
            // clip curve. For example, a radius of 24 with a width of 4 gives 22. The value is
            // clamped at 0 for thin corners.
            float radius = Math.max(0, cornerRadiusPx - half);
            canvas.drawRoundRect(rect, radius, radius, borderPaint);
        }
    }
}
