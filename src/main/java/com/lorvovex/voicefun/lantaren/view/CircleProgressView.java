/*
 * setCountDown drives a ValueAnimator from the starting fraction down to 0 over rest ms. Every
 * frame stores the value in progress and invalidates the view, and onDraw turns progress into an
 * arc sweep. The listener is read only when the animation ends, so a listener set after the start
 * still hears about that countdown.
 */
package com.lorvovex.voicefun.lantaren.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;

/**
 * A ring that empties clockwise from the top as a countdown runs (the combo button, the timed
 * gift). When the countdown reaches zero the listener is told; a new countdown replaces a
 * running one without telling it.
 */
public class CircleProgressView extends View {
    private static final int TRACK_COLOR = 0x33FFFFFF;
    private static final int PROGRESS_COLOR = 0xFFFFCC45;

    private final Paint trackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint progressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF arcRect = new RectF();
    private float progress;
    private ValueAnimator animator;
    private CountDownListener callback;

    public CircleProgressView(Context context) {
        this(context, null);
    }

    public CircleProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float strokeWidth = 3 * getResources().getDisplayMetrics().density;
        trackPaint.setStyle(Paint.Style.STROKE);
        trackPaint.setStrokeWidth(strokeWidth);
        trackPaint.setColor(TRACK_COLOR);
        progressPaint.setStyle(Paint.Style.STROKE);
        progressPaint.setStrokeWidth(strokeWidth);
        progressPaint.setStrokeCap(Paint.Cap.ROUND);
        progressPaint.setColor(PROGRESS_COLOR);
    }

    public void setCallback(CountDownListener callback) {
        this.callback = callback;
    }

    /**
     * Runs a full countdown of the given length.
     */
    public void setCountDown(int millis) {
        setCountDown(millis, millis);
    }

    /**
     * Runs the last rest ms of a countdown total ms long: the ring starts at rest / total full.
     */
    public void setCountDown(long total, long rest) {
        if (animator != null) {
            // Listeners are removed before cancel because cancel would otherwise call
            // onAnimationEnd and report a finish for the replaced countdown.
            animator.removeAllListeners();
            animator.cancel();
        }
        // Starting fraction: total 10000 and rest 4000 give 0.4. A rest above total is capped at
        // 1, and a total of 0 or less starts empty.
        float start = total > 0 ? Math.min(1f, rest / (float) total) : 0f;
        animator = ValueAnimator.ofFloat(start, 0f);
        // A negative rest becomes 0, so the animation ends almost at once and the listener hears
        // about it right away.
        animator.setDuration(Math.max(0, rest));
        animator.setInterpolator(new LinearInterpolator());
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                progress = (float) animation.getAnimatedValue();
                invalidate();
            }
        });
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                if (callback != null) {
                    callback.onCountDownFinished();
                }
            }
        });
        animator.start();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The rect is inset by half the stroke width so the stroke is not clipped at the edges. It
        // is centred on the shorter side, so a view that is not square still draws a circle.
        float half = progressPaint.getStrokeWidth() / 2;
        float size = Math.min(getWidth(), getHeight());
        float left = (getWidth() - size) / 2 + half;
        float top = (getHeight() - size) / 2 + half;
        arcRect.set(left, top, left + size - 2 * half, top + size - 2 * half);
        canvas.drawOval(arcRect, trackPaint);
        // The arc starts at -90 degrees, which is the top; progress 0.25 sweeps 90 degrees
        // clockwise.
        canvas.drawArc(arcRect, -90, 360 * progress, false, progressPaint);
    }

    public interface CountDownListener {
        void onCountDownFinished();
    }
}
