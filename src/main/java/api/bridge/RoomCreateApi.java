/*
 * Room-creation model that passes the name, mode and tags to RoomRequests.addRoom and reports the
 * Object result through the subscriber.
 */
package api.bridge;

import app.api2.RoomRequests;
import app.net.subscriber.ApiObserver;
import app.lantaren.contract.RoomEntryContract;

public class RoomCreateApi implements RoomEntryContract.Model {

    @Override
    public void createRoom(String roomName, int mode, String tags, ApiObserver<Object> subscriber) {
        RoomRequests.addRoom(roomName, mode, tags, subscriber);
    }
}
