/*
 * The dot state is a boolean in AppPrefs stored under a key made of today's date string plus the
 * class name. Each day reads a new key, which stays false until postRefresh writes it.
 */
package com.lorvovex.voicefun.lantaren.view;

import android.content.Context;
import android.util.AttributeSet;

import com.lorvovex.voicefun.common.views.RefreshReadView;

import app.util2.AppPrefs;
import app.util2.TimeUtils;

/**
 * Red dot on the daily sign-in entry: shown until the user has signed in today, so it comes
 * back the next day.
 */
public class DailySignatureReadView extends RefreshReadView {
    private static final String redKeyPrefix = DailySignatureReadView.class.getName();

    public DailySignatureReadView(Context context) {
        super(context);
    }

    public DailySignatureReadView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Records today's sign-in and refreshes every attached dot.
     */
    public static void postRefresh() {
        AppPrefs.getInstance().putBoolean(TimeUtils.getToday() + redKeyPrefix, true);
        refreshAll(DailySignatureReadView.class);
    }

    @Override
    protected boolean isUnread() {
        // A missing key counts as not signed in, so the dot shows on a fresh day.
        return !AppPrefs.getInstance().getBooleanOrDefault(TimeUtils.getToday() + redKeyPrefix, false);
    }
}
