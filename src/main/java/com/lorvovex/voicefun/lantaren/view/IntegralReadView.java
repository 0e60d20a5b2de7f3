/*
 * A single AppPrefs flag, shared by all instances, holds the dot: onVersionChanged sets it and
 * markRead clears it. Both call refreshAll so attached dots redraw from isUnread.
 */
package com.lorvovex.voicefun.lantaren.view;

import android.content.Context;
import android.util.AttributeSet;

import com.lorvovex.voicefun.common.views.RefreshReadView;

import app.util2.AppPrefs;

/**
 * Red dot on the integral shop entry of the lucky house. It shows once a new version of the
 * lucky house resource has arrived and stays until the shop is opened.
 */
public class IntegralReadView extends RefreshReadView {
    private static final String UNREAD_KEY = IntegralReadView.class.getName() + "_unread";

    public IntegralReadView(Context context) {
        super(context);
    }

    public IntegralReadView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public static void onVersionChanged(String lastVersion, String newVersion) {
        // A null new version, or one equal to the last, leaves the flag untouched, so a repeated
        // report does not bring a cleared dot back.
        if (newVersion != null && !newVersion.equals(lastVersion)) {
            AppPrefs.getInstance().putBoolean(UNREAD_KEY, true);
            refreshAll(IntegralReadView.class);
        }
    }

    public static void markRead() {
        AppPrefs.getInstance().putBoolean(UNREAD_KEY, false);
        refreshAll(IntegralReadView.class);
    }

    @Override
    protected boolean isUnread() {
        return AppPrefs.getInstance().getBooleanOrDefault(UNREAD_KEY, false);
    }
}
