package systemmessage;

import app.chatmessage.RoomMessage2;

/**
 * System command 101: an invitation into room.
 */
public class SystemInviteRoomMessage extends RoomMessage2 {

    public SystemInviteRoomMessage(String jsonStr) {
        super(jsonStr);
    }
}
