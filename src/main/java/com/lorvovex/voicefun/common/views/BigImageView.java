/*
 * Shows a picture that can be zoomed, moved and clipped. Pinch and drag gestures edit one outer
 * matrix, and animateToMatrix can also move that matrix. A separate mask rectangle, set or
 * animated by animateToRect, limits what is visible. onDraw applies the clip first and then the
 * matrix before the image draws itself. MathUtils supplies the rectangles and rect-to-rect
 * matrices that callers feed into the two animate methods.
 */
package com.lorvovex.voicefun.common.views;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * Full-screen picture view. Its image is drawn through an outer matrix (pinch to zoom, drag to
 * move while zoomed) and clipped to a mask rectangle; both can be animated, which the viewers use
 * to grow the picture out of the thumbnail it was opened from.
 */
public class BigImageView extends AppCompatImageView {
    /**
     * Upper bound on the zoom that a pinch can reach; 1 is the lower bound.
     */
    private static final float MAX_SCALE = 4f;

    /**
     * Applied on top of the image view's own drawing; the gestures and animateToMatrix both write
     * to it.
     */
    private final Matrix outerMatrix = new Matrix();
    /**
     * Given in view coordinates; null means no clipping.
     */
    private RectF mask;
    private ValueAnimator matrixAnimator;
    private ValueAnimator maskAnimator;
    private final ScaleGestureDetector scaleDetector;
    private final GestureDetector gestureDetector;

    public BigImageView(Context context) {
        this(context, null);
    }

