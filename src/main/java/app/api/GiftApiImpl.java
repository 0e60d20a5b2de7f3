/*
 * Backs the gift contract's loader with static calls: sending gifts goes to GiftSender, and
 * drawing goods, friend integral state and room lookups go to MessageApi, each passing the
 * caller's arguments and callback through unchanged.
 */
package app.api;

import com.lorvovex.voicefun.chat.bean.CurrentRoomInfo;
import com.lorvovex.voicefun.userCenter.bean.GoodsNumInfoBean;

import app.api2.GiftSender;
import app.api2.MessageApi;
import ui.contract.GiftContract;
import app.net.subscriber.ApiObserver;

/**
 * Each loader delegates straight to GiftSender or MessageApi.
 */
public class GiftApiImpl implements GiftContract.GiftDataLoader {

    @Override
    public void sendGift(String userId, int giftId, int giftNum, int goodsSendType, int global_notice_state, String extra, ApiObserver<GoodsNumInfoBean> callback) {
        // All six arguments keep their order, and a success result is typed as GoodsNumInfoBean.
        GiftSender.sendUserGift(userId, giftId, giftNum, goodsSendType, global_notice_state, extra, callback);

    }

    @Override
    public void drawGoods(String drawKey, ApiObserver callback) {
        MessageApi.drawGoods(drawKey, callback);
    }

    @Override
    public void loadFriendIntegralState(int userId, ApiObserver callback) {
        MessageApi.fetchFriendIntegralState(userId, callback);
    }

    @Override
    public void loadUserRoomId(String userId, ApiObserver<Integer> callback) {
        // The room id comes from MessageApi.fetchCachedVoiceUser, while loadCurrentRoom below uses
        // fetchVoiceUserInfo to get the full CurrentRoomInfo.
        MessageApi.fetchCachedVoiceUser(userId, callback);
    }

    @Override
    public void loadCurrentRoom(String userId, ApiObserver<CurrentRoomInfo> callback) {
        MessageApi.fetchVoiceUserInfo(userId, callback);
    }

}
