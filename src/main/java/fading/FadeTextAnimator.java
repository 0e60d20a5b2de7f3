/*
 * Fades a new text in one character at a time. splitText works out the total run time from the
 * text length. startAnimation drives progress linearly from 0 to 1 over that time, and onDraw
 * turns progress into an alpha for each character and draws that glyph where the layout puts it.
 * progress, paint, textView, newText and listener come from BaseTextAnimator. splitText must run
 * before startAnimation, because startAnimation uses the duration that splitText last stored.
 */
package fading;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.graphics.Canvas;
import android.text.Layout;
import android.view.animation.LinearInterpolator;

import effects.AnimatorEndListener;
import effects.BaseTextAnimator;

/**
 * Brings a new text in by fading its characters in one after another, each over CHAR_DURATION
 * ms and each starting CHAR_STEP ms after the one before, in the lines the view lays them out in.
 */
public class FadeTextAnimator extends BaseTextAnimator {
    private static final long CHAR_DURATION = 400;
    private static final long CHAR_STEP = 40;

    private ValueAnimator animator;
    private long duration;

    @Override
    public void splitText(CharSequence text) {
        // The last character starts (n-1)*CHAR_STEP ms in and then needs CHAR_DURATION ms; e.g. 5
        // characters give 400 + 40*4 = 560 ms. An empty text still gets 400 ms because of the
        // max(0, ...).
        duration = CHAR_DURATION + CHAR_STEP * Math.max(0, text.length() - 1);
    }

    @Override
    public void startAnimation(CharSequence text) {
        // Cancels any earlier run so that only one animator writes progress. On Android, cancel
        // also delivers onAnimationEnd, so a cancelled run reports finished as well.
        if (animator != null) {
            animator.cancel();
        }
        animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setInterpolator(new LinearInterpolator());
        animator.setDuration(duration);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                setProgress((float) animation.getAnimatedValue());
            }
        });
        animator.addListener(new AnimatorEndListener() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // listener is optional; the finished callback only fires when one has been set.
                if (listener != null) {
                    listener.onAnimationFinished(textView);
                }
            }
        });
        animator.start();
    }

    @Override
    public void reset() {
        if (animator != null) {
            animator.cancel();
        }
        // With progress at 1, onDraw takes the full-alpha branch for every character, so a reset
        // shows the whole text at once.
        progress = 1f;
    }

    @Override
    public void onDraw(Canvas canvas) {
        Layout layout = textView.getLayout();
        if (layout == null) {
            return;
        }
        // Converts progress back to elapsed ms. Character i's alpha is (time - 40i)/400; e.g. at
        // progress 0.5 of 560 ms, time is 280, so char 0 gets 0.7 and char 4 gets 0.3.
        float time = progress * duration;
        // Clamped to both texts so that offsets passed to the layout never run past what it laid
        // out.
        int length = Math.min(newText.length(), layout.getText().length());
        for (int i = 0; i < length; i++) {
            float alpha = progress >= 1f ? 1f : (time - i * CHAR_STEP) / CHAR_DURATION;
            // Characters whose start time has not been reached are skipped, not drawn transparent.
            if (alpha <= 0f) {
                continue;
            }
            int line = layout.getLineForOffset(i);
            // Layout positions are relative to the text area, so the view's total padding is added
            // to place each glyph inside the view.
            float x = textView.getTotalPaddingLeft() + layout.getPrimaryHorizontal(i);
            float y = textView.getTotalPaddingTop() + layout.getLineBaseline(line);
            // Alpha above 1 is capped because a character whose fade is over keeps a growing (time
            // - start) value.
            paint.setAlpha((int) (255 * Math.min(1f, alpha)));
            canvas.drawText(newText, i, i + 1, x, y, paint);
        }
    }
}
