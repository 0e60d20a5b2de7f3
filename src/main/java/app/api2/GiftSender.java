package app.api2;

import com.lorvovex.voicefun.bussinessModel.api.bean.GiftSendRespBean;
import com.lorvovex.voicefun.login.bean.UserInfo;
import com.lorvovex.voicefun.userCenter.bean.GoodsNumInfoBean;

import app.manager.RoomUserManager;

import org.json.JSONArray;

import app.net.subscriber.ApiObserver;

import app.scheduler.MainScheduler;

import app.net.client.ApiClient;
import app.net.client.ImageUrlUtils;

/**
 * 送礼相关 API
 */
public class GiftSender {

    // ======================= 送礼 =======================

    public static void sendUserGift(String userId, int giftId, int giftNum, int goodsSendType, int global_notice_state, String extra, ApiObserver<GoodsNumInfoBean> subscriber) {
        String url = ImageUrlUtils.getUrl("user_gift");
        ApiClient.getInstance().getApi().sendGoods(url, userId, giftId, giftNum, goodsSendType, global_notice_state, extra).A3(new ApiClient.ResponseTransformer<>()).v0(MainScheduler.get()).e(subscriber);
    }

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
        if (receivers.length == 1 && allMic != 1) {
            String url = ImageUrlUtils.getUrl("voice_gift");
            ApiClient.getInstance().getApi().sendVoiceGift(url, roomId, roomType, receivers[0].getUserId(), giftId, num, sendTimesId, goodsSendType, notice, buildUserInfosJson(new UserInfo[]{})).A3(new ApiClient.ResponseTransformer<>()).v0(MainScheduler.get()).e(subscriber);
        } else {
            String url = ImageUrlUtils.getUrl("voice_gifts");
            StringBuffer userId = new StringBuffer();
            UserInfo[] userInfoArray = new UserInfo[receivers.length + 1];
            userInfoArray[0] = sender;
            int index = 1;
            for (UserInfo userInfo : receivers) {
                userId.append(userInfo.getUserId() + ",");
                userInfoArray[index] = userInfo;
                index++;
            }
            String uid = userId.toString().substring(0, userId.length() - 1);
            ApiClient.getInstance().getApi().sendVoiceGifts(url, roomId, roomType, uid, giftId, num, sendTimesId, goodsSendType, notice, allMic, buildUserInfosJson(userInfoArray)).A3(new ApiClient.ResponseTransformer<>()).v0(MainScheduler.get()).e(subscriber);
        }
    }

    public static void sendHandPaintedGift(int roomId, int roomType, UserInfo[] receivers, int globalNoticeState, int index, String graffitiInfo, ApiObserver<GiftSendRespBean> callback) {
        String url = ImageUrlUtils.getUrl("hand_painted_gifts");
        StringBuffer userId = new StringBuffer();
        UserInfo senderUserInfo = UserInfo.buildSelf();

        UserInfo[] userInfoArray = new UserInfo[receivers.length + 1];
        userInfoArray[0] = senderUserInfo;
        int i = 1;
        for (UserInfo userInfo : receivers) {
            userId.append(userInfo.getUserId() + ",");
            userInfoArray[i] = userInfo;
            i++;
        }
        String uid = userId.toString().substring(0, userId.length() - 1);

        ApiClient.getInstance().getApi().sendHandPaintedGifts(url, roomId, roomType, uid, globalNoticeState, index, graffitiInfo, buildUserInfosJson(userInfoArray)).A3(new ApiClient.ResponseTransformer<>()).v0(MainScheduler.get()).e(callback);
    }

    public static void sendGoods(String userId, int giftId, int giftNum, int goodsSendType, int global_notice_state, String extra, ApiObserver<GoodsNumInfoBean> subscriber) {
        String url = ImageUrlUtils.getUrl("goods_send");
        ApiClient.getInstance().getApi().sendGoods(url, userId, giftId, giftNum, goodsSendType, global_notice_state, extra).A3(new ApiClient.ResponseTransformer<>()).v0(MainScheduler.get()).e(subscriber);
    }
}
