/*
 * Unread marker that stays unread until one stored boolean flag is set. markReadAndNotify sets the
 * flag and asks every PersonalityReadView to refresh, and isUnread reads it back, treating a
 * missing flag as unread.
 */
package com.lorvovex.voicefun.lantaren.view;

import android.content.Context;
import android.util.AttributeSet;

import com.lorvovex.voicefun.common.views.RefreshReadView;

import app.util2.AppPrefs;

/**
 * Red dot on the personal dress-up entry: shown until the user has visited the shop once.
 */
public class PersonalityReadView extends RefreshReadView {
    /**
     * The class name makes the preference key unique to this marker.
     */
    private static final String READ_KEY = PersonalityReadView.class.getName() + "_read";

    public PersonalityReadView(Context context) {
        super(context);
    }

    public PersonalityReadView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public static void markReadAndNotify() {
        AppPrefs.getInstance().putBoolean(READ_KEY, true);
        refreshAll(PersonalityReadView.class);
    }

    @Override
    protected boolean isUnread() {
        return !AppPrefs.getInstance().getBooleanOrDefault(READ_KEY, false);
    }
}
