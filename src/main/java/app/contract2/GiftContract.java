package app.contract2;

import app.net.subscriber.ApiObserver;
import presenter3.BaseView;

/**
 * Contract for gift tab actions.
 */
public interface GiftContract {

    interface GiftView extends BaseView {
        void onTabSelected(int tabType);

        void onError(int code);
    }

    interface GiftPresenter {
        /**
         * The model takes the same three ints plus an observer.
         */
        void giftAction(int type, int tabId, int operationType);
    }

    interface GiftModel {
        void giftAction(int type, int tabId, int operationType, ApiObserver<Object> observer);
    }
}
