/*
 * Paints its text through a horizontal linear gradient shader on its own paint, rebuilt whenever
 * the view's size changes.
 */
package com.lorvovex.voicefun.userCenter.view.giftDetail;

import android.content.Context;
import android.graphics.LinearGradient;
import android.graphics.Shader;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * Text painted with a light-to-deep green gradient from left to right (a gift biography entry
 * already reached).
 */
public class GradientGreenTextView extends AppCompatTextView {
    private static final int START_COLOR = 0xFF6DEB8F;
    private static final int END_COLOR = 0xFF00B51C;

    public GradientGreenTextView(Context context) {
        super(context);
    }

    public GradientGreenTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // The gradient spans x = 0 to the new width, which is why it is rebuilt on resize. At w =
        // 200, START_COLOR sits at 0 and END_COLOR at 200, and CLAMP holds each end colour beyond.
        getPaint().setShader(new LinearGradient(0, 0, w, 0, START_COLOR, END_COLOR, Shader.TileMode.CLAMP));
    }
}
