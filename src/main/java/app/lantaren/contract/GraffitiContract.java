/*
 * Sending a graffiti gift runs from sendGraffiti on the presenter to sendGraffitiGift on the
 * model, and the result comes back through onGiftSent or onSendFailed. The presenter takes the
 * drawn gifts as a List<GraffitiBean>, but the model wants them as one JSON string. The
 * implementation therefore converts the list, and it keeps the list so that it can return it as
 * sendList.
 */
package app.lantaren.contract;

import com.lorvovex.voicefun.bussinessModel.api.bean.GiftSendRespBean;
import com.lorvovex.voicefun.login.bean.UserInfo;
import com.lorvovex.voicefun.lantaren.view.graffiti.GraffitiBean;

import java.util.List;

import app.net.subscriber.ApiObserver;

import presenter3.BaseView;

/**
 * 涂鸦礼物合约接口: sending a hand-drawn gift to the receivers on mic.
 *
 */
public interface GraffitiContract {

    interface GraffitiView extends BaseView {
        void onSendFailed(int code);

        /**
         * isPack is true when any drawn gift came from the package.
         */
        void onGiftSent(GiftSendRespBean result, List<GraffitiBean> sendList, boolean isPack);
    }

    /**
     * The graffiti panel of the room.
     */
    interface View extends GraffitiView {
    }

    interface GraffitiModel {
        /**
         * graffitiInfo is the drawn gifts as JSON.
         */
        void sendGraffitiGift(int roomId, int roomType, UserInfo[] receivers, int globalNoticeState, int index, String graffitiInfo, ApiObserver<GiftSendRespBean> callback);
    }

    interface Model extends GraffitiModel {
    }

    interface GraffitiPresenterApi {
        /**
         * integralWorth has no model counterpart, so any use of it stays inside the presenter.
         */
        void sendGraffiti(int roomId, int roomType, UserInfo[] receiver, int globalNoticeState, int index, List<GraffitiBean> giftWall, int integralWorth);
    }
}
