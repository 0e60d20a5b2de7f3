/*
 * Turns a list of task rewards into queued GoodsRewardDialog popups, one per reward that
 * GoodsManager can resolve. Each popup shows the good's name, icon and count, with the expiry and
 * sign-day views hidden. A static counter lets callers decide whether to offer the popup:
 * incrementShownCountAndCheck returns true only on the first call after resetShownCount.
 */
package app.dialog;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import com.lorvovex.voicefun.common.bean.GoodsItemBean;
import com.lorvovex.voicefun.main.bean.TaskRewardGoodsBean;

import androidx.annotation.NonNull;

import java.util.List;

import app.activity.ActivityStack;
import app.manager.DialogQueue;
import app.manager.GoodsManager;
import app.util2.ImageUtils;

import image.ImageUrlUtils;

/**
 * Popup for the goods of a finished task, one popup per good, queued on the top activity. It is
 * offered once per count cycle: the count goes up with each room-list load and is reset by a
 * refresh, a failed claim or a logout.
 */
public class RewardGoodsDialog extends GoodsRewardDialog {
    /**
     * Shared by all instances and only touched inside the two synchronized static methods, which
     * lock on the class.
     */
    private static int shownCount;

    public RewardGoodsDialog(@NonNull Context context) {
        super(context);
    }

    /**
     * True only for the first load since the last reset.
     */
    public static synchronized boolean incrementShownCountAndCheck() {
        shownCount++;
        // After a reset, successive calls return true, false, false and so on; the counter keeps
        // growing until the next reset.
        return shownCount == 1;
    }

    public static synchronized void resetShownCount() {
        shownCount = 0;
    }

    /**
     * Goods missing from the catalog are skipped.
     */
    public static void show(List<TaskRewardGoodsBean> rewards) {
        Activity activity = ActivityStack.getInstance().getTopActivity();
        // No top activity means no popups at all, not even queued ones.
        if (activity == null) {
            return;
        }
        for (TaskRewardGoodsBean reward : rewards) {
            GoodsItemBean goods = GoodsManager.getInstance().getGoods(reward.goodsType, reward.goodsId);
            if (goods == null) {
                continue;
            }
            RewardGoodsDialog dialog = new RewardGoodsDialog(activity);
            dialog.getGoodsNameView().setText(goods.goodsName);
            ImageUtils.displayObjectSimple(dialog.getGoodsIconView(), ImageUrlUtils.getFullUrl(goods.goodsIoc));
            // For example, goodsNum 3 shows "x3".
            dialog.getGoodsCountView().setText("x" + reward.goodsNum);
            dialog.getExpireView().setVisibility(View.GONE);
            dialog.getSignDaysView().setVisibility(View.GONE);
            // Handed to DialogQueue rather than shown here; the queue decides when each popup
            // appears.
            DialogQueue.getInstance().enqueue(dialog);
        }
    }
}
