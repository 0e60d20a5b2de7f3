/*
 * Wraps a RoomMessage; getMessage returns the same reference as the public message field.
 */
package app.event;

import com.lorvovex.voicefun.lantaren.bean.RoomMessage;

public class RoomMessageEvent {

    public RoomMessage message;

    public RoomMessageEvent(RoomMessage message) {
        this.message = message;
    }

    public RoomMessage getMessage() {
        return message;
    }
}
