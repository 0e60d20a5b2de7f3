/*
 * Singleton that takes each GiftNoticeMessage from EventBus into the banner queue and shows it in
 * an ImageBannerView, placed lower than the top edge.
 */
package com.lorvovex.voicefun.push.banner.manager;

import android.app.Activity;

import com.lorvovex.voicefun.push.banner.view.BaseTopBannerView;

import app.banner.notice.ImageBannerView;
import app.chatmessage.GiftNoticeMessage;
import app.util2.DensityUtils;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Shows the global gift notices as banners on the current screen, one at a time: each stays for
 * its play time, then the next one in the queue follows.
 */
public class LowerGlobalNotifyManager extends BannerQueueManager<GiftNoticeMessage> {
    /**
     * Created eagerly, but it receives events only after register is called.
     */
    private static final LowerGlobalNotifyManager INSTANCE = new LowerGlobalNotifyManager();

    private LowerGlobalNotifyManager() {
    }

    public static LowerGlobalNotifyManager getInstance() {
        return INSTANCE;
    }

    /**
     * Handled on the main thread, so the base class's queue and window work run there too.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(GiftNoticeMessage message) {
        enqueue(message);
    }

    @Override
    protected BaseTopBannerView createBanner(Activity activity, GiftNoticeMessage message) {
        ImageBannerView bannerView = new ImageBannerView(activity);
        // A message the view cannot show yields null, and the queue skips it.
        return bannerView.handleMessage(message) ? bannerView : null;
    }

    /**
     * Below the room of TopBannerManager's level-up banner (64dp and its 8dp margins), so both show at once.
     */
    @Override
    protected int offsetY() {
        return DensityUtils.dpToPx(80);
    }
}
