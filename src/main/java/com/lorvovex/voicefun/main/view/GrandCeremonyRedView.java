package com.lorvovex.voicefun.main.view;

import android.content.Context;
import android.util.AttributeSet;

import com.lorvovex.voicefun.common.views.BaseReadView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import app.util2.AppPrefs;
import app.util2.TimeUtils;

/**
 * Red dot on the grand ceremony (red timer) entry: shown until the user has opened it today, so
 * it comes back the next day.
 */
public class GrandCeremonyRedView extends BaseReadView {
    private static final String redKeyPrefix = GrandCeremonyRedView.class.getName();

    public GrandCeremonyRedView(Context context) {
        super(context);
    }

    public GrandCeremonyRedView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public static class ClearEvent {
        private ClearEvent() {
        }
    }

    /**
     * Records that the page was opened today and refreshes every attached dot.
     */
    public static void clearRedDot() {
        AppPrefs.getInstance().putBoolean(TimeUtils.getToday() + redKeyPrefix, true);
        EventBus.getDefault().post(new ClearEvent());
    }

    @Override
    public void initView() {
        refreshRedDot();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ClearEvent event) {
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
