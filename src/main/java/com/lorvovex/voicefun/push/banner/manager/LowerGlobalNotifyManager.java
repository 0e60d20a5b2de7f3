package com.lorvovex.voicefun.push.banner.manager;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.WindowManager;

import java.util.LinkedList;

import app.activity.ActivityStack;
import app.banner.notice.ImageBannerView;
import app.chatmessage.GiftNoticeMessage;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Shows the global gift notices as banners on the current screen, one at a time: each stays for
 * its play time, then the next one in the queue follows.
 */
public class LowerGlobalNotifyManager {
    private static final LowerGlobalNotifyManager INSTANCE = new LowerGlobalNotifyManager();

    private final LinkedList<GiftNoticeMessage> queue = new LinkedList<>();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private ImageBannerView showing;

    private LowerGlobalNotifyManager() {
    }

    public static LowerGlobalNotifyManager getInstance() {
        return INSTANCE;
    }

    public void register() {
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(GiftNoticeMessage message) {
        queue.add(message);
        showNext();
    }

    private void showNext() {
        Activity activity = ActivityStack.getInstance().getTopActivity();
        if (showing != null || queue.isEmpty() || activity == null || activity.isFinishing()) {
            return;
        }
        GiftNoticeMessage message = queue.poll();
        ImageBannerView bannerView = new ImageBannerView(activity);
        if (!bannerView.handleMessage(message)) {
            showNext();
            return;
        }
        WindowManager.LayoutParams params = new WindowManager.LayoutParams(WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.TYPE_APPLICATION_SUB_PANEL,
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN,
                WindowManager.LayoutParams.WRAP_CONTENT);
        params.gravity = Gravity.TOP;
        try {
            activity.getWindowManager().addView(bannerView, params);
        } catch (Exception e) {
            showNext();
            return;
        }
        showing = bannerView;
        handler.postDelayed(() -> {
            showing = null;
            bannerView.setPlaying(false);
            showNext();
        }, bannerView.getPlayTime());
    }

    /**
     * Takes the notice on screen away; the queue waits for the next message.
     */
    public void dismiss(boolean immediately) {
        handler.removeCallbacksAndMessages(null);
        if (showing != null) {
            ImageBannerView bannerView = showing;
            showing = null;
            bannerView.setPlaying(immediately);
        }
    }
}
