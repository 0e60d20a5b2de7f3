/*
 * The read state is a per-day boolean in AppPrefs whose key joins today's date string with the
 * class name. Each new day looks up a fresh key that starts unset, so the dot shows again.
 * clearRedDot writes today's key and refreshes every attached dot.
 */
package com.lorvovex.voicefun.main.view;

import android.content.Context;
import android.util.AttributeSet;

import com.lorvovex.voicefun.common.views.RefreshReadView;

import app.util2.AppPrefs;
import app.util2.TimeUtils;

/**
 * Red dot on the grand ceremony (red timer) entry: shown until the user has opened it today, so
 * it comes back the next day.
 */
public class GrandCeremonyRedView extends RefreshReadView {
    private static final String redKeyPrefix = GrandCeremonyRedView.class.getName();

    public GrandCeremonyRedView(Context context) {
        super(context);
    }

    public GrandCeremonyRedView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Records that the page was opened today and refreshes every attached dot.
     */
    public static void clearRedDot() {
        AppPrefs.getInstance().putBoolean(TimeUtils.getToday() + redKeyPrefix, true);
        refreshAll(GrandCeremonyRedView.class);
    }

    @Override
    protected boolean isUnread() {
        return !AppPrefs.getInstance().getBooleanOrDefault(TimeUtils.getToday() + redKeyPrefix, false);
    }
}
