/*
 * Shows one floating chat tip at a time over an activity's window. showTip removes any tip still
 * attached, then adds the new view to the activity's WindowManager as a full-width panel pinned to
 * the top that does not take focus. It also registers this object as a lifecycle observer and
 * schedules a dismiss after 3000 ms. Tapping the tip's container dismisses it and opens
 * ChatActivity for the tip's user. The singleton's two fields hold the current tip and its window
 * manager, and dismiss clears both.
 */
package com.lorvovex.voicefun.chat.view.chatTip;

import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;

import com.lorvovex.voicefun.chat.activity.ChatActivity;

import tip.ChatTipView;

import io.reactivex.functions.Consumer;

import app.util2.ViewClicks;

import androidx.lifecycle.LifecycleObserver;

public class ChatTipManager implements LifecycleObserver {
    /**
     * Created eagerly, so every caller shares the same current-tip state.
     */
    private static ChatTipManager instance = new ChatTipManager();
    /**
     * Set by showTip and cleared by dismiss; while non-null, the next showTip first removes the
     * previous tip view.
     */
    private WindowManager windowManager;
    private ChatTipView tipView;

    public static ChatTipManager getInstance() {
        return instance;
    }

    private ChatTipManager() {

    }

    /**
     * The type and flags passed as 0 to the constructor are overwritten below, and
     * FLAG_NOT_FOCUSABLE keeps key input going to the activity under the tip.
     */
    private WindowManager.LayoutParams createLayoutParams() {
        WindowManager.LayoutParams params = new WindowManager.LayoutParams(WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.WRAP_CONTENT,
                0, 0, WindowManager.LayoutParams.WRAP_CONTENT);
        //窗口的高
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        //窗口的重心
        params.gravity = Gravity.TOP;
        //不可获取焦点
        params.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE |
                WindowManager.LayoutParams.FLAG_LAYOUT_INSET_DECOR |
                WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN;
        //窗口类型
        params.type = WindowManager.LayoutParams.TYPE_APPLICATION_SUB_PANEL;
        return params;
    }

    /**
     * Used by the 3000 ms timer; passes false so the view's normal, non-immediate dismissal runs.
     */
    private void dismissTip() {
        dismiss(false);
    }

    /**
     * Both fields are cleared even when no tip is set, so a second call finds tipView null and
     * does nothing more.
     */
    public void dismiss(boolean immediate) {
        if (this.tipView != null) {
            this.tipView.dismiss(immediate);
        }
        this.tipView = null;
        this.windowManager = null;
    }

    public void showTip(AppCompatActivity activity, ChatTipView tipView) {

        if (activity == null || tipView == null || activity.isFinishing()) return;

        //先销毁上次提示框，再创建本次的
        if (windowManager != null) {
            // A failure to remove the old view is ignored; the finally block still drops the
            // reference before the new tip is stored.
            try {
                windowManager.removeViewImmediate(this.tipView);
            } catch (Exception e) {
            } finally {
                this.tipView = null;
            }
        }

        this.tipView = tipView;
        windowManager = activity.getWindowManager();
        //监听activity生命周期
        activity.getLifecycle().addObserver(this);
        try {
            // If adding fails, tipView is reset to null, but the timer and click handler below are
            // still attached to the view.
            windowManager.addView(tipView, createLayoutParams());
        } catch (Exception e) {
            this.tipView = null;
        }

        //定时消失
        tipView.postDelayed(() -> {
            // The identity check stops an older tip's timer from closing a newer tip that replaced
            // it within the 3000 ms.
            if (this.tipView == tipView) dismissTip();
        }, 3000);
        ViewClicks.clicks(tipView.binding.flContainer, new Consumer<View>() {
            @Override
            public void accept(View view) throws Exception {
                // The tip is cleared before ChatActivity starts; the user id is read from the
                // captured view, which stays valid after the fields are cleared.
                dismiss(false);
                //点击打开聊天窗
                ChatActivity.start(view.getContext(), tipView.getUserId());
            }
        });
    }
}
