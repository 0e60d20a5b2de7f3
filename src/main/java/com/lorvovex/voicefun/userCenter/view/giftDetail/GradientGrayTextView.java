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
 * Text painted with a light-to-dark gray gradient from left to right (a gift biography entry
 * not yet reached).
 */
public class GradientGrayTextView extends AppCompatTextView {
    private static final int START_COLOR = 0xFFD2D2D2;
    private static final int END_COLOR = 0xFF9A9A9A;

    public GradientGrayTextView(Context context) {
        super(context);
    }

    public GradientGrayTextView(Context context, AttributeSet attrs) {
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
