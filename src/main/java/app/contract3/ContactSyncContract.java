package app.contract3;

import java.util.List;

import app.net.subscriber.ApiObserver;
import presenter3.BaseView;

/**
 * Contract for clearing the unread state of several conversations, given their user ids.
 */
public interface ContactSyncContract {

    interface ContactView extends BaseView {
        void onClearUnreadFailed(int code);
        void onUnreadCleared();
    }

    interface ContactSyncRequest {
        void subscribeFriends(List<String> userIds, ApiObserver observer);
    }

    interface ContactSyncListener {
        void clearUnread(List<String> userIds);
    }
}
