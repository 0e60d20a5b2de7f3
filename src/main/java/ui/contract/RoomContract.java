/*
 * Interfaces for saving a remark for an int user id: a listener request, a loader call, and a view
 * told of success or failure. Unlike the others, the error callback takes no code.
 */
package ui.contract;

import app.net.subscriber.ApiObserver;
import presenter3.BaseView;

public interface RoomContract {
    interface RoomListener {
        void saveRemark(int userId, String remark);
    }

    interface RoomView extends BaseView {
        void showRemarkSaved();

        void showSaveRemarkError();
    }

    interface RoomDataLoader {
        /**
         * The observer is untyped.
         */
        void saveRemark(int userId, String remark, ApiObserver observer);
    }
}
