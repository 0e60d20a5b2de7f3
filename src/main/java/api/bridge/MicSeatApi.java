/*
 * Answers mic seat lookups from the LantaRenManager singleton and sends mic display updates
 * through RoomRequests.
 */
package api.bridge;

import app.api2.RoomRequests;
import app.manager.LantaRenManager;
import app.net.subscriber.ApiObserver;
import app.lantaren.contract.MicContract;

public class MicSeatApi implements MicContract.Model {
    @Override
    public int findMicIdByUser(int targetUserId) {
        // Resolved locally, with no request made, so the seat id comes back synchronously to the
        // caller.
        return LantaRenManager.getInstance().findMicIdByUser(targetUserId);
    }

    @Override
    public void updateMic(int roomId, String micsInfo, ApiObserver<Object> observer) {
        RoomRequests.updateMicrophoneDisplayStatus(roomId, micsInfo, observer);
    }
}
