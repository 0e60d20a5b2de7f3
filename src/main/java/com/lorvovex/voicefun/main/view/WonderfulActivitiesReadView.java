/*
 * Keeps an unread flag in app preferences and shows the red dot while the flag is set. The flag's
 * key is built from this class's name. onVersionChanged raises the flag whenever the version moves
 * to a different, non-null value.
 */
package com.lorvovex.voicefun.main.view;

import android.content.Context;
import android.util.AttributeSet;

import com.lorvovex.voicefun.common.views.RefreshReadView;

import app.util2.AppPrefs;

/**
 * Red dot on the wonderful activities entry. It shows once a new version of the activity
 * entrance resource has arrived.
 */
public class WonderfulActivitiesReadView extends RefreshReadView {
    private static final String UNREAD_KEY = WonderfulActivitiesReadView.class.getName() + "_unread";

    public WonderfulActivitiesReadView(Context context) {
        super(context);
    }

    public WonderfulActivitiesReadView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public static void onVersionChanged(String lastVersion, String newVersion) {
        // A null new version never raises the flag, but a first version that arrives after a null
        // last version does.
        if (newVersion != null && !newVersion.equals(lastVersion)) {
            // The flag is written before refreshAll runs, so isUnread already returns true during
            // the refresh.
            AppPrefs.getInstance().putBoolean(UNREAD_KEY, true);
            refreshAll(WonderfulActivitiesReadView.class);
        }
    }

    @Override
    protected boolean isUnread() {
        return AppPrefs.getInstance().getBooleanOrDefault(UNREAD_KEY, false);
    }
}
