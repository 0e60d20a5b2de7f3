package com.lorvovex.voicefun.lantaren.view;

import android.content.Context;
import android.util.AttributeSet;

import com.lorvovex.voicefun.common.views.BaseReadView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import app.util2.AppPrefs;
import app.util2.TimeUtils;

/**
 * Red dot on the daily sign-in entry: shown until the user has signed in today, so it comes
 * back the next day.
 */
public class DailySignatureReadView extends BaseReadView {
    private static final String redKeyPrefix = DailySignatureReadView.class.getName();

    public DailySignatureReadView(Context context) {
        super(context);
    }

    public DailySignatureReadView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public static class SignEvent {
        private SignEvent() {
        }
    }

    /**
     * Records today's sign-in and refreshes every attached dot.
     */
    public static void postRefresh() {
        AppPrefs.getInstance().putBoolean(TimeUtils.getToday() + redKeyPrefix, true);
        EventBus.getDefault().post(new SignEvent());
    }

    @Override
    public void initView() {
        refreshRedDot();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(SignEvent event) {
        refreshRedDot();
    }

    private void refreshRedDot() {
        if (AppPrefs.getInstance().getBooleanOrDefault(TimeUtils.getToday() + redKeyPrefix, false)) {
            hide();
        } else {
            show();
        }
    }
}
