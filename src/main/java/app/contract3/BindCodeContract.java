package app.contract3;

import app.net.subscriber.ApiObserver;
import presenter3.BaseView;

/**
 * Contract for inviting a friend to a depth-friend (后宫) relation and for releasing it.
 */
public interface BindCodeContract {

    interface BindCodeView extends BaseView {
        void onInviteDepthFriendFailed(int code);
        void onReleaseDepthFriendFailed(int code);
        void onDepthFriendInvited();
        void onDepthFriendReleased();
    }

    interface BindCodeRequest {
        void releaseDepthFriend(String userId, ApiObserver observer);
        void inviteDepthFriend(String userId, ApiObserver observer);
    }

    interface BindCodeListener {
        void releaseDepthFriend(String userId);
        void inviteDepthFriend(String userId);
    }
}
