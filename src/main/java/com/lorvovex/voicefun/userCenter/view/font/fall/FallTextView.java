/*
 * A text view whose text animation and drawing are done by a falling-text animator. Every
 * constructor ends in the three-argument one, which sets the game font and then initialises the
 * animator with this view and its attributes. Text, drawing, listener and progress calls are
 * passed straight to the animator.
 */
package com.lorvovex.voicefun.userCenter.view.font.fall;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;

import com.lorvovex.voicefun.userCenter.view.font.base.HTextView;

import animation.AnimationListener;
import app.typewriter.FallTextAnimator;
import app.font.FontType;
import app.font.TypefaceHelper;

public class FallTextView extends HTextView {

    private FallTextAnimator animator;

    private void initAnimator(AttributeSet attrs, int defStyleAttr) {
        animator = new FallTextAnimator();
        // The font goes on before animator.init, so the animator is set up against the final
        // typeface.
        TypefaceHelper.applyFont(this, FontType.GameFont);

        animator.init(this, attrs, defStyleAttr);
    }

    public FallTextView(Context context) {
        this(context, null);
    }

    public FallTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FallTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAnimator(attrs, defStyleAttr);
    }

    @Override
    public void animateText(CharSequence c) {
        animator.setText(c);
    }

    @Override
    public void onDraw(Canvas canvas) {
        // Drawing is left to the animator alone, since the parent's onDraw is skipped.
        animator.draw(canvas);
    }

    @Override
    public void setAnimationListener(AnimationListener listener) {
        animator.setAnimationListener(listener);
    }

    @Override
    public void setProgress(float progress) {
        animator.setProgress(progress);
    }
}
