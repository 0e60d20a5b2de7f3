/*
 * Each Model call takes the room id and reports its outcome to an ApiObserver instead of returning
 * it, so callers handle success and failure in that observer; the observers are typed Object, so
 * no particular result data is promised.
 */
package contract;

import app.net.subscriber.ApiObserver;

/**
 * Contract of the patrol actions on a room: warning message, clearing mic names and pictures,
 * disabling the mics.
 */
public interface RoomChatContract {

    interface Model {
        /**
         * Clears the custom mic names of the room.
         */
        void clearMicNames(int roomId, ApiObserver<Object> callback);

        /**
         * Sends the room a warning of the given message type.
         */
        void sendRoomWarning(int roomId, int messageType, ApiObserver<Object> callback);

        /**
         * Disables the room's mics for banTime.
         */
        void disableMics(int roomId, long banTime, ApiObserver<Object> observer);

        /**
         * Clears the custom mic pictures of the room.
         */
        void clearMicPictures(int roomId, ApiObserver<Object> observer);
    }
}
