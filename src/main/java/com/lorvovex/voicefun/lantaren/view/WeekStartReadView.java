package com.lorvovex.voicefun.lantaren.view;

import android.content.Context;
import android.util.AttributeSet;

import com.lorvovex.voicefun.common.views.BaseReadView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.Calendar;

import app.util2.AppPrefs;

/**
 * Red dot on the week star entry: shown until the week star page has been opened this week, so
 * it comes back each new week.
 */
public class WeekStartReadView extends BaseReadView {
    private static final String redKeyPrefix = WeekStartReadView.class.getName();

    public WeekStartReadView(Context context) {
        super(context);
    }

    public WeekStartReadView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public static class ClearEvent {
        private ClearEvent() {
        }
    }

    private static String weekKey() {
        Calendar calendar = Calendar.getInstance();
        return calendar.get(Calendar.YEAR) + "W" + calendar.get(Calendar.WEEK_OF_YEAR) + redKeyPrefix;
    }

    public static void clearRedDot() {
        AppPrefs.getInstance().putBoolean(weekKey(), true);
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
        if (AppPrefs.getInstance().getBooleanOrDefault(weekKey(), false)) {
            hide();
        } else {
            show();
        }
    }
}
