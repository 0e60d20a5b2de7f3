package com.lorvovex.voicefun.lantaren.view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;

import com.lorvovex.voicefun.common.views.BaseReadView;
import com.lorvovex.voicefun.shop.activity.RollMachineActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import app.activity.ActivityStack;
import app.util2.AppPrefs;

/**
 * Red dot on the egg machine's entries. It shows once a new version of the egg machine resource
 * has arrived and stays until the egg machine is opened.
 */
public class EggmachineView extends BaseReadView {
    private static final String UNREAD_KEY = EggmachineView.class.getName() + "_unread";

    public EggmachineView(Context context) {
        super(context);
    }

    public EggmachineView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public static class RefreshEvent {
        private RefreshEvent() {
        }
    }

    /**
     * A version different from the last one marks the egg machine as new.
     */
    public static void onVersionChanged(String lastVersion, String newVersion) {
        if (newVersion != null && !newVersion.equals(lastVersion)) {
            AppPrefs.getInstance().putBoolean(UNREAD_KEY, true);
            EventBus.getDefault().post(new RefreshEvent());
        }
    }

    /**
     * Opens the egg machine over the current screen and clears the dot everywhere.
     */
    public static void showEggMachine() {
        AppPrefs.getInstance().putBoolean(UNREAD_KEY, false);
        EventBus.getDefault().post(new RefreshEvent());
        Activity activity = ActivityStack.getInstance().getCurrentActivity();
        if (activity != null) {
            activity.startActivity(new Intent(activity, RollMachineActivity.class));
        }
    }

    @Override
    public void initView() {
        updateVisibility();
    }

    public void updateVisibility() {
        if (AppPrefs.getInstance().getBooleanOrDefault(UNREAD_KEY, false)) {
            show();
        } else {
            hide();
        }
    }

    /**
     * Hides this dot (the one on the menu button) once the menu has been opened; the dots inside
     * the menu stay until the egg machine is opened.
     */
    public void dismissSecondLevel() {
        hide();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(RefreshEvent event) {
        updateVisibility();
    }
}