    public BigImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BigImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                // The scale is clamped to the range 1 to 4, and only the ratio needed to reach the
                // clamped value is applied. For example, at 3.5 a pinch factor of 1.5 would give
                // 5.25; this clamps to 4, so the applied factor is about 1.143.
                float current = getOuterScale();
                float target = Math.max(1f, Math.min(MAX_SCALE, current * detector.getScaleFactor()));
                float factor = target / current;
                // Scaling about the focus point keeps the spot between the fingers fixed on
                // screen.
                outerMatrix.postScale(factor, factor, detector.getFocusX(), detector.getFocusY());
                invalidate();
                return true;
            }
        });
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                // Moving is only possible while zoomed in; at scale 1 the picture stays put.
                if (getOuterScale() > 1f) {
                    // distanceX and distanceY are the old position minus the new one, so they are
                    // negated to move the picture along with the finger.
                    outerMatrix.postTranslate(-distanceX, -distanceY);
                    invalidate();
                    return true;
                }
                // Returning false leaves the event unconsumed by this listener.
                return false;
            }
        });
    }

    private float getOuterScale() {
        // Only the x-scale entry is read as the zoom, so gestures built from uniform scaling and
        // translation give the true zoom.
        float[] values = new float[9];
        outerMatrix.getValues(values);
        return values[Matrix.MSCALE_X];
    }

    /**
     * Moves the clip mask to rect over duration ms (0 sets it at once). Without a mask the whole
     * view is the start.
     */
    public void animateToRect(RectF rect, long duration) {
        if (maskAnimator != null) {
            maskAnimator.cancel();
        }
        // Copied so that later changes to the caller's rect do not move the animation target.
        final RectF target = new RectF(rect);
        if (duration <= 0) {
            mask = target;
            invalidate();
            return;
        }
        // Starting from the current mask lets a new animation continue smoothly from wherever a
        // cancelled one stopped.
        final RectF start = mask != null ? new RectF(mask) : new RectF(0, 0, getWidth(), getHeight());
        maskAnimator = ValueAnimator.ofFloat(0f, 1f);
        maskAnimator.setDuration(duration);
        maskAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float f = (float) animation.getAnimatedValue();
                // Each edge moves linearly. For example, a left edge going from 0 to 100 is at 50
                // when f is 0.5.
                mask = new RectF(start.left + (target.left - start.left) * f,
                        start.top + (target.top - start.top) * f,
                        start.right + (target.right - start.right) * f,
                        start.bottom + (target.bottom - start.bottom) * f);
                invalidate();
            }
        });
        maskAnimator.start();
    }

    /**
     * Moves the outer matrix to matrix over duration ms (0 sets it at once).
     */
    public void animateToMatrix(Matrix matrix, long duration) {
        if (matrixAnimator != null) {
            matrixAnimator.cancel();
        }
        // A zero or negative duration copies the values at once; any running matrix animation has
        // already been cancelled above.
        if (duration <= 0) {
            outerMatrix.set(matrix);
            invalidate();
            return;
        }
        // The nine matrix values are blended one by one. For example, a scale of 1 going to 2 is
        // 1.5 halfway through.
        final float[] start = new float[9];
        final float[] end = new float[9];
        outerMatrix.getValues(start);
        matrix.getValues(end);
        // One array is reused for every frame; setValues copies from it into outerMatrix.
        final float[] now = new float[9];
        matrixAnimator = ValueAnimator.ofFloat(0f, 1f);
        matrixAnimator.setDuration(duration);
        matrixAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float f = (float) animation.getAnimatedValue();
                for (int i = 0; i < 9; i++) {
                    now[i] = start[i] + (end[i] - start[i]) * f;
                }
                outerMatrix.setValues(now);
                invalidate();
            }
        });
        matrixAnimator.start();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // While pinching or zoomed in, a pager around this view must not take the drag.
        if ((event.getPointerCount() > 1 || getOuterScale() > 1f) && getParent() != null) {
            getParent().requestDisallowInterceptTouchEvent(true);
        }
        // Both detectors see every event, so a pinch and a drag can happen in the same gesture.
        scaleDetector.onTouchEvent(event);
        gestureDetector.onTouchEvent(event);
        super.onTouchEvent(event);
        // Always claiming the event keeps the rest of the gesture coming to this view, even at
        // scale 1 where no drag is used.
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The clip is applied before concat, so the mask stays in view coordinates and is not
        // zoomed or moved with the picture.
        canvas.save();
        if (mask != null) {
            canvas.clipRect(mask);
        }
        canvas.concat(outerMatrix);
        super.onDraw(canvas);
        // The restore pairs with the save above, so the clip and matrix do not affect anything
        // drawn after this view.
        canvas.restore();
    }

    /**
     * Rectangle arithmetic for placing pictures.
     */
    public static class MathUtils {

        /**
         * The rect a srcWidth x srcHeight picture takes inside container when drawn with
         * scaleType: CENTER_CROP covers the container, FIT_XY fills it, anything else fits it
         * centred.
         */
        public static void computeScaledRect(RectF container, float srcWidth, float srcHeight, ImageView.ScaleType scaleType, RectF result) {
            // A source with no size is also given the whole container, which avoids dividing by
            // zero below.
            if (scaleType == ImageView.ScaleType.FIT_XY || srcWidth <= 0 || srcHeight <= 0) {
                result.set(container);
                return;
            }
            float scaleX = container.width() / srcWidth;
            float scaleY = container.height() / srcHeight;
            // For example, a 100x100 container and a 200x100 source give scaleX 0.5 and scaleY 1.
            // CENTER_CROP uses 1, giving 200x100 with left at -50. Fitting uses 0.5, giving 100x50
            // with top at 25.
            float scale = scaleType == ImageView.ScaleType.CENTER_CROP ? Math.max(scaleX, scaleY) : Math.min(scaleX, scaleY);
            float w = srcWidth * scale;
            float h = srcHeight * scale;
            result.set(container.centerX() - w / 2, container.centerY() - h / 2,
                    container.centerX() + w / 2, container.centerY() + h / 2);
        }

        /**
         * The matrix that maps rect from onto rect to (scale, then translate).
         */
        public static void computeRectMatrix(RectF from, RectF to, Matrix result) {
            // With an empty source the result stays the identity matrix.
            result.reset();
            if (from.width() == 0 || from.height() == 0) {
                return;
            }
            // For example, mapping from (10,10,60,60) to (0,0,100,100): the point (60,60) moves to
            // (50,50), scales by 2 to (100,100), and the final offset is 0.
            result.postTranslate(-from.left, -from.top);
            result.postScale(to.width() / from.width(), to.height() / from.height());
            result.postTranslate(to.left, to.top);
        }
    }
}
