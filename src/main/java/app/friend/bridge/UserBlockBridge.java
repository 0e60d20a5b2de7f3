package app.friend.bridge;

import app.api2.FriendApi;
import app.contract3.BindCodeContract;
import app.net.subscriber.ApiObserver;

/**
 * Bind-code contract routed to FriendApi: releasing calls releaseDepthFriend (ends the close
 * friendship), inviting calls likeApply (the close-friend invitation).
 */
public class UserBlockBridge implements BindCodeContract.BindCodeRequest {

    @Override
    public void releaseDepthFriend(String userId, ApiObserver callback) {
        FriendApi.releaseDepthFriend(userId, callback);
    }

    @Override
    public void inviteDepthFriend(String userId, ApiObserver callback) {
        FriendApi.likeApply(userId, callback);
    }
}
