package com.lorvovex.voicefun.lantaren.view;

import android.content.Context;
import android.util.AttributeSet;

import com.lorvovex.voicefun.common.views.BaseReadView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import app.util2.AppPrefs;

/**
 * Red dot on the personal dress-up entry: shown until the user has visited the shop once.
 */
public class PersonalityReadView extends BaseReadView {
    private static final String READ_KEY = PersonalityReadView.class.getName() + "_read";

    public PersonalityReadView(Context context) {
        super(context);
    }

    public PersonalityReadView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public static class RefreshEvent {
        private RefreshEvent() {
        }
    }

    public static void markReadAndNotify() {
        AppPrefs.getInstance().putBoolean(READ_KEY, true);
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
        if (AppPrefs.getInstance().getBooleanOrDefault(READ_KEY, false)) {
            hide();
        } else {
            show();
        }
    }
}
