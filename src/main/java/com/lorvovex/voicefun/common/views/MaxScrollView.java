/*
 * A ScrollView that caps its measured height at 100 dp. onMeasure replaces the parent's height
 * spec with an AT_MOST spec of that size, so taller content scrolls. Each constructor finds the
 * hosting Activity once by unwrapping ContextWrapper chains.
 */
package com.lorvovex.voicefun.common.views;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.widget.ScrollView;

import app.util2.DensityUtils;

public class MaxScrollView extends ScrollView {
    private Context activity;

    public MaxScrollView(Context context) {
        super(context);
        bindActivity(context);
    }

    public MaxScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        bindActivity(context);
    }

    public MaxScrollView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        bindActivity(context);
    }


    private void bindActivity(Context context) {
        this.activity = findActivity(context);
    }

    private static Activity findActivity(Context cont) {
        if (cont == null) {
            return null;
        } else if (cont instanceof Activity) {
            return (Activity) cont;
        } else if (cont instanceof ContextWrapper) {
            // Recurses through wrappers such as themed contexts until it reaches an Activity, and
            // returns null when the chain ends without one.
            return findActivity(((ContextWrapper) cont).getBaseContext());
        }
        return null;
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // If no Activity was found, the cast call below throws, the exception is printed, and the
        // parent's original height spec is used unchanged.
        try {
            DisplayMetrics dm = new DisplayMetrics();
            ((Activity) this.activity).getWindowManager().getDefaultDisplay().getMetrics(dm);
            int maxHeight = DensityUtils.dp2px(100.0F);
            // This replaces the parent's spec rather than combining with it: even an EXACTLY 500
            // px spec from the parent becomes AT_MOST maxHeight.
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(maxHeight, MeasureSpec.AT_MOST);
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
