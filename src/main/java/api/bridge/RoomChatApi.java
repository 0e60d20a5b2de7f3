package api.bridge;

import app.api2.RoomRequests;
import app.net.subscriber.ApiObserver;
import contract.RoomChatContract;

/**
 * Chat moderation model; each method maps to one room request.
 */
public class RoomChatApi implements RoomChatContract.Model {
    @Override
    public void clearRoomMessages(int roomId, ApiObserver<Object> callback) {
        // An empty string fills the extra text argument; the same holds for banChat and
        // unlockRoomChat.
        RoomRequests.revokeCleanMicrophoneName(roomId, "", callback);
    }

    @Override
    public void setMessageMode(int roomId, int messageMode, ApiObserver<Object> callback) {
        RoomRequests.revokeRoomWarningMessage(roomId, messageMode, callback);
    }

    @Override
    public void banUserChat(int roomId, long banTime, ApiObserver<Object> observer) {
        // Ban time is forwarded in the units the caller gives.
        RoomRequests.revokeDisableMicrophone(roomId, banTime, "", observer);
    }

    @Override
    public void unlockRoomChat(int roomId, ApiObserver<Object> observer) {
        RoomRequests.revokeCleanMicrophonePic(roomId, "", observer);
    }
}
