/*
 * Presenter, model and view interfaces for one unlock request that carries goods id, type and
 * level.
 */
package app.contract2;

import app.net.subscriber.ApiObserver;
import presenter3.BaseView;

/**
 * Contract for unlocking a gift biography level.
 */
public interface GiftContract {

    interface GiftView extends BaseView {
        void onUnlocked(int level);

        void showError(int code);
    }

    interface GiftPresenter {
        void unlockGoods(int goodsId, int goodsType, int level);
    }

    interface GiftModel {
        /**
         * The presenter's level arrives here as lockLevel, and the observer is typed Object.
         */
        void unlockGoods(int goodsId, int goodsType, int lockLevel, ApiObserver<Object> observer);
    }
}
