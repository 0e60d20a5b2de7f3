package app.contract2;

import app.net.subscriber.ApiObserver;
import presenter3.BaseView;

/**
 * Contract for the show and mystical states of a gift wall entry.
 */
public interface GiftSendContract {
    /**
     * Interface fields are implicitly public static final, so these are shared constants.
     */
    byte TYPE_A = 0;
    byte TYPE_B = 1;

    interface GiftSendView extends BaseView {
        void onShowStateChanged(int state);

        void onShowTypeToggled(int type);

        void onStateError(int code);

        void showError(int code);

    }

    interface GiftSendPresenter {
        /**
         * The show-state and mystical-state calls take the same arguments and differ only in the
         * request made.
         */
        void setGoodsShowState(int goodsId, int goodsType, int peopleType, int showState);

        void setGoodsMysticalState(int goodsId, int goodsType, int peopleType, int mysticalState);

    }

    interface GiftSendModel {
        void updateShowState(int goodsId, int goodsType, int peopleType, int showState, ApiObserver<Object> observer);

        void updateMysticalState(int goodsId, int goodsType, int peopleType, int mysticalState, ApiObserver<Object> observer);

    }

}
