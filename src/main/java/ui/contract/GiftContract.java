package ui.contract;

import com.lorvovex.voicefun.chat.bean.CurrentRoomInfo;
import com.lorvovex.voicefun.gift.bean.BaseGiftPanelBean;
import com.lorvovex.voicefun.userCenter.bean.GoodsNumInfoBean;

import app.net.subscriber.ApiObserver;
import presenter3.BaseView;

public interface GiftContract {
    interface GiftPanelView2 extends BaseView {
        void hideGiftPanel();

        void showBalance(int balance);

        void showGiftPrice(int balance);

        void showEmptyPanel();

        void showGiftTab(int tabId);

        void showComboCount(int nextCombo);

        void showSendProgress(int progressStatus);

        /**
         * The combo count is passed only for sent gifts, not for received ones.
         */
        void showGiftSent(BaseGiftPanelBean bean, int userId, boolean append, GoodsNumInfoBean numInfoBean, int combo);

        void showRankUpdate(int type, int roomId);

        void showGiftReceived(BaseGiftPanelBean bean, int userId, boolean append, GoodsNumInfoBean numInfoBean);

        void showRoomInfo(CurrentRoomInfo bean);
    }

    interface GiftPanelListener {
        void onGiftNameClicked(String tag);

        void onGiftDetail(String giftId);

        void onBackpackItem(String id);

        /**
         * The quantity is passed as a string while the other counts are ints.
         */
        void onSendGift(String userId, BaseGiftPanelBean bean, int eventTime, int times, String num);

        /**
         * Batch sending carries the combo count, an extra report value and a send type beside the
         * plain send arguments.
         */
        void onSendGiftBatch(String userId, BaseGiftPanelBean bean, int eventTime, int combo, int times, int reportExtra, String sendType);

        void onTabSelected(int status);
    }

    interface GiftDataLoader {
        /**
         * Untyped observer, so callers must cast the result themselves.
         */
        void loadUserGiftInfo(int userId, ApiObserver observer);

        void loadCoinCount(String id, ApiObserver<Integer> observer);

        /**
         * The good is identified by category, type and id together.
         */
        void loadGoodsNum(String userId, int sendTimes, int category, int goodType, int goodId, String bean, ApiObserver<GoodsNumInfoBean> observer);

        void loadGiftBalance(String giftId, ApiObserver observer);

        void loadCurrentRoom(String id, ApiObserver<CurrentRoomInfo> observer);
    }
}
