package com.lorvovex.voicefun.main.view;

import android.content.Context;
import android.util.AttributeSet;

import com.lorvovex.voicefun.common.views.BaseReadView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import app.util2.AppPrefs;

/**
 * Red dot on the wonderful activities entry. It shows once a new version of the activity
 * entrance resource has arrived.
 */
public class WonderfulActivitiesReadView extends BaseReadView {
    private static final String UNREAD_KEY = WonderfulActivitiesReadView.class.getName() + "_unread";

    public WonderfulActivitiesReadView(Context context) {
        super(context);
    }

    public WonderfulActivitiesReadView(Context context, AttributeSet attrs) {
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
