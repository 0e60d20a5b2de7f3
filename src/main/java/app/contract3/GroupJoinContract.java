package app.contract3;

import app.net.subscriber.ApiObserver;
import presenter3.BaseView;

/**
 * Contract for joining a group, which is addressed by both a numeric group id and a room id
 * string.
 */
public interface GroupJoinContract {

    interface GroupJoinView extends BaseView {
        void showGroupInfo(int groupId);
        void showJoinError(int code);
    }

    interface GroupJoinRequest {
        /**
         * Success or failure is reported only through the observer.
         */
        void joinGroup(int groupId, String roomId, ApiObserver observer);
    }

    interface GroupJoinListener {
        void onGroupJoined(int groupId, String roomId);
    }
}
