package ui.contract;

import com.lorvovex.voicefun.chat.bean.CurrentRoomInfo;
import com.lorvovex.voicefun.gift.bean.BaseGiftPanelBean;
import com.lorvovex.voicefun.userCenter.bean.GoodsNumInfoBean;

import app.net.subscriber.ApiObserver;
import presenter3.BaseView;

public interface GiftContract {
    interface GiftPanelView2 extends BaseView {
        void showNewUserGiftClaimed();

        void showFriendIntegralStateError(int code);

        void showUserRoomId(int roomId);

        void showFriendIntegralState();

        void showUserRoomIdError(int code);

        void showClaimNewUserGiftError(int code);

        void showCurrentRoomError(int code);

        /**
         * The send type is passed only for sendGift, not for sendPackageGift.
         */
        void showGiftSent(BaseGiftPanelBean gift, int count, boolean isBatch, GoodsNumInfoBean result, int goodsSendType);

        void showSendGiftError(int code, int goodsSendType);

        void showPackageGiftSent(BaseGiftPanelBean gift, int count, boolean isBatch, GoodsNumInfoBean result);

        void showRoomInfo(CurrentRoomInfo bean);
    }

    interface GiftPanelListener {
        void requestCurrentRoom(String userId);

        void requestUserRoomId(String userId);

        void claimNewUserGift(String drawKey);

        /**
         * Sends the gift's own goods id from the backpack.
         */
        void sendPackageGift(String userId, BaseGiftPanelBean gift, int count, int globalNoticeState, String extra);

        /**
         * Sends goodsSendId in place of the gift's own goods id, and carries a send type for the
         * view beside the plain send arguments.
         */
        void sendGift(String userId, BaseGiftPanelBean gift, int count, int globalNoticeState, int goodsSendType, int goodsSendId, String extra);

        void requestFriendIntegralState(int userId);
    }

    interface GiftDataLoader {
        /**
         * Untyped observer, so callers must cast the result themselves.
         */
        void loadFriendIntegralState(int userId, ApiObserver observer);

        void loadUserRoomId(String userId, ApiObserver<Integer> observer);

        void sendGift(String userId, int giftId, int giftNum, int goodsSendType, int globalNoticeState, String extra, ApiObserver<GoodsNumInfoBean> observer);

        void drawGoods(String drawKey, ApiObserver observer);

        void loadCurrentRoom(String id, ApiObserver<CurrentRoomInfo> observer);
    }
}
