/*
 * A text view that hands its text animation and its drawing to a fade animator. Each constructor
 * chains to the three-argument one, which runs the view's own setup and then applies the game font
 * before the animator is initialised. Setting text, drawing, the listener and progress all forward
 * to that animator.
 */
package com.lorvovex.voicefun.userCenter.view.font.fade;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;

import com.lorvovex.voicefun.userCenter.view.font.base.HTextView;

import animation.AnimationListener;
import fading.FadeTextAnimator;
import app.font.FontType;
import app.font.TypefaceHelper;

public class FadeTextView extends HTextView {

    private FadeTextAnimator animator;

    private void initAnimator(AttributeSet attrs, int defStyleAttr) {
        animator = new FadeTextAnimator();
        // The font is applied before init, so init sees the view with the game font already in
        // place.
        TypefaceHelper.applyFont(this, FontType.GameFont);
        animator.init(this, attrs, defStyleAttr);

    }

    public FadeTextView(Context context) {
        this(context, null);
    }

    public FadeTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FadeTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAnimator(attrs, defStyleAttr);
    }

    @Override
    public void animateText(CharSequence c) {
        animator.setText(c);
    }

    @Override
    public void onDraw(Canvas canvas) {
        // super.onDraw is not called, so the only thing on screen is what the animator draws.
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
