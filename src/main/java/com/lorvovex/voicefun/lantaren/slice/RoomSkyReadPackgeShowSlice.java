/*
 * The outer class holds no state; it only supplies the event type and a static helper that posts
 * it on the default EventBus. Each ReadPackage drives itself. startCountdown runs a CountDownTimer
 * that keeps remainingMillis and status current and calls the listener, and posts an event for the
 * item when the countdown finishes. removeFromList releases the timer and pending callbacks, takes
 * the item out of the manager's list and posts a null-item event. scheduleAutoRemove does the same
 * after a delay on the main thread.
 */
package com.lorvovex.voicefun.lantaren.slice;

import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Looper;

import com.lorvovex.voicefun.lantaren.bean.RedInfoBean;

import app.manager.RedPacketManager;

import org.greenrobot.eventbus.EventBus;

/**
 * The room's red packets (RedPacketManager keeps the list): each item counts down to the moment it
 * may be opened; changes to an item or to the list go out as a ReadPackageEvent.
 */
public class RoomSkyReadPackgeShowSlice {

    /**
     * Auto-removal waits this long so that the item can finish showing.
     */
    private static final long AUTO_REMOVE_DELAY_MS = 3000;

    /**
     * item is the changed item, or null when the whole list changed.
     */
    public static void postReadPackageEvent(ReadPackage item) {
        EventBus.getDefault().post(new ReadPackageEvent(item));
    }

    public static class ReadPackageEvent {
        public final ReadPackage item;

        public ReadPackageEvent(ReadPackage item) {
            this.item = item;
        }
    }

    public static class ReadPackage {

        public interface CountdownListener {

            void onCountdownTick(long remainingMillis);

            void onCountdownFinish();
        }

        public int type;
        public String statusText;
        public RedInfoBean redInfo;
        public long remainingMillis;
        public long timestamp;
        // 1 counting down, 2 may be opened, 3 all taken, 4 taken by this user
        public int status;

        private CountdownListener countdownListener;
        private CountDownTimer timer;
        private final Handler handler = new Handler(Looper.getMainLooper());

        public void setCountdownListener(CountdownListener countdownListener) {
            this.countdownListener = countdownListener;
        }

        public CountdownListener getCountdownListener() {
            return countdownListener;
        }

        /**
         * (Re)starts the countdown from remainingMillis.
         */
        public void startCountdown() {
            // Cancelling the old timer first stops two timers from both writing remainingMillis
            // and status.
            if (timer != null) {
                timer.cancel();
            }
            // An item that is already due skips the timer: it becomes openable at once, and
            // neither the listener nor the event bus is told.
            if (remainingMillis <= 0) {
                remainingMillis = 0;
                status = 2;
                return;
            }
            status = 1;
            // Ticks about once a second and keeps remainingMillis current, so a later restart
            // resumes from where the count stands.
            timer = new CountDownTimer(remainingMillis, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                    remainingMillis = millisUntilFinished;
                    if (countdownListener != null) {
                        countdownListener.onCountdownTick(millisUntilFinished);
                    }
                }

                @Override
                public void onFinish() {
                    remainingMillis = 0;
                    status = 2;
                    if (countdownListener != null) {
                        countdownListener.onCountdownFinish();
                    }
                    updateItemView();
                }
            };
            timer.start();
        }

        /**
         * Stops the countdown and any pending removal.
         */
        public void release() {
            if (timer != null) {
                timer.cancel();
                timer = null;
            }
            // Clears every pending post on this item's handler, including a scheduled
            // auto-removal.
            handler.removeCallbacksAndMessages(null);
        }

        public void updateItemView() {
            postReadPackageEvent(this);
        }

        public void removeFromList() {
            release();
            // When called from scheduleAutoRemove this runs on the main thread, because the
            // handler is bound to the main looper.
            RedPacketManager.getInstance().getRedPacketList().remove(this);
            postReadPackageEvent(null);
        }

        public void scheduleAutoRemove() {
            handler.postDelayed(this::removeFromList, AUTO_REMOVE_DELAY_MS);
        }
    }
}
