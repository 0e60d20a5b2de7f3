/*
 * Holds two child views, keeps one visible at a time, and can play a two-stage 3D turn of the
 * whole layout that ends with the first child showing. Construction posts a setup task that binds
 * the children and applies the showFirst flag. flipToFirst posts a FlipStep for step 0. The
 * animation listener of that step increments the shared step field and posts step 1 when the first
 * half-turn ends. onSizeChanged supplies the center values that both steps read.
 */
package com.lorvovex.voicefun.userCenter.view.giftDetail.animation;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.OvershootInterpolator;
import android.widget.FrameLayout;

import androidx.annotation.AttrRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import animation.Rotate3dAnimation;

import app.util2.LogUtil;

public class Rotate3dFrameLayout extends FrameLayout {
    private static final String TAG = "Rotate3dFrameLayout_";
    private View firstView;
    private View secondView;
    private boolean showFirst = true;
    private float centerX;
    private float centerY;
    private static final float DEPTH = 400;//z轴的深度
    /**
     * Shared step counter: flipToFirst resets it to 0 and FlipEndListener increments it, so it
     * picks which FlipStep is posted next.
     */
    private short step;
    private static final short STEP_HIDE_FIRST = 0;//隐藏第一个View，显示第二个View
    private static final short STEP_SHOW_FIRST = 1;//隐藏第二个View，显示第一个View

    public Rotate3dFrameLayout(@NonNull Context context) {
        this(context, null);
        setupChildViews();
    }

    public Rotate3dFrameLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
        setupChildViews();
    }

    public Rotate3dFrameLayout(@NonNull Context context, @Nullable AttributeSet attrs, @AttrRes int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setupChildViews();
    }

    /**
     * Deferred with post so that children added after construction, such as by XML inflation, are
     * counted; any count other than two throws when the task runs.
     */
    private void setupChildViews() {
        post(new Runnable() {
            @Override
            public void run() {
                final int childCount = getChildCount();
                LogUtil.log(TAG, "子View数量：" + childCount);
                if (childCount != 2) {
                    throw new IllegalArgumentException("Rotate3dFrameLayout的子View数量必须为2");
                }
                firstView = getChildAt(0);
                secondView = getChildAt(1);
                if (showFirst) {
                    firstView.setVisibility(VISIBLE);
                    secondView.setVisibility(GONE);
                } else {
                    firstView.setVisibility(GONE);
                    secondView.setVisibility(VISIBLE);
                }
            }
        });
    }

    public void showFirst() {
        showFirst = true;
        // Before setup runs the children are still null, so only the flag changes here and the
        // setup task applies it later.
        if (firstView == null || secondView == null) {
            return;
        }
        firstView.setVisibility(VISIBLE);
        secondView.setVisibility(GONE);
    }

    /**
     * Shows the second view and turns it away, then turns the first view in. Must be called after
     * setup has bound both children; FlipStep touches them with no null check.
     */
    public void flipToFirst() {
        step = STEP_HIDE_FIRST;
        post(new FlipStep(step));
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Integer division happens before the float conversion, so a width of 301 gives 150.0, not
        // 150.5.
        centerX = (w / 2);
        centerY = (h / 2);
    }

    public class FlipStep implements Runnable {

        /**
         * Fixed at construction and separate from the outer step field that the listener
         * increments.
         */
        private int step;

        public FlipStep(int step) {
            this.step = step;
        }

        @Override
        public void run() {
            Animation animation = null;
            // Values other than 0 and 1 leave animation null, so nothing starts.
            switch (step) {
                case STEP_HIDE_FIRST:
                    firstView.setVisibility(GONE);
                    secondView.setVisibility(VISIBLE);
                    animation = new Rotate3dAnimation(0f, -90f, centerX, centerY, DEPTH, true);
                    animation.setDuration(200);
                    animation.setAnimationListener(new FlipEndListener());
                    break;
                case STEP_SHOW_FIRST:
                    firstView.setVisibility(VISIBLE);
                    secondView.setVisibility(GONE);
                    // No listener is attached to this second half-turn, so the sequence stops
                    // after it.
                    animation = new Rotate3dAnimation(90f, 0f, centerX, centerY, DEPTH, false);
                    animation.setDuration(200);
                    animation.setInterpolator(new OvershootInterpolator());
                    break;
            }
            if (animation != null) {
                // Keeps the end transform once the animation finishes, so the layout holds its
                // final angle between steps instead of snapping back.
                animation.setFillAfter(true);
                Rotate3dFrameLayout.this.startAnimation(animation);
            }
        }
    }

    public final class FlipEndListener implements Animation.AnimationListener {

        private FlipEndListener() {
        }

        @Override
        public void onAnimationStart(Animation animation) {
        }

        @Override
        public void onAnimationEnd(Animation animation) {
            // advance to the next flip step once the current half-turn has finished
            post(new FlipStep(++step));
        }

        @Override
        public void onAnimationRepeat(Animation animation) {
        }
    }
}
