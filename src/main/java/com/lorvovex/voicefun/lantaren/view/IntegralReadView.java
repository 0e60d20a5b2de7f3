package com.lorvovex.voicefun.lantaren.view;

import android.content.Context;
import android.util.AttributeSet;

import com.lorvovex.voicefun.common.views.BaseReadView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import app.util2.AppPrefs;

/**
 * Red dot on the integral shop entry of the lucky house. It shows once a new version of the
 * lucky house resource has arrived and stays until the shop is opened.
 */
public class IntegralReadView extends BaseReadView {
    private static final String UNREAD_KEY = IntegralReadView.class.getName() + "_unread";

    public IntegralReadView(Context context) {
        super(context);
    }

    public IntegralReadView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public static class RefreshEvent {
        private RefreshEvent() {
        }
    }

    public static void onVersionChanged(String lastVersion, String newVersion) {
        if (newVersion != null && !newVersion.equals(lastVersion)) {
            AppPrefs.getInstance().putBoolean(UNREAD_KEY, true);
            EventBus.getDefault().post(new RefreshEvent());
        }
    }

    public static void markRead() {
        AppPrefs.getInstance().putBoolean(UNREAD_KEY, false);
        EventBus.getDefault().post(new RefreshEvent());
    }

    @Override
    public void initView() {
        refreshRedDot();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(RefreshEvent event) {
        refreshRedDot();
    }

    private void refreshRedDot() {
        if (AppPrefs.getInstance().getBooleanOrDefault(UNREAD_KEY, false)) {
            show();
        } else {
            hide();
        }
    }
}
