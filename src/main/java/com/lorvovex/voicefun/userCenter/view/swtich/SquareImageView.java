/*
 * Lets the normal measure run, then sets both dimensions to the measured height, ignoring the
 * width it was offered.
 */
package com.lorvovex.voicefun.userCenter.view.swtich;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * Image view that is always as wide as it is tall: its width follows its measured height (the
 * round knob of a switch).
 */
public class SquareImageView extends AppCompatImageView {

    public SquareImageView(Context context) {
        super(context);
    }

    public SquareImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int size = getMeasuredHeight();
        // For example, a measured height of 40px with a 120px width spec gives 40 x 40.
        setMeasuredDimension(size, size);
    }
}
