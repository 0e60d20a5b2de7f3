/*
 * Routes answers to a depth invite to FriendApi: refusing calls refuseLike and agreeing calls
 * likeAgree, both with the user id and observer unchanged.
 */
package app.friend.bridge;

import app.api2.FriendApi;
import app.contract3.UnbindContract;
import app.net.subscriber.ApiObserver;

public class UserMuteBridge implements UnbindContract.UnbindRequest {

    @Override
    public void refuseDepthInvite(String userId, ApiObserver callback) {
        FriendApi.refuseLike(userId, callback);
    }

    @Override
    public void agreeDepthInvite(String userId, ApiObserver callback) {
        FriendApi.likeAgree(userId, callback);
    }
}
