/*
 * Forwards a room apply request to the ApplyApi singleton, passing the user id, apply type, extra
 * text and observer unchanged.
 */
package app.friend.bridge;

import app.contract3.RoomContract;
import app.manager.ApplyApi;
import app.net.subscriber.ApiObserver;

public class ApplySender implements RoomContract.RoomRequest {

    @Override
    public void sendApply(int userId, int applyType, String extra, ApiObserver callback) {
        ApplyApi.getInstance().sendApply(userId, applyType, extra, callback);
    }
}
