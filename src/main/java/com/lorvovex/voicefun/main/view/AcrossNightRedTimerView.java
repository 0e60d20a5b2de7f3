package com.lorvovex.voicefun.main.view;

import android.content.Context;
import android.util.AttributeSet;

import com.lorvovex.voicefun.bussinessModel.api.message.system.BaseSystemMessage;
import com.lorvovex.voicefun.common.views.BaseReadView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import app.api2.RoomFriendApi;

/**
 * Red dot on the across-night red envelope task entry. The server says whether a task reward is
 * waiting (refreshTaskRedDot calls showRedDot or hideRedDot); a red envelope system message asks
 * the server again.
 */
public class AcrossNightRedTimerView extends BaseReadView {
    private static boolean redDotShown;

    public AcrossNightRedTimerView(Context context) {
        super(context);
    }

    public AcrossNightRedTimerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public static class RedDotEvent {
        private RedDotEvent() {
        }
    }

    public static void showRedDot() {
        redDotShown = true;
        EventBus.getDefault().post(new RedDotEvent());
    }

    public static void hideRedDot() {
        redDotShown = false;
        EventBus.getDefault().post(new RedDotEvent());
    }

    public static void handleRedBagMessage(BaseSystemMessage message) {
        RoomFriendApi.refreshTaskRedDot();
    }

    @Override
    public void initView() {
        refreshRedDot();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(RedDotEvent event) {
        refreshRedDot();
    }

    private void refreshRedDot() {
        if (redDotShown) {
            show();
        } else {
            hide();
        }
    }
}
