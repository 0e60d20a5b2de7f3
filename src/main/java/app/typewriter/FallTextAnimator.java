/*
 * Animates new text in an HTextView by fading in and growing each character in turn, left to
 * right, with the delay restarting on each wrapped line. A ValueAnimator moves progress from 0 to
 * 1 over a duration that grows with text length. Each update stores progress and invalidates the
 * view, and onDraw works out each character's alpha and size from it. The end listener notifies
 * any registered listener.
 */
package app.typewriter;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.OvershootInterpolator;

import com.lorvovex.voicefun.R;
import com.lorvovex.voicefun.userCenter.view.font.base.HTextView;

import java.util.ArrayList;
import java.util.List;

import android.animation.AnimatorListenerAdapter;
import effects.BaseTextAnimator;
import effects.TextPiece;
import effects.TextSplitter;
import app.util2.AppUtils;
import app.util2.DensityUtils;

public class FallTextAnimator extends BaseTextAnimator {

    private List<TextPiece> pieces = new ArrayList<>();

    private ValueAnimator animator;
    /**
     * Each later character in a line starts baseDuration / charStep ms after the one before, 20 ms
     * with these defaults.
     */
    public float charStep = 30;
    public float baseDuration = 600;
    public long duration;
    public OvershootInterpolator overshoot = new OvershootInterpolator();
    private int viewWidth;
    /**
     * Extra vertical gap between wrapped lines, 4dp converted to pixels once when the class loads.
     */
    private static final int gapPx = DensityUtils.dp2px(4.0F);

    @Override
    public void init(HTextView view, AttributeSet attrs, int defStyle) {
        super.init(view, attrs, defStyle);

        animator = new ValueAnimator();
        animator.setInterpolator(new AccelerateDecelerateInterpolator());
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                if (listener != null) {
                    listener.onAnimationFinished(textView);
                }
            }
        });

        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                progress = (float) animation.getAnimatedValue();
                textView.invalidate();
            }
        });

        int nlen = newText.length();
        nlen = nlen <= 0 ? 1 : nlen;
        // Gives the last character a full baseDuration after its delayed start: 5 characters take
        // 600 + 20 * 4 = 680 ms; empty text counts as one character.
        duration = (long) (baseDuration + baseDuration / charStep * (nlen - 1));
    }

    @Override
    public void setText(final CharSequence text) {
        textView.getPaint().setTextSize(textView.getTextSize());
        // The base setText runs later on the view's UI thread, after the paint size has been
        // synced above.
        textView.post(new Runnable() {
            @Override
            public void run() {
                FallTextAnimator.super.setText(text);
            }
        });
    }

    @Override
    public void splitText(CharSequence text) {
        pieces.clear();
        pieces.addAll(TextSplitter.split(oldText, newText));
        Rect textBounds = new Rect();
        paint.getTextBounds(newText.toString(), 0, newText.length(), textBounds);
        paint.setShadowLayer(15f, 5f, 5f, AppUtils.getColor2(R.color.c_bt_main_color));
    }

    @Override
    public void startAnimation(CharSequence text) {
        int nlen = newText.length();
        nlen = nlen <= 0 ? 1 : nlen;
        duration = (long) (baseDuration + baseDuration / charStep * (nlen - 1));
        // Cancelling first makes a new text restart from progress 0 rather than continue the
        // previous run.
        animator.cancel();
        animator.setFloatValues(0.0f, 1.0f);
        animator.setDuration(duration);
        animator.start();
    }

    @Override
    public void reset() {

    }

    @Override
    public void onDraw(Canvas canvas) {
        // The first draw only records the width and draws nothing; while the width reads 0, every
        // draw is skipped this way.
        if (viewWidth == 0) {
            viewWidth = textView.getWidth();
            return;
        }
        float startX = textView.getLayout().getLineLeft(0);
        float baseline = textView.getBaseline();
        float startY = baseline;
        int lineStartIndex = 0;

        // The bound covers the longer text, but the check below stops at the end of newText, so
        // only new characters are drawn.
        int progressIndex = Math.max(newText.length(), oldText.length());
        for (int i = 0; i < progressIndex; i++) {
            if (i >= newText.length()) {
                break;
            }
            float charWidth = charWidths.get(i);

            // wrap to the next line when the character would overflow the view width
            if (startX + charWidth >= viewWidth) {
                // Each wrap moves down by baseline plus the gap, and resetting lineStartIndex
                // makes the next line's first character start with no delay.
                startY += gapPx + baseline;
                startX = textView.getLayout().getLineLeft(0);
                lineStartIndex = i;
            }
            // Alpha ramps from 0 to 255 over baseDuration after each character's start; with 5
            // characters (680 ms) at progress 0.5, elapsed is 340 ms and character 2 starts at 40
            // ms, so alpha is 255 / 600 * 300 = 127.
            int alphaColor = (int) (255f / baseDuration * (duration * progress - baseDuration * (i - lineStartIndex) / charStep));
            if (alphaColor > 255) {
                alphaColor = 255;
            }
            if (alphaColor < 0) {
                alphaColor = 0;
            }
            // Size follows the same ramp from 0 to textSize, and the clamps hold characters that
            // have not started at 0 and finished ones at full size.
            float textSizeF = 1f * textSize / baseDuration * (duration * progress - baseDuration * (i - lineStartIndex) / charStep);
            if (textSizeF > textSize) {
                textSizeF = textSize;
            }
            if (textSizeF < 0) {
                textSizeF = 0;
            }
            paint.setAlpha(alphaColor);
            paint.setTextSize(textSizeF);
            // Draws one character per call so each can have its own alpha and size; startX then
            // advances by the full-size width, not the shrunken one.
            canvas.drawText(newText.charAt(i) + "", 0, 1, startX, startY, paint);
            startX += charWidth;
        }
    }

}
