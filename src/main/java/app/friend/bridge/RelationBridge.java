/*
 * Maps decisions on friend applies onto FriendApi: refusing one calls clearApply, agreeing calls
 * agreeFriend with the extra content, and clearing all calls clearAllApplies.
 */
package app.friend.bridge;

import app.api2.FriendApi;
import app.contract3.ReportContract;
import app.net.subscriber.ApiObserver;

public class RelationBridge implements ReportContract.ReportRequest {

    @Override
    public void refuseApply(String userId, ApiObserver callback) {
        FriendApi.clearApply(userId, callback);
    }

    @Override
    public void agreeApply(String userId, String complexContent, ApiObserver callback) {
        FriendApi.agreeFriend(userId, complexContent, callback);
    }

    @Override
    public void clearAllApplies(ApiObserver callback) {
        FriendApi.clearAllApplies(callback);
    }
}
