package app.contract2;

import app.net.subscriber.ApiObserver;
import presenter3.BaseView;

/**
 * Contract for praising a user.
 */
public interface SimpleCountContract {
    interface SimpleCountView extends BaseView {
        void onPraiseFailed(int code);
        /**
         * Confirms the praise without returning data.
         */
        void onPraiseSuccess();
    }
    interface SimpleCountPresenter {
        void praiseUser(int userId);
    }
    interface SimpleCountModel {
        /**
         * The result is untyped.
         */
        void praiseUser(int userId, ApiObserver<Object> observer);
    }
}
