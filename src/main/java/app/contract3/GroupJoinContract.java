package app.contract3;

import app.net.subscriber.ApiObserver;
import presenter3.BaseView;

/**
 * Contract for deleting a friend, addressed by the friend's user id and an extra string that is
 * not sent.
 */
public interface GroupJoinContract {

    interface GroupJoinView extends BaseView {
        void onDeleteFriendFailed(int code);
        void onFriendDeleted(int userId);
    }

    interface GroupJoinRequest {
        /**
         * Success or failure is reported only through the observer.
         */
        void deleteFriend(int userId, String extra, ApiObserver observer);
    }

    interface GroupJoinListener {
        void deleteFriend(int userId, String extra);
    }
}
