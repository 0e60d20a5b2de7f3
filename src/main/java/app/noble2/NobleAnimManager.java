/*
 * Shows the current user's own level-up animations one at a time, taking UserLevelRewardMessage
 * events from the event bus on the main thread and queueing any that arrive while one is playing.
 * Each shown message becomes a SelfNobleAnimView attached as a sub-panel window over the top
 * activity. A DismissEvent clears the animating flag and replays the oldest queued message.
 * register() must run before events are delivered, and a lock older than 10 seconds is dropped so
 * a lost DismissEvent cannot stall the queue.
 */
package app.noble2;

import android.app.Activity;
import android.graphics.PixelFormat;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.WindowManager;

import com.lorvovex.voicefun.login.activity.SplashActivity;

import app.activity.ActivityStack;
import app.chat.message.UserLevelRewardMessage;
import event.DismissEvent;
import org.greenrobot.eventbus.Subscribe;
import app.level.LevelConfigCache;
import app.noble.NobleRewardDialog;
import app.level.resource.NobleLevel;
import app.util2.EventBusHelper;
import app.util2.LogUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.ThreadMode;

/**
 * 贵族动画管理器
 */

public class NobleAnimManager {

    private static final NobleAnimManager INSTANCE = new NobleAnimManager();
    /**
     * Messages that arrive while animating is true, in arrival order; one is taken per
     * DismissEvent.
     */
    private List<UserLevelRewardMessage> pendingQueue = new ArrayList<>();
    private boolean animating;
    private long lastShowTime;

    private NobleAnimManager() {
    }

    public static NobleAnimManager getInstance() {
        return INSTANCE;
    }

    private void showOrQueue(UserLevelRewardMessage msg) {
        // Example: with the last show at t=0, a message at t=10001 ms clears the lock even if no
        // DismissEvent came.
        boolean forceReleaseLock = System.currentTimeMillis() - lastShowTime > 10000;
        if (forceReleaseLock) {
            animating = false;
        }
        if (animating) {
            pendingQueue.add(msg);
        } else {
            Activity currentActivity = ActivityStack.getInstance().getTopActivity();
            // A message that finds no usable activity is dropped, not queued, and the lock is left
            // as it was.
            if (currentActivity == null || currentActivity instanceof SplashActivity) {
                return;
            }
            lastShowTime = System.currentTimeMillis();
            animating = true;
            SelfNobleAnimView view = new SelfNobleAnimView(currentActivity);
            // addToWindow looks up the top activity again; if it cannot attach, show still runs
            // and the lock holds until a DismissEvent or the 10-second release.
            addToWindow(view);
            view.show(msg);
        }
    }

    private void addToWindow(SelfNobleAnimView view) {
        Activity mActivity = ActivityStack.getInstance().getTopActivity();
        if (mActivity == null || mActivity.isFinishing()) {
            LogUtil.log(SelfNobleAnimView.TAG, "顶部Activity异常");
            return;
        }
        LogUtil.log(SelfNobleAnimView.TAG, "顶部Activity名称:" + mActivity.getLocalClassName());
        WindowManager windowManager = mActivity.getWindowManager();
        try {
            WindowManager.LayoutParams mParams = new WindowManager.LayoutParams(WindowManager.LayoutParams.MATCH_PARENT,
                    WindowManager.LayoutParams.MATCH_PARENT, 0, 0, PixelFormat.TRANSPARENT);
            mParams.gravity = Gravity.TOP;
            //坐标相对于屏幕左上角
            mParams.flags = WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN | WindowManager.LayoutParams.FLAG_LAYOUT_INSET_DECOR;
            // Uses the activity's own WindowManager so the panel is placed relative to that
            // activity's window.
            mParams.type = WindowManager.LayoutParams.TYPE_APPLICATION_SUB_PANEL;
            windowManager.addView(view, mParams);

        } catch (Exception e) {
            LogUtil.log(SelfNobleAnimView.TAG, "加载View发生异常:" + e.getLocalizedMessage());
        }
    }


    public void register() {
        EventBusHelper.register(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(UserLevelRewardMessage event) {
        // Types 1 and 2 animate only on state 1; type 3 animates on state 1 and on state 2 opens
        // the reward dialog directly, bypassing the queue and the lock. Other types are ignored.
        switch (event.levelType) {
            case 1:
            case 2:
                if (event.state == 1) {
                    showOrQueue(event);
                }
                break;
            case 3:
                if (event.state == 1) {
                    showOrQueue(event);
                } else if (event.state == 2) {
                    Activity currentActivity = ActivityStack.getInstance().getTopActivity();
                    if (currentActivity == null || currentActivity instanceof SplashActivity) {
                        return;
                    }
                    NobleLevel nobleLevel = LevelConfigCache.getInstance().getNobleLevel(event.level);
                    if (!TextUtils.isEmpty(nobleLevel.getLevelName())) {
                        NobleRewardDialog nobleRewardDialog = new NobleRewardDialog(currentActivity);
                        nobleRewardDialog.showRewards(nobleLevel.getLevelName(), event.userLevelRewards);
                    }
                }
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(DismissEvent event) {
        // Cleared first so showOrQueue takes the show branch instead of re-queueing.
        animating = false;
        if (pendingQueue.size() == 0) {
            return;
        }
        // remove(0) keeps the queue first-in, first-out.
        showOrQueue(pendingQueue.remove(0));
    }

}
