package com.lorvovex.voicefun.push.banner.manager;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;

import java.util.LinkedList;

import app.activity.ActivityStack;
import app.noble2.NobleBannerView;

import banner.BannerItem;

import message.LevelChangeMessage;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Shows the level-change banners at the top of the current screen, one at a time: each stays for
 * its play time, then the next one in the queue follows.
 */
public class TopBannerManager {
    private static final TopBannerManager INSTANCE = new TopBannerManager();

    private final LinkedList<LevelChangeMessage> queue = new LinkedList<>();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private BannerHandler showing;

    private TopBannerManager() {
    }

    public static TopBannerManager getInstance() {
        return INSTANCE;
    }

    public void register() {
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(LevelChangeMessage message) {
        if (message instanceof BannerItem) {
            queue.add(message);
            showNext();
        }
    }

    private void showNext() {
        Activity activity = ActivityStack.getInstance().getTopActivity();
        if (showing != null || queue.isEmpty() || activity == null || activity.isFinishing()) {
            return;
        }
        LevelChangeMessage message = queue.poll();
        NobleBannerView bannerView = new NobleBannerView(activity, message.levelType);
        if (!bannerView.handleMessage((BannerItem) message)) {
            showNext();
            return;
        }
        try {
            activity.getWindowManager().addView(bannerView, createLayoutParams());
        } catch (Exception e) {
            showNext();
            return;
        }
        showing = bannerView;
        handler.postDelayed(() -> {
            showing = null;
            bannerView.dismiss(false);
            showNext();
        }, bannerView.getPlayTime());
    }

    private WindowManager.LayoutParams createLayoutParams() {
        WindowManager.LayoutParams params = new WindowManager.LayoutParams(WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.TYPE_APPLICATION_SUB_PANEL,
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN,
                WindowManager.LayoutParams.WRAP_CONTENT);
        params.gravity = Gravity.TOP;
        return params;
    }

    /**
     * Takes the banner on screen away; the queue waits for the next message.
     */
    public void dismiss(boolean immediately) {
        handler.removeCallbacksAndMessages(null);
        if (showing != null) {
            BannerHandler bannerView = showing;
            showing = null;
            bannerView.dismiss(immediately);
        }
    }

    public void clearQueue() {
        queue.clear();
    }

    /**
     * A banner view this manager can show.
     */
    public interface BannerHandler {
        boolean handleMessage(BannerItem item);

        void onClick(View view);

        void onTouch(View view, Boolean isLongClick);

        boolean shouldCloseOnOutsideClick();

        long getPlayTime();

        void dismiss(boolean immediately);
    }
}
