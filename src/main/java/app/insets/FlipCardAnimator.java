/*
 * Flips a card between two views. The back view rotates from 0 to 180 degrees around Y while the
 * front view rotates from -180 to 0. Each face is hidden or revealed by an instant alpha change at
 * the half-way point, so only one face shows at a time. From construction until start, the back
 * view shakes sideways without end. The shake pauses while that view is off the window and resumes
 * on return; start cancels it for good. An optional DelayedStop fires about mid-flip, and EndStop
 * fires when the flip-in set ends.
 */
package app.insets;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;
import android.view.View;
import android.view.animation.CycleInterpolator;

import java.util.ArrayList;
import java.util.List;

/**
 * 卡片翻转动画
 */

public class FlipCardAnimator {
    private final View backView;
    private final View frontView;
    private AnimatorSet flipOutSet;
    private AnimatorSet flipInSet;
    private Context context;
    private EndStop endStop;
    private DelayedStop delayedStop;
    private ObjectAnimator translateAnim;
    /**
     * Set only when the detach listener cancelled a running shake, so reattaching restarts the
     * shake only then, and not after start has cancelled it.
     */
    private boolean shakeDetached;
    /**
     * Flip length in milliseconds, read while the sets are built in the constructor. Half of it
     * times the alpha swaps and the DelayedStop post; for example, 200 gives 100 ms.
     */
    private long duration = 200;

    public FlipCardAnimator(View mFlCardBack, View mFlCardFront) {
        context = mFlCardBack.getContext();
        this.frontView = mFlCardFront;
        this.backView = mFlCardBack;
        initAnimatorSet();
        setCameraDistance();
    }

    /**
     * One-shot flip. The instance is not kept, so no stop callbacks can be attached.
     */
    public static void flip(View mFlCardBack, View mFlCardFront) {
        new FlipCardAnimator(mFlCardBack, mFlCardFront).start();
    }

    public void setDelayedStop(DelayedStop iFlipCenterAnimation) {
        this.delayedStop = iFlipCenterAnimation;
    }

    public void setEndStop(EndStop iFlipEndAnimation) {
        this.endStop = iFlipEndAnimation;
    }

    /**
     * Both sets were built with null targets, so the targets must be set before start. The shake
     * is cancelled first so its translationX no longer moves the back view during the flip.
     */
    public void start() {
        flipOutSet.setTarget(backView);
        flipInSet.setTarget(frontView);
        translateAnim.cancel();
        flipOutSet.start();
        flipInSet.start();
    }


    @SuppressLint("ResourceType")
    private void initAnimatorSet() {
        flipOutSet = buildFlipOut();
        flipInSet = buildFlipIn();
        // translationX goes from 0 to 3 px under CycleInterpolator(15), giving 15 oscillations per
        // 1000 ms, repeated forever.
        translateAnim = ObjectAnimator.ofFloat(backView, "translationX", 0, 3);
        translateAnim.setRepeatCount(ValueAnimator.INFINITE);
        translateAnim.setDuration(1000);
        translateAnim.setInterpolator(new CycleInterpolator(15));
        translateAnim.start();
        // The idle shake is held while the back view is off the window and resumes when it returns.
        backView.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                if (shakeDetached) {
                    shakeDetached = false;
                    translateAnim.start();
                }
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
                if (translateAnim.isStarted()) {
                    shakeDetached = true;
                    translateAnim.cancel();
                }
            }
        });
        flipInSet.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                super.onAnimationStart(animation);
                // new Handler() uses the looper of the thread that delivers the start callback.
                // The duration / 2 delay lines the DelayedStop up with the moment the front face
                // becomes visible.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (delayedStop != null)
                            delayedStop.stop();
                    }
                }, duration / 2);
            }
        });
        flipInSet.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                if (endStop != null)
                    endStop.stop();
            }
        });
    }

    private void setCameraDistance() {
        // The camera distance scales with screen density; for example, density 3 gives 48000. A
        // larger distance keeps the perspective distortion small while the views rotate.
        float distance = context.getResources().getDisplayMetrics().density * 16000;
        frontView.setCameraDistance(distance);
        backView.setCameraDistance(distance);
    }

    private AnimatorSet buildFlipOut() {
        AnimatorSet set = new AnimatorSet();
        List<Animator> animators = new ArrayList<>();
        ObjectAnimator rotateY = ObjectAnimator.ofFloat(null, View.ROTATION_Y, 0.0f, 180.0f);
        rotateY.setDuration(duration);
        animators.add(rotateY);
        // This zero-length alpha, delayed by half the duration, hides the back face at the moment
        // it is edge-on at 90 degrees.
        ObjectAnimator alpha = ObjectAnimator.ofFloat(null, View.ALPHA, 1.0f, 0.0f);
        alpha.setDuration(0);
        alpha.setStartDelay(duration / 2);
        animators.add(alpha);
        set.playTogether(animators);
        return set;
    }

    private AnimatorSet buildFlipIn() {
        AnimatorSet set = new AnimatorSet();
        List<Animator> animators = new ArrayList<>();
        // alpha1 hides the front face at once. The delayed alpha below then shows it when its
        // rotation passes -90 degrees.
        ObjectAnimator alpha1 = ObjectAnimator.ofFloat(null, View.ALPHA, 1.0f, 0.0f);
        alpha1.setDuration(0);
        animators.add(alpha1);
        //一半动画时间内正面渐显
        ObjectAnimator alpha = ObjectAnimator.ofFloat(null, View.ALPHA, 0.0f, 1.0f);
        alpha.setDuration(0);
        alpha.setStartDelay(duration / 2);
        animators.add(alpha);
        ObjectAnimator rotateY = ObjectAnimator.ofFloat(null, View.ROTATION_Y, -180.0f, 0.0f);
        rotateY.setDuration(duration);
        animators.add(rotateY);
        set.playTogether(animators);
        return set;
    }

    public interface DelayedStop {
        void stop();
    }

    public interface EndStop {
        void stop();
    }
}
