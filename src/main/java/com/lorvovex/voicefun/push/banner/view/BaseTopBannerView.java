/*
 * Defines the contract for a banner view shown at the top of the screen. It is a FrameLayout whose
 * concrete subclasses take a BannerItem, can be dismissed, and report their play time.
 */
package com.lorvovex.voicefun.push.banner.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import banner.BannerItem;

public abstract class BaseTopBannerView extends FrameLayout {
    public BaseTopBannerView(@NonNull Context context) {
        super(context);
    }

    public BaseTopBannerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public BaseTopBannerView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public BaseTopBannerView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    /**
     * Takes one BannerItem to display and reports the outcome as a boolean. Each subclass defines
     * when it returns true.
     */
    public abstract boolean handleMessage(BannerItem bannerItem);

    public abstract void dismissBanner(boolean removeNow);
    public abstract long getPlayTime();
}
