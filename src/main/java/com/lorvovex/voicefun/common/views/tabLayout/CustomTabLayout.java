/*
 * Thin subclass of the material TabLayout that adds no state or drawing of its own, only another
 * name for the selected tab index.
 */
package com.lorvovex.voicefun.common.views.tabLayout;

import android.content.Context;
import android.util.AttributeSet;

import com.google.android.material.tabs.TabLayout;

/**
 * The app's tab strip: a material TabLayout that also answers which tab is current.
 */
public class CustomTabLayout extends TabLayout {

    public CustomTabLayout(Context context) {
        super(context);
    }

    /**
     * Used when the view is inflated from a layout file; the attributes go straight to TabLayout.
     */
    public CustomTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomTabLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Index of the selected tab, or -1 while no tab is selected.
     */
    public int getCurrentPosition() {
        return getSelectedTabPosition();
    }
}
