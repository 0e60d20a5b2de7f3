package app.room.contract;

import app.net.subscriber.ApiObserver;
import presenter3.BaseView;

/**
 * Callback and view contracts used by room screens; implementers decide how results are delivered.
 */
public interface RoomContracts {
    interface ResultCallbacks {
        void loadUserList(ApiObserver observer);

        /**
         * Sends the comma-joined user ids as the new user list.
         */
        void updateUserList(String userIds, ApiObserver observer);
    }

    interface MessageView {
        void updateUserList(String userIds);

        void loadUserList();
    }

    /**
     * Receives the results of loading and updating the user id list.
     */
    interface ListView2 extends BaseView {
        void onUpdateUserListFailed();

        void onUserListUpdated();

        void onLoadUserListFailed();

        void onUserListLoaded(String userIds);
    }
}
