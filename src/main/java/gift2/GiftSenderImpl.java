/*
 * Implements GiftContract.GiftSender by forwarding each call to the static
 * GiftSender.sendRoomGift, with the arguments reordered to fit that method.
 */
package gift2;

import app.api2.GiftSender;
import com.lorvovex.voicefun.bussinessModel.api.bean.GiftSendRespBean;
import com.lorvovex.voicefun.login.bean.UserInfo;
import gift.GiftContract;
import app.net.subscriber.ApiObserver;

/**
 * gift模块API发送器.
 * 实现GiftContract的业务逻辑.
 */
public class GiftSenderImpl implements GiftContract.GiftSender {

    @Override
    public void sendGift(int roomId, int roomType, int giftId, int giftNum, int goodsSendType, int notice,
                         UserInfo sender, UserInfo[] receivers, int isAllMic,
                         ApiObserver<GiftSendRespBean> subscriber) {
        // Sender and receivers move ahead of the gift id and count, a fixed 0L fills the slot
        // after the count, and the outcome reaches the caller's subscriber.
        GiftSender.sendRoomGift(roomId, roomType, sender, receivers, giftId, giftNum, 0L, goodsSendType, notice, isAllMic, subscriber);
    }
}
