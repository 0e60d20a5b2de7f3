/*
 * Passes a room gift send straight to GiftSender.sendRoomGift, with no state held and no values
 * changed.
 */
package api.bridge;

import com.lorvovex.voicefun.bussinessModel.api.bean.GiftSendRespBean;
import com.lorvovex.voicefun.login.bean.UserInfo;

import app.api2.GiftSender;
import app.net.subscriber.ApiObserver;
import app.lantaren.contract.GiftSendContract;

public class GiftSendApi implements GiftSendContract.Model {
    @Override
    public void sendGift(int roomId, int roomType, int giftId, int giftNum, int goodsSendType, int notice, UserInfo sender, UserInfo[] receivers, long sendTimesId, int allMic, ApiObserver<GiftSendRespBean> apiObserver) {
        // The arguments are reordered for sendRoomGift: sender and receivers move ahead of giftId,
        // and sendTimesId moves ahead of goodsSendType, notice and allMic, so keep this mapping in
        // step if either signature changes.
        GiftSender.sendRoomGift(roomId, roomType, sender, receivers, giftId, giftNum, sendTimesId, goodsSendType, notice, allMic, apiObserver);
    }
}
