/*
 * Abstract text view that leaves to its subclasses how a text change is animated, how listeners
 * hear about it and how a progress value is drawn. The base class only chains its constructors
 * down to the three-argument one with a default style of 0.
 */
package com.lorvovex.voicefun.userCenter.view.font.base;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import animation.AnimationListener;

/**
 * Base of the text views that animate a change of text (fade, fall): a subclass hands the new
 * text to its animator, which draws the frames as the progress runs from 0 to 1.
 */
public abstract class HTextView extends AppCompatTextView {

    public HTextView(Context context) {
        this(context, null);
    }

    public HTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public abstract void animateText(CharSequence text);

    public abstract void setAnimationListener(AnimationListener listener);

    /**
     * The animation position that the subclass draws from.
     */
    public abstract void setProgress(float progress);
}
