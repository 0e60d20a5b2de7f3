/*
 * Queues messages of type M and shows them one at a time as banners in the top activity's window,
 * offsetY below the top. enqueue adds a message and tries to show it, and showNext does nothing
 * while a banner is on screen. The timeout posted for each banner clears it and pulls the next
 * message, so the queue drains itself. Subclasses turn a message into a view in createBanner and
 * feed enqueue from EventBus handlers once register has been called.
 */
package com.lorvovex.voicefun.push.banner.manager;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.WindowManager;

import com.lorvovex.voicefun.push.banner.view.BaseTopBannerView;

import java.util.LinkedList;

import app.activity.ActivityStack;

import org.greenrobot.eventbus.EventBus;

/**
 * Shows banners at the top of the current screen, one at a time: each stays for its play time,
 * then the next one in the queue follows.
 */
public abstract class BannerQueueManager<M> {
    private final LinkedList<M> queue = new LinkedList<>();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private BaseTopBannerView showing;

    public void register() {
        // Checking first stops a second register call from failing because the subscriber is
        // already registered.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    protected void enqueue(M message) {
        queue.add(message);
        showNext();
    }

    /**
     * The banner showing message, or null where it cannot show it.
     */
    protected abstract BaseTopBannerView createBanner(Activity activity, M message);

    /**
     * How far below the top of the screen this manager's banners show.
     */
    protected int offsetY() {
        return 0;
    }

    private void showNext() {
        Activity activity = ActivityStack.getInstance().getTopActivity();
        // With no live activity the message stays queued until the next enqueue tries again.
        if (showing != null || queue.isEmpty() || activity == null || activity.isFinishing()) {
            return;
        }
        // A message that createBanner refuses, or whose window add fails, is dropped, and the next
        // one is tried at once.
        BaseTopBannerView bannerView = createBanner(activity, queue.poll());
        if (bannerView == null) {
            showNext();
            return;
        }
        WindowManager.LayoutParams params = new WindowManager.LayoutParams(WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.TYPE_APPLICATION_SUB_PANEL,
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN,
                WindowManager.LayoutParams.WRAP_CONTENT);
        params.gravity = Gravity.TOP;
        params.y = offsetY();
        try {
            activity.getWindowManager().addView(bannerView, params);
        } catch (Exception e) {
            showNext();
            return;
        }
        showing = bannerView;
        handler.postDelayed(() -> {
            showing = null;
            bannerView.dismissBanner(false);
            showNext();
        }, bannerView.getPlayTime());
    }

    /**
     * Takes the banner on screen away; the queue waits for the next message.
     */
    public void dismiss(boolean immediately) {
        // Cancelling every pending callback also cancels the timeout, so showNext does not run
        // again until another message is enqueued.
        handler.removeCallbacksAndMessages(null);
        if (showing != null) {
            BaseTopBannerView bannerView = showing;
            showing = null;
            bannerView.dismissBanner(immediately);
        }
    }

    public void clearQueue() {
        queue.clear();
    }
}
