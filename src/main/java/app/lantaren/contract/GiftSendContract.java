/*
 * Describes the combo send after a gift. The view is told when a combo may start, ends or loses
 * its receivers, and the model repeats the send through sendGift. sendCombo takes no arguments, so
 * the room, gift, receivers and pay type of the last send must already be held by whatever
 * implements it.
 */
package app.lantaren.contract;

import com.lorvovex.voicefun.bussinessModel.api.bean.GiftSendRespBean;
import com.lorvovex.voicefun.login.bean.UserInfo;

import app.net.subscriber.ApiObserver;

import presenter3.BaseView;

/**
 * 礼物连送合约接口: after a gift is sent in a room, the combo button sends the same gift again to
 * the same receivers.
 *
 */
public interface GiftSendContract {

    interface GiftSendView extends BaseView {
        /**
         * A combo can start (a gift was just sent).
         */
        void startCountdown();

        /**
         * The combo ended.
         */
        void onCancel();

        /**
         * No receiver is left in the room.
         */
        void hideCountdown();

        /**
         * sendType is how the gift was paid (1 gold, otherwise package).
         */
        void onRoomError(int code, int sendType);
    }

    interface GiftSendModel {
        /**
         * Every value of the send, receivers included, is passed per call; the result comes back
         * through apiObserver.
         */
        void sendGift(int roomId, int roomType, int giftId, int giftNum, int goodsSendType, int notice, UserInfo sender, UserInfo[] receivers, long sendTimesId, int allMic, ApiObserver<GiftSendRespBean> apiObserver);
    }

    interface Model extends GiftSendModel {
    }

    interface GiftSendPresenterApi {
        /**
         * No parameters: the combo reuses the state of the previous send.
         */
        void sendCombo();
    }
}
