package app.friend.bridge;

import app.api2.FriendApi;
import app.contract3.GroupJoinContract;
import app.net.subscriber.ApiObserver;

/**
 * Maps the delete-friend request onto FriendApi.removeFriend, passing userId and extra unchanged.
 */
public class ExtraNotifier implements GroupJoinContract.GroupJoinRequest {

    @Override
    public void deleteFriend(int userId, String extra, ApiObserver callback) {
        FriendApi.removeFriend(userId, extra, callback);
    }
}
