/*
 * Listens for connectivity broadcasts and refreshes the shared NetworkType.current value on every
 * broadcast that has an action. It posts a ConnectionFlag on the default EventBus only when the
 * connected state changes.
 */
package com.lorvovex.voicefun.common.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;

import app.state.ConnectionFlag;

import org.greenrobot.eventbus.EventBus;

import app.util2.LogUtil;
import app.util2.NetworkType;

public class NetworkChangeReceiver extends BroadcastReceiver {
    /**
     * Starts true, so a first broadcast that reports connected posts nothing; only a change to
     * disconnected, or back again, is posted.
     */
    private boolean connected = true;

    @Override
    public void onReceive(Context context, Intent intent) {
//        接受到网络改变广播
        if (intent == null || intent.getAction() == null) {
            return;
        }
        LogUtil.log("PaoJiaoRongYun", "接受到网络状态改变广播：" + intent.getAction());
        LogUtil.log("PaoJiaoRongYun", "网络是否连接：" + (NetworkType.isNetworkConnected() ? "TRUE" : "FALSE"));
        NetworkType.current = NetworkType.getNetworkType();
        switch (intent.getAction()) {
            case ConnectivityManager.CONNECTIVITY_ACTION:
                boolean dc = NetworkType.isNetworkConnected();
                if (connected != dc) {
                    connected = dc;
                    EventBus.getDefault().post(new ConnectionFlag(connected));
                }
                break;
        }
    }
}
