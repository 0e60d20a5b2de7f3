package app.room.panel;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import app.event.GiftSendEvent;
import app.event.GraffitiListEvent;
import gift.GiftListEvent;
import app.im.message.DrawGiftMessage;
import im.LevelUpMessage;
import app.im.message.SendGiftMessage;
import app.chat.message.UserLevelRewardMessage;
import app.binding.SliceRoomGiftShowBinding;
import app.manager.GoodsManager;
import app.session2.UserSession;
import message.LevelChangeMessage;
import fragment.BaseFragment;

import com.lorvovex.voicefun.common.bean.GoodsItemBean;
import com.lorvovex.voicefun.login.bean.UserInfo;
import com.lorvovex.voicefun.lantaren.activity.RoomActivity;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 房间-礼物动画
 */
public class RoomGiftFragment extends BaseFragment<RoomActivity, SliceRoomGiftShowBinding> {

    @Override
    public SliceRoomGiftShowBinding createView(@NonNull LayoutInflater inflater, @NonNull ViewGroup container) {
        return SliceRoomGiftShowBinding.inflate(inflater, container, false);
    }

    @Override
    public void loadData() {
        registerBus();
    }

    @Override
    public void unregisterBus() {
        // Clears queued or running gift animations before listening again, so stale effects do not
        // replay when the panel comes back.
        viewHolder.giftShowView.clearAll();
        super.unregisterBus();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(DrawGiftMessage giftsMessage) {
        // Skips the user's own draw gifts.
        if (giftsMessage.userId == UserSession.getInstance().getUser().userId) {
            return;
        }
        GoodsItemBean goodsItemBean = GoodsManager.getInstance().getGoodsByIdAnyType(giftsMessage.goodsId);
        if (goodsItemBean == null) {
            return;
        }
        // Goods type 112 goes through the single-gift queue and uses only the first receiver; the
        // receiver list must not be empty.
        if (giftsMessage.goodsType == 112) {
            viewHolder.giftShowView.queueSingleGift(giftsMessage.getFirstUser(), giftsMessage.getOtherUsers().get(0), goodsItemBean);
        } else {
            // For a combo (sendTimesId > 0) the shown count is per-send count times sends, e.g. 5
            // gifts × 3 sends = 15; otherwise goodsNum alone. index 1 marks an all-mic send.
            viewHolder.giftShowView.showGifts(giftsMessage.getFirstUser(), giftsMessage.getOtherUsers().toArray(new UserInfo[0]), goodsItemBean, giftsMessage.sendTimesId > 0 ? giftsMessage.goodsNum * giftsMessage.sendTimes : giftsMessage.goodsNum, giftsMessage.sendTimesId, giftsMessage.index == 1);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(SendGiftMessage finishMessage) {
        GoodsItemBean goodsItemBean = GoodsManager.getInstance().getGoods(finishMessage.goodsType, finishMessage.goodsId);
        if (goodsItemBean == null) {
            return;
        }
        // The count is always goodsNum × sendTimes here, with no combo-id check.
        viewHolder.giftShowView.queuePendingGift(finishMessage.goodsId, finishMessage.goodsNum * finishMessage.sendTimes, goodsItemBean.getGoodsGrade());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(LevelUpMessage levelMessage) {
        handleLevelMessage(levelMessage);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(UserLevelRewardMessage levelMessage) {
        // Reward messages animate only when they are type 3 with display type 0;
        // handleLevelMessage then filters display types again.
        if (levelMessage.messageType == 3 && levelMessage.displayType == 0) {
            handleLevelMessage(levelMessage);
        }
    }

    private void handleLevelMessage(LevelChangeMessage levelMessage) {
        // Only display types 0 and 1 animate; others are ignored.
        if (levelMessage.displayType == 0 || levelMessage.displayType == 1) {
            viewHolder.roomLevelAnimView.showLevelAnim(levelMessage);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(GiftSendEvent event) {
        // Same combo rule as draw gifts: giftNum × comboTimes when comboId > 0, e.g. 2 × 4 = 8.
        viewHolder.giftShowView.showGifts(event.sender, event.receiver, event.goodsInfo, event.comboId > 0 ? event.giftNum * event.comboTimes : event.giftNum, event.comboId, event.allMic == 1);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(GiftListEvent event) {
        viewHolder.giftShowView.showGiftList(event.sender, event.receivers, event.gifts);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(GraffitiListEvent event) {
        viewHolder.giftShowView.updateGraffitiList(event.graffitiList);
    }

}
