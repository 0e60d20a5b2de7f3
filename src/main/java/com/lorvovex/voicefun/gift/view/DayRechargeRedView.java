/*
 * Shows a red dot until a recharge is recorded for the current day. postRechargeDone stores a flag
 * in AppPrefs under a key built from TimeUtils.getToday() plus the class name, then posts a
 * RechargeEvent; each view re-reads that flag in initView and on the event, hiding once it is set.
 */
package com.lorvovex.voicefun.gift.view;

import android.content.Context;
import android.util.AttributeSet;

import com.lorvovex.voicefun.common.views.BaseReadView;

import androidx.annotation.Nullable;

import org.greenrobot.eventbus.ThreadMode;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import app.util2.AppPrefs;
import app.util2.TimeUtils;

public class DayRechargeRedView extends BaseReadView {
    /*只是简单的key*/
    private static String redKeyPrefix = DayRechargeRedView.class.getName();

    public DayRechargeRedView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(RechargeEvent event) {
        refreshRedDot();
    }

    public static class RechargeEvent {
        private RechargeEvent() {
        }
    }

    public static void postRechargeDone() {
        // Writing before posting means subscribers calling refreshRedDot already see the flag and
        // hide.
        String key = TimeUtils.getToday() + redKeyPrefix;
        AppPrefs.getInstance().putBoolean(key, true);
        EventBus.getDefault().post(new RechargeEvent());
    }

    @Override
    public void initView() {
        refreshRedDot();
    }

    /**
     * Missing or false flag shows the dot, so it is visible until postRechargeDone runs for the
     * same day key.
     */
    private void refreshRedDot() {
        String key = TimeUtils.getToday() + redKeyPrefix;
        if (AppPrefs.getInstance().getBooleanOrDefault(key, false)) {
            hide();
        } else {
            show();
        }
    }
}
