/*
 * init must be called before any other method, since it sets textView and paint, which setText,
 * setProgress and measure dereference. Subclasses supply splitText, startAnimation, reset and
 * onDraw; draw only forwards to onDraw.
 */
package effects;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.TextPaint;
import android.util.AttributeSet;

import com.lorvovex.voicefun.userCenter.view.font.base.HTextView;

import java.util.ArrayList;
import java.util.List;

import animation.AnimationListener;

/**
 * Base of the animators of an HTextView. setText keeps the old text, measures the new one with
 * the view's paint, then lets the subclass split it and start its animation; the subclass draws
 * each frame for the current progress (0 to 1) and tells the listener when it is done.
 */
public abstract class BaseTextAnimator {
    protected HTextView textView;
    protected AnimationListener listener;
    protected TextPaint paint;
    protected float textSize;
    /**
     * Starts at 1 so drawing before any setText shows the text fully in place.
     */
    protected float progress = 1f;
    protected CharSequence newText = "";
    protected CharSequence oldText = "";
    /**
     * Entry i is the width of newText's character i, measured alone, so kerning between neighbours
     * is not counted.
     */
    protected final List<Float> charWidths = new ArrayList<>();

    public void init(HTextView view, AttributeSet attrs, int defStyle) {
        textView = view;
        paint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        newText = view.getText() == null ? "" : view.getText();
        oldText = "";
        measure();
    }

    public void setText(CharSequence text) {
        CharSequence value = text == null ? "" : text;
        textView.setText(value);
        // The old text is saved before newText is replaced, and measure runs after, so the widths
        // match the new text when splitText and startAnimation run.
        oldText = newText;
        newText = value;
        measure();
        splitText(value);
        startAnimation(value);
    }

    public void setProgress(float progress) {
        this.progress = progress;
        // invalidate asks the view to redraw with the new progress.
        textView.invalidate();
    }

    public void setAnimationListener(AnimationListener listener) {
        this.listener = listener;
    }

    public void draw(Canvas canvas) {
        onDraw(canvas);
    }

    private void measure() {
        textSize = textView.getTextSize();
        paint.setTextSize(textSize);
        paint.setColor(textView.getCurrentTextColor());
        paint.setTypeface(textView.getTypeface());
        charWidths.clear();
        for (int i = 0; i < newText.length(); i++) {
            charWidths.add(paint.measureText(String.valueOf(newText.charAt(i))));
        }
    }

    public abstract void splitText(CharSequence text);

    public abstract void startAnimation(CharSequence text);

    public abstract void reset();

    public abstract void onDraw(Canvas canvas);
}
