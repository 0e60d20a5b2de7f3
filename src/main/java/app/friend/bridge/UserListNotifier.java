/*
 * Passes the contact-sync list of user ids and the observer unchanged to
 * FriendApi.subscribeFriends, with no checks or conversion.
 */
package app.friend.bridge;

import java.util.List;

import app.api2.FriendApi;
import app.contract3.ContactSyncContract;
import app.net.subscriber.ApiObserver;

public class UserListNotifier implements ContactSyncContract.ContactSyncRequest {

    @Override
    public void subscribeFriends(List<String> userIdList, ApiObserver callback) {
        FriendApi.subscribeFriends(userIdList, callback);
    }
}
