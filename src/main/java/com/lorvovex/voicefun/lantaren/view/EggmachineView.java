/*
 * One AppPrefs flag, shared by every instance, decides the dot. onVersionChanged sets it and
 * showEggMachine clears it, and each change calls refreshAll so attached dots redraw from
 * isUnread. updateVisibility and dismissSecondLevel act on this instance only and never write the
 * flag.
 */
package com.lorvovex.voicefun.lantaren.view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;

import com.lorvovex.voicefun.common.views.RefreshReadView;
import com.lorvovex.voicefun.shop.activity.RollMachineActivity;

import app.activity.ActivityStack;
import app.util2.AppPrefs;

/**
 * Red dot on the egg machine's entries. It shows once a new version of the egg machine resource
 * has arrived and stays until the egg machine is opened.
 */
public class EggmachineView extends RefreshReadView {
    private static final String UNREAD_KEY = EggmachineView.class.getName() + "_unread";

    public EggmachineView(Context context) {
        super(context);
    }

    public EggmachineView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * A version different from the last one marks the egg machine as new.
     */
    public static void onVersionChanged(String lastVersion, String newVersion) {
        // A null new version never sets the flag. Equal versions leave it as it is, so a repeated
        // report does not bring a cleared dot back.
        if (newVersion != null && !newVersion.equals(lastVersion)) {
            AppPrefs.getInstance().putBoolean(UNREAD_KEY, true);
            refreshAll(EggmachineView.class);
        }
    }

    /**
     * Opens the egg machine over the current screen and clears the dot everywhere.
     */
    public static void showEggMachine() {
        AppPrefs.getInstance().putBoolean(UNREAD_KEY, false);
        refreshAll(EggmachineView.class);
        // With no current activity the dot is still cleared, but nothing opens.
        Activity activity = ActivityStack.getInstance().getCurrentActivity();
        if (activity != null) {
            activity.startActivity(new Intent(activity, RollMachineActivity.class));
        }
    }

    @Override
    protected boolean isUnread() {
        return AppPrefs.getInstance().getBooleanOrDefault(UNREAD_KEY, false);
    }

    public void updateVisibility() {
        refreshRedDot();
    }

    /**
     * Hides this dot (the one on the menu button) once the menu has been opened; the dots inside
     * the menu stay until the egg machine is opened.
     */
    public void dismissSecondLevel() {
        hide();
    }
}
