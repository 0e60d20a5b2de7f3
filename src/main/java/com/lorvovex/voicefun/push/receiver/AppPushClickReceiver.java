/*
 * Handles clicks on the app's own push notifications by turning a matching broadcast into an
 * activity start, reusing the same intent and its extras.
 */
package com.lorvovex.voicefun.push.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.lorvovex.voicefun.base.application.App;
import com.lorvovex.voicefun.login.activity.SplashActivity;

import app.activity.ActivityStack;

import app.util2.LogUtil;

/**
 * App的Push通知点击广播
 */
public class AppPushClickReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        LogUtil.log("PaoJiaoRongYun", "Push的点击回调触发");
        // Any broadcast without the RECEIVER_APP_PUSH_CLICK action is ignored.
        if (intent == null || intent.getAction() == null || !intent.getAction().equals("RECEIVER_APP_PUSH_CLICK")) {
            return;
        }
        // The intent goes to the splash screen only when there is neither a main activity nor any
        // activity in the stack.
        if (!ActivityStack.getInstance().hasMainActivity() && !ActivityStack.getInstance().hasActivityInStack()) {
            intent.setClass(App.appContext, SplashActivity.class);
            // NEW_TASK is required because startActivity is called on the application context
            // rather than on an activity.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            App.appContext.startActivity(intent);
        } else {
            Class<?> aClass = (Class<?>) intent.getSerializableExtra("ROUTER_PAGE");
            // A click without a ROUTER_PAGE class is dropped silently.
            if (aClass == null) {
                return;
            }
            intent.setClass(App.appContext, aClass);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            App.appContext.startActivity(intent);
        }

    }
}
