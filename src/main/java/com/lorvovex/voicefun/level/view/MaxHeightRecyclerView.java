/*
 * Caps a RecyclerView's height by rewriting the height measure spec before the normal measurement.
 * The cap comes from android:maxHeight, or half the display height when it is missing or zero.
 */
package com.lorvovex.voicefun.level.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

/**
 * List that grows with its items up to a maximum height and scrolls beyond it. The maximum is
 * android:maxHeight, or half the screen height when that is not set.
 */
public class MaxHeightRecyclerView extends RecyclerView {
    private int maxHeight;

    public MaxHeightRecyclerView(Context context) {
        this(context, null);
    }

    public MaxHeightRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, new int[]{android.R.attr.maxHeight});
        // The attribute is read as a pixel size; when it is absent the default 0 triggers the
        // fallback below.
        maxHeight = a.getDimensionPixelSize(0, 0);
        a.recycle();
        if (maxHeight <= 0) {
            // On a display 2400 px tall the fallback cap is 1200 px.
            maxHeight = context.getResources().getDisplayMetrics().heightPixels / 2;
        }
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        int size = MeasureSpec.getSize(heightSpec);
        // An unbounded spec, or a bound above the cap, becomes AT_MOST maxHeight: a parent
        // allowing 1500 px with a cap of 1200 px yields AT_MOST 1200, so the list measures up to
        // 1200 px and scrolls beyond that. A smaller bound passes through unchanged.
        if (MeasureSpec.getMode(heightSpec) == MeasureSpec.UNSPECIFIED || size > maxHeight) {
            heightSpec = MeasureSpec.makeMeasureSpec(maxHeight, MeasureSpec.AT_MOST);
        }
        super.onMeasure(widthSpec, heightSpec);
    }
}
