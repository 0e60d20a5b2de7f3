/*
 * Singleton that takes level-change messages from EventBus into the banner queue and shows each in
 * a NobleBannerView. The view is built for the message's levelType and placed at the very top.
 */
package com.lorvovex.voicefun.push.banner.manager;

import android.app.Activity;
import android.view.View;

import com.lorvovex.voicefun.push.banner.view.BaseTopBannerView;

import app.noble2.NobleBannerView;

import banner.BannerItem;

import message.LevelChangeMessage;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Shows the level-change banners at the top of the current screen, one at a time: each stays for
 * its play time, then the next one in the queue follows.
 */
public class TopBannerManager extends BannerQueueManager<LevelChangeMessage> {
    /**
     * Created eagerly, but it receives events only after register is called.
     */
    private static final TopBannerManager INSTANCE = new TopBannerManager();

    private TopBannerManager() {
    }

    public static TopBannerManager getInstance() {
        return INSTANCE;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(LevelChangeMessage message) {
        // Only messages that are also BannerItem are queued, which keeps the cast in createBanner
        // from failing.
        if (message instanceof BannerItem) {
            enqueue(message);
        }
    }

    @Override
    protected BaseTopBannerView createBanner(Activity activity, LevelChangeMessage message) {
        // When handleMessage returns false the result is null, so the queue drops the message and
        // tries the next one.
        NobleBannerView bannerView = new NobleBannerView(activity, message.levelType);
        return bannerView.handleMessage((BannerItem) message) ? bannerView : null;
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
