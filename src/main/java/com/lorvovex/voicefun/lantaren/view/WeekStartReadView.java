/*
 * Decides whether the red dot on the week star entry shows. It keys a boolean in AppPrefs by the
 * current year and week of year. clearRedDot stores true under this week's key and refreshes every
 * instance. isUnread is true while the key is missing, so a new week's key starts unread.
 */
package com.lorvovex.voicefun.lantaren.view;

import android.content.Context;
import android.util.AttributeSet;

import com.lorvovex.voicefun.common.views.RefreshReadView;

import java.util.Calendar;

import app.util2.AppPrefs;

/**
 * Red dot on the week star entry: shown until the week star page has been opened this week, so
 * it comes back each new week.
 */
public class WeekStartReadView extends RefreshReadView {
    private static final String redKeyPrefix = WeekStartReadView.class.getName();

    public WeekStartReadView(Context context) {
        super(context);
    }

    public WeekStartReadView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    private static String weekKey() {
        Calendar calendar = Calendar.getInstance();
        // In week 23 of year Y the key is "YW23" followed by the class name, so each week gets its
        // own entry.
        return calendar.get(Calendar.YEAR) + "W" + calendar.get(Calendar.WEEK_OF_YEAR) + redKeyPrefix;
    }

    public static void clearRedDot() {
        AppPrefs.getInstance().putBoolean(weekKey(), true);
        // Stores first and refreshes second, so the views that redraw already read the new value.
        refreshAll(WeekStartReadView.class);
    }

    @Override
    protected boolean isUnread() {
        // A key never written defaults to false, which counts as unread.
        return !AppPrefs.getInstance().getBooleanOrDefault(weekKey(), false);
    }
}
