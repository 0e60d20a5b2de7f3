/*
 * Every instance reads one static flag, so showing or hiding the dot updates all attached views at
 * once through refreshAll. The flag changes only through showRedDot and hideRedDot. A red envelope
 * message starts a new server check instead of setting the flag itself.
 */
package com.lorvovex.voicefun.main.view;

import android.content.Context;
import android.util.AttributeSet;

import com.lorvovex.voicefun.bussinessModel.api.message.system.BaseSystemMessage;
import com.lorvovex.voicefun.common.views.RefreshReadView;

import app.api2.RoomFriendApi;

/**
 * Red dot on the across-night red envelope task entry. The server says whether a task reward is
 * waiting (refreshTaskRedDot calls showRedDot or hideRedDot); a red envelope system message asks
 * the server again.
 */
public class AcrossNightRedTimerView extends RefreshReadView {
    /**
     * Shared by all instances and held only in memory, so it starts false in each process.
     */
    private static boolean redDotShown;

    public AcrossNightRedTimerView(Context context) {
        super(context);
    }

    public AcrossNightRedTimerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public static void showRedDot() {
        redDotShown = true;
        refreshAll(AcrossNightRedTimerView.class);
    }

    public static void hideRedDot() {
        redDotShown = false;
        refreshAll(AcrossNightRedTimerView.class);
    }

    /**
     * The message's content is not read; it only triggers the check.
     */
    public static void handleRedBagMessage(BaseSystemMessage message) {
        RoomFriendApi.refreshTaskRedDot();
    }

    @Override
    protected boolean isUnread() {
        return redDotShown;
    }
}
