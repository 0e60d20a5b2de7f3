/*
 * Sends gift and goods requests and hands the parsed response to the caller's ApiObserver. Each
 * method resolves an endpoint URL from a key with ImageUrlUtils.getUrl and calls the matching
 * ApiClient API. It then applies ApiClient.ResponseTransformer, observes on MainScheduler and
 * subscribes the observer. The room and hand-painted senders also join receiver ids with commas
 * and attach a JSON array, built by buildUserInfosJson, that lists the sender first and then the
 * receivers. No state is kept between calls.
 */
package app.api2;

import com.lorvovex.voicefun.bussinessModel.api.bean.GiftSendRespBean;
import com.lorvovex.voicefun.login.bean.UserInfo;
import com.lorvovex.voicefun.userCenter.bean.GoodsNumInfoBean;

import app.manager.RoomUserManager;

import org.json.JSONArray;

import app.net.subscriber.ApiObserver;

import app.scheduler.MainScheduler;

import app.net.ApiClient;
import image.ImageUrlUtils;

/**
 * 送礼相关 API
 */
public class GiftSender {

    // ======================= 送礼 =======================

    public static void sendUserGift(String userId, int giftId, int giftNum, int goodsSendType, int global_notice_state, String extra, ApiObserver<GoodsNumInfoBean> subscriber) {
        String url = ImageUrlUtils.getUrl("user_gift");
        ApiClient.getInstance().getApi().sendGoodsGift(url, userId, giftId, giftNum, goodsSendType, global_notice_state, extra).compose(new ApiClient.ResponseTransformer<>()).observeOn(MainScheduler.get()).subscribe(subscriber);
    }

    /**
     * Keeps array order, so index 0 of the JSON is whatever the caller put first, which is the
     * sender in both callers here; each entry carries the contract RoomUserManager reports as best
     * for that user id.
     */
    private static String buildUserInfosJson(UserInfo[] users) {
        JSONArray array = new JSONArray();
        for (UserInfo user : users) {
            array.put(user.toExtraJson(null, RoomUserManager.getInstance().getBestContract(user.getUserId())));
        }
        return array.toString();
    }

    public static void sendRoomGift(int roomId, int roomType, UserInfo sender, UserInfo[] receivers,
                                    int giftId, int num, long sendTimesId, int goodsSendType, int notice,
                                    int allMic, ApiObserver<GiftSendRespBean> subscriber) {
        // The single-target "voice_gift" path needs exactly one receiver and allMic other than 1.
        // One receiver with allMic 0 lands here, while one receiver with allMic 1, or two or more
        // receivers, go to "voice_gifts".
        if (receivers.length == 1 && allMic != 1) {
            String url = ImageUrlUtils.getUrl("voice_gift");
            // Only the receiver's id is sent, the JSON holds just sender and receiver, and allMic
            // is not sent on this path.
            ApiClient.getInstance().getApi().sendGift(url, roomId, roomType, receivers[0].getUserId(), giftId, num, sendTimesId, goodsSendType, notice, buildUserInfosJson(new UserInfo[]{sender, receivers[0]})).compose(new ApiClient.ResponseTransformer<>()).observeOn(MainScheduler.get()).subscribe(subscriber);
        } else {
            String url = ImageUrlUtils.getUrl("voice_gifts");
            // Slot 0 holds the sender, so receiver k goes to slot k+1 and the array is one longer
            // than receivers.
            StringBuffer userId = new StringBuffer();
            UserInfo[] userInfoArray = new UserInfo[receivers.length + 1];
            userInfoArray[0] = sender;
            int index = 1;
            for (UserInfo userInfo : receivers) {
                userId.append(userInfo.getUserId() + ",");
                userInfoArray[index] = userInfo;
                index++;
            }
            // Drops the loop's trailing comma, e.g. receivers 7 and 9 give "7,9," and then "7,9";
            // at least one receiver is required, since an empty array makes substring(0, -1)
            // throw.
            String uid = userId.toString().substring(0, userId.length() - 1);
            ApiClient.getInstance().getApi().sendGiftToUsers(url, roomId, roomType, uid, giftId, num, sendTimesId, goodsSendType, notice, allMic, buildUserInfosJson(userInfoArray)).compose(new ApiClient.ResponseTransformer<>()).observeOn(MainScheduler.get()).subscribe(subscriber);
        }
    }

    public static void sendHandPaintedGift(int roomId, int roomType, UserInfo[] receivers, int globalNoticeState, int index, String graffitiInfo, ApiObserver<GiftSendRespBean> callback) {
        String url = ImageUrlUtils.getUrl("hand_painted_gifts");
        StringBuffer userId = new StringBuffer();
        // The sender is always the current user, unlike sendRoomGift where the caller passes it.
        UserInfo senderUserInfo = UserInfo.buildSelf();

        UserInfo[] userInfoArray = new UserInfo[receivers.length + 1];
        userInfoArray[0] = senderUserInfo;
        int i = 1;
        for (UserInfo userInfo : receivers) {
            userId.append(userInfo.getUserId() + ",");
            userInfoArray[i] = userInfo;
            i++;
        }
        // Same trimming as sendRoomGift: receivers 3 and 5 give "3,5".
        String uid = userId.toString().substring(0, userId.length() - 1);

        ApiClient.getInstance().getApi().sendHandPaintedGift(url, roomId, roomType, uid, globalNoticeState, index, graffitiInfo, buildUserInfosJson(userInfoArray)).compose(new ApiClient.ResponseTransformer<>()).observeOn(MainScheduler.get()).subscribe(callback);
    }

    public static void sendGoods(String userId, int giftId, int giftNum, int goodsSendType, int global_notice_state, String extra, ApiObserver<GoodsNumInfoBean> subscriber) {
        // Same sendGoodsGift call as sendUserGift; only the "goods_send" key differs from
        // "user_gift".
        String url = ImageUrlUtils.getUrl("goods_send");
        ApiClient.getInstance().getApi().sendGoodsGift(url, userId, giftId, giftNum, goodsSendType, global_notice_state, extra).compose(new ApiClient.ResponseTransformer<>()).observeOn(MainScheduler.get()).subscribe(subscriber);
    }
}
