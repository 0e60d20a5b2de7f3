/*
 * Forwards a clean-mic request to RoomRequests.cleanMicrophone.
 */
package api.bridge;

import app.api2.RoomRequests;
import app.net.subscriber.ApiObserver;
import app.lantaren.contract.RoomAdminContract;

public class RoomOpenApi implements RoomAdminContract.Model {
    @Override
    public void cleanMic(int openType, int roomId, int roomType, int micId, ApiObserver<Object> callback) {
        // openType, roomId, roomType and micId keep their order, and callback receives the result.
        RoomRequests.cleanMicrophone(openType, roomId, roomType, micId, callback);
    }
}
