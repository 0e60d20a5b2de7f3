package app.contract2;

import app.net.subscriber.ApiObserver;
import presenter3.BaseView;

/**
 * Contract for submitting a single count.
 */
public interface SimpleCountContract {
    interface SimpleCountView extends BaseView {
        void showCount(int defCount);
        /**
         * Confirms the submit without returning data.
         */
        void showCountSuccess();
    }
    interface SimpleCountPresenter {
        void onCountChanged(int defCount);
    }
    interface SimpleCountModel {
        /**
         * Sends the count, and the result is untyped.
         */
        void submitCount(int defCount, ApiObserver<Object> observer);
    }
}
