/*
 * Before each measure, resizes every compound drawable to the text's line height, scaling its
 * width to keep the intrinsic aspect ratio, then lets the text view measure with those bounds.
 */
package com.lorvovex.voicefun.lantaren.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * Text view whose compound drawables (the dot or icon beside an active time, a subtitle icon)
 * are drawn as tall as one line of its text, keeping their aspect ratio, whatever their
 * intrinsic size.
 */
public class TextViewDrawable extends AppCompatTextView {

    public TextViewDrawable(Context context) {
        super(context);
    }

    public TextViewDrawable(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        Drawable[] drawables = getCompoundDrawables();
        int size = getLineHeight();
        boolean changed = false;
        for (Drawable drawable : drawables) {
            // Drawables without an intrinsic height keep their own bounds, since no ratio can be
            // worked out.
            if (drawable == null || drawable.getIntrinsicHeight() <= 0) {
                continue;
            }
            // For example, a 48x24 icon with a line height of 30 gets bounds of 60x30; a drawable
            // with no intrinsic width becomes a square of the line height.
            int width = drawable.getIntrinsicWidth() > 0
                    ? Math.round(size * drawable.getIntrinsicWidth() / (float) drawable.getIntrinsicHeight()) : size;
            if (drawable.getBounds().width() != width || drawable.getBounds().height() != size) {
                drawable.setBounds(0, 0, width, size);
                changed = true;
            }
        }
        if (changed) {
            // The drawables are set again only when a bound changed, so the text view takes the
            // new sizes into its layout without being reset on every measure.
            setCompoundDrawables(drawables[0], drawables[1], drawables[2], drawables[3]);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
