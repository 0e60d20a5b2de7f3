/*
 * Forwards a hand-painted gift send to GiftSender.sendHandPaintedGift, and the given observer
 * receives the result.
 */
package api.bridge;

import com.lorvovex.voicefun.bussinessModel.api.bean.GiftSendRespBean;
import com.lorvovex.voicefun.login.bean.UserInfo;

import app.api2.GiftSender;
import app.net.subscriber.ApiObserver;
import app.lantaren.contract.GraffitiContract;

public class GraffitiGiftApi implements GraffitiContract.Model {
    @Override
    public void sendGraffitiGift(int roomId, int roomType, UserInfo[] receivers, int globalNoticeState, int index, String graffitiInfo, ApiObserver<GiftSendRespBean> callback) {
        // Arguments pass through in the order received; unlike the room gift path, no sender
        // UserInfo is supplied here.
        GiftSender.sendHandPaintedGift(roomId, roomType, receivers, globalNoticeState, index, graffitiInfo, callback);
    }
}
