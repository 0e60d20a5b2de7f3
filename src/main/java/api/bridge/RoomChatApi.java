/*
 * Sends room moderation requests through RoomRequests: it clears mic names and pictures, disables
 * mics for a ban time and posts a room warning, with each result going to the supplied observer.
 */
package api.bridge;

import app.api2.RoomRequests;
import app.net.subscriber.ApiObserver;
import contract.RoomChatContract;

public class RoomChatApi implements RoomChatContract.Model {
    @Override
    public void clearMicNames(int roomId, ApiObserver<Object> callback) {
        // An empty string fills the extra text argument; the same holds for disableMics and
        // clearMicPictures.
        RoomRequests.revokeCleanMicrophoneName(roomId, "", callback);
    }

    @Override
    public void sendRoomWarning(int roomId, int messageType, ApiObserver<Object> callback) {
        // messageType is forwarded as is; unlike the other three calls, no extra text argument is
        // sent.
        RoomRequests.revokeRoomWarningMessage(roomId, messageType, callback);
    }

    @Override
    public void disableMics(int roomId, long banTime, ApiObserver<Object> observer) {
        RoomRequests.revokeDisableMicrophone(roomId, banTime, "", observer);
    }

    @Override
    public void clearMicPictures(int roomId, ApiObserver<Object> observer) {
        RoomRequests.revokeCleanMicrophonePic(roomId, "", observer);
    }
}
