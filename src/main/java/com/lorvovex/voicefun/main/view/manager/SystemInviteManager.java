/*
 * Shows at most one room-invite card at a time, adding it straight to the window manager at the
 * top of the screen, and counts its stay down once per second on the main thread. show always
 * clears the previous card first. The tick runnable and dismiss share current and secondsLeft, and
 * dismiss cancels the tick before it drops the card.
 */
package com.lorvovex.voicefun.main.view.manager;

import android.content.Context;
import android.graphics.PixelFormat;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.WindowManager;

import com.lorvovex.voicefun.lantaren.bean.RoomInfo;

import gardarel.RoomFloatView;

/**
 * Keeps the one system room-invite card (RoomFloatView) that may be on screen: show puts it at the
 * top of the window with its countdown, which takes it away when it runs out; dismiss takes it
 * away at once (now) or sliding up.
 */
public class SystemInviteManager {
    private static SystemInviteManager instance;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private RoomFloatView current;
    private int secondsLeft;

    /**
     * Each run takes one second off. For example, stayTime 5000 gives 5: the card shows 4, 3, 2
     * and 1, and the fifth tick reaches 0 and slides the card away. A stayTime under 1000 still
     * lasts one tick.
     */
    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            // A tick that outlives its card does nothing.
            if (current == null) {
                return;
            }
            secondsLeft--;
            if (secondsLeft <= 0) {
                dismiss(false);
                return;
            }
            current.setTime(secondsLeft);
            handler.postDelayed(this, 1000);
        }
    };

    public static SystemInviteManager getInstance() {
        if (instance == null) {
            instance = new SystemInviteManager();
        }
        return instance;
    }

    /**
     * Shows the invite to room for stayTime ms, replacing a card already shown.
     */
    public void show(Context context, RoomInfo room, int stayTime) {
        // Clearing first also cancels the old countdown, so that countdown cannot end the new
        // card.
        dismiss(true);
        current = new RoomFloatView(context, room, stayTime);
        WindowManager.LayoutParams params = new WindowManager.LayoutParams();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        params.gravity = Gravity.TOP;
        params.format = PixelFormat.TRANSLUCENT;
        params.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;
        ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).addView(current, params);
        secondsLeft = stayTime / 1000;
        handler.postDelayed(tick, 1000);
    }

    public void dismiss(boolean now) {
        handler.removeCallbacks(tick);
        if (current != null) {
            current.dismiss(now);
            current = null;
        }
    }
}
