/*
 * Handles room background changes through RoomRequests, with one call that uploads a file and one
 * that chooses a background by id.
 */
package api.bridge;

import java.io.File;

import app.api2.RoomRequests;
import app.net.subscriber.ApiObserver;
import app.net.subscriber.BaseApiObserver;
import app.lantaren.contract.RoomBgContract;

public class RoomFileApi implements RoomBgContract.Model {
    @Override
    public void uploadFile(File file, BaseApiObserver<Object> observer) {
        // The upload is carried out by RoomRequests.updateRoomBackground and takes a
        // BaseApiObserver, not the ApiObserver the method below takes.
        RoomRequests.updateRoomBackground(file, observer);
    }

    @Override
    public void updateRoomBackground(int roomId, String roomBackId, int roomType, ApiObserver<Object> observer) {
        RoomRequests.chooseRoomBackground(roomId, roomBackId, roomType, observer);
    }
}
