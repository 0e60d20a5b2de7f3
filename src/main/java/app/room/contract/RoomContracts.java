package app.room.contract;

import app.net.subscriber.ApiObserver;
import presenter3.BaseView;

/**
 * Callback and view contracts used by room screens; implementers decide how results are delivered.
 */
public interface RoomContracts {
    interface ResultCallbacks {
        void deliver(ApiObserver observer);

        /**
         * Delivers the result to the observer registered under the given key rather than the
         * default one.
         */
        void deliverTo(String key, ApiObserver observer);
    }

    interface MessageView {
        void showMessage(String message);

        void dismiss();
    }

    /**
     * List screen contract covering refresh, empty, loading and error states.
     */
    interface ListView2 extends BaseView {
        void refreshList();

        void showEmpty();

        void hideLoading();

        void showError(String message);
    }
}
