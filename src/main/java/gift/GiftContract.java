/*
 * Declares the gift-sending contract: a sender that makes the request, a view that receives the
 * outcome, and a presenter that the UI calls.
 */
package gift;

import com.lorvovex.voicefun.bussinessModel.api.bean.GiftSendRespBean;
import com.lorvovex.voicefun.gift.bean.BaseGiftPanelBean;
import com.lorvovex.voicefun.login.bean.UserInfo;

import app.net.subscriber.ApiObserver;
import presenter3.BaseView;

public interface GiftContract {


    interface GiftSender {
        /**
         * The result arrives later through the given ApiObserver rather than as a return value.
         */
        void sendGift(int action, int position, int number, int sendType, int comboId, int roomId, UserInfo sender, UserInfo[] receivers, int roomType, ApiObserver<GiftSendRespBean> observer);

    }

    interface GiftView extends BaseView {
        /**
         * Normal gifts and package gifts report success and failure through separate callbacks;
         * failures carry the combo id and an error code.
         */
        void onSendGiftSuccess(UserInfo[] receivers, BaseGiftPanelBean gift, int number, int comboCount, int comboId);

        void onSendPackageGiftSuccess(UserInfo[] receivers, BaseGiftPanelBean gift, int comboCount, int comboId);

        void onSendGiftFailed(int comboById, int error);

        void onSendPackageGiftFailed(int comboById, int error);

    }

    interface GiftPresenter {
        void sendGiftWithCount(int action, int position, BaseGiftPanelBean gift, int number, int roomType, UserInfo[] receivers, int roomId, int comboCount, boolean continuously, int comboId);

        void sendGift(int action, int position, BaseGiftPanelBean gift, int comboCount, int roomType, UserInfo[] receivers, int roomId);
    }
}
