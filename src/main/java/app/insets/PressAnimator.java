/*
 * Plays a press effect on a view. Scale X and Y go from 1 to multiple and back to 1 while alpha
 * goes from 1 to 0 and back to 1, all together over the set duration. Builder collects the view,
 * duration and multiple, and build creates the animator set targeted at the view.
 * setAnimationCallback disables the view for the run and reports start and stop; play starts the
 * set.
 */
package app.insets;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * @Description: 按钮按下动画
 */

public class PressAnimator {
    private AnimatorSet animatorSet;
    private View view;


    public static class Builder {
        /**
         * Both default to 0 when unset. A multiple of 0 shrinks the view to nothing at the
         * midpoint, and a duration of 0 makes the animation jump.
         */
        private long duration;
        private float multiple;
        private View view;

        public static Builder create() {
            return new Builder();
        }

        private AnimatorSet buildAnimatorSet() {
            AnimatorSet animatorSet = new AnimatorSet();
            List<Animator> animators = new ArrayList<>();
            ObjectAnimator animator1 = ObjectAnimator.ofFloat(null, View.SCALE_Y, 1.0f, multiple, 1.0f);
            ObjectAnimator animator2 = ObjectAnimator.ofFloat(null, View.SCALE_X, 1.0f, multiple, 1.0f);
            ObjectAnimator animator3 = ObjectAnimator.ofFloat(null, View.ALPHA, 1.0f, 0.0f, 1.0f);
            animators.add(animator1);
            animators.add(animator2);
            animators.add(animator3);
            animatorSet.playTogether(animators);
            // The animators were created with null targets; the set's target supplies the view to
            // all three.
            animatorSet.setTarget(this.view);
            animatorSet.setDuration(duration);
            return animatorSet;
        }

        public PressAnimator build() {
            PressAnimator pressAnimator = new PressAnimator();
            pressAnimator.view = view;
            pressAnimator.animatorSet = buildAnimatorSet();
            return pressAnimator;
        }

        public Builder setDuration(long duration) {
            this.duration = duration;
            return this;
        }

        public Builder setMultiple(float multiple) {
            this.multiple = multiple;
            return this;
        }

        public Builder setView(View view) {
            this.view = view;
            return this;
        }

    }

    /**
     * Every call adds another listener, so two calls report to both callbacks. Disabling the view
     * for the run keeps it from taking clicks until the animation ends.
     */
    public void setAnimationCallback(AnimationCallback callback) {
        animatorSet.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                view.setEnabled(true);
                callback.stop();
            }

            @Override
            public void onAnimationStart(Animator animation) {
                super.onAnimationStart(animation);
                view.setEnabled(false);
                callback.start();
            }
        });
    }

    public void play() {
        if (animatorSet != null)
            animatorSet.start();
    }

    public interface AnimationCallback {
        void start();

        void stop();

    }
}
