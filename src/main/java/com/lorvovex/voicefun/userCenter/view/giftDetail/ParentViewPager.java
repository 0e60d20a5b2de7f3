/*
 * A ViewPager that gives up intercepting touches that fall inside a fixed rectangle, so that
 * children there receive them. The rectangle's edges are dp values converted to pixels once, when
 * the class loads. They are measured from this view's own top-left corner. Touches outside the
 * rectangle use the normal ViewPager intercept logic.
 */
package com.lorvovex.voicefun.userCenter.view.giftDetail;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

import app.util2.DensityUtils;
import app.util2.LogUtil;

public class ParentViewPager extends ViewPager {
    private static final String LOG_TAG = "ParentViewPager__";
    /**
     * These bounds are fixed and do not follow this view's measured size.
     */
    private static final int TOP = DensityUtils.dpToPx(193);
    private static final int LEFT = DensityUtils.dpToPx(42);
    private static final int RIGHT = DensityUtils.dpToPx(279);
    private static final int BOTTOM = DensityUtils.dpToPx(401);

    public ParentViewPager(Context context) {
        super(context);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {

        LogUtil.debug(LOG_TAG, "(x,y):(" + ev.getX() + "," + ev.getY() + ")");
        // Touches inside this region are left to the child views
        if (ev.getX() > LEFT
                && ev.getX() < RIGHT
                && ev.getY() > TOP
                && ev.getY() < BOTTOM
        ) {
            return false;
        } else {
            return super.onInterceptTouchEvent(ev);
        }

    }

    public ParentViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);

        // Only this constructor logs the bounds. The one-argument constructor does not.
        LogUtil.debug(LOG_TAG, "(LEFT,TOP):(" + LEFT + "," + TOP + ")");

        LogUtil.debug(LOG_TAG, "(RIGHT,BOTTOM):(" + RIGHT + "," + BOTTOM + ")");
    }
}
