/*
 * Adds nothing to RoomInfoMessage; the JSON string goes straight to its constructor.
 */
package systemmessage;

import app.chatmessage.RoomInfoMessage;

/**
 * System command 101: an invitation into room.
 */
public class SystemInviteRoomMessage extends RoomInfoMessage {

    public SystemInviteRoomMessage(String jsonStr) {
        super(jsonStr);
    }
}
