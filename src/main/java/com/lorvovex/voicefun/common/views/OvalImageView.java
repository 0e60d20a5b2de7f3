/*
 * Clips the image to the oval inside the padding and then strokes an optional border on that oval.
 * The border's width and colour are read at every draw, so the setters only store them and
 * invalidate.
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
 * Image view that draws its image inside the oval of its bounds (a circle when the view is
 * square), with an optional border ring of the given width and colour around it.
 */
public class OvalImageView extends AppCompatImageView {
    private final Path clipPath = new Path();
    private final RectF ovalRect = new RectF();
    private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * In raw pixels; unlike NiceImageView, no dp conversion is done.
     */
    private int borderWidth;
    private int borderColor;

    public OvalImageView(Context context) {
        this(context, null);
    }

    public OvalImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public OvalImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        borderPaint.setStyle(Paint.Style.STROKE);
    }

    public void setBorderWidth(int borderWidth) {
        this.borderWidth = borderWidth;
        invalidate();
    }

    public void setBorderColor(int borderColor) {
        this.borderColor = borderColor;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Padding is left outside the oval, so a padded view shows a smaller oval.
        ovalRect.set(getPaddingLeft(), getPaddingTop(), getWidth() - getPaddingRight(), getHeight() - getPaddingBottom());
        clipPath.reset();
        clipPath.addOval(ovalRect, Path.Direction.CW);
        canvas.save();
        // The clip is undone by restore before the border, so the ring is not cut by it.
        canvas.clipPath(clipPath);
        super.onDraw(canvas);
        canvas.restore();
        if (borderWidth > 0) {
            // The ring is drawn inside the oval, so it covers the image edge rather than growing
            // past the view bounds.
            float half = borderWidth / 2f;
            // For example, with a width of 6 the oval is inset by 3, so the stroke covers the
            // outer 6 pixels of the image oval.
            ovalRect.inset(half, half);
            borderPaint.setStrokeWidth(borderWidth);
            borderPaint.setColor(borderColor);
            canvas.drawOval(ovalRect, borderPaint);
        }
    }
}
