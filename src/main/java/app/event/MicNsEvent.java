/*
 * Wraps a list of RoomMicrophoneListMessage.MicrophoneInfo entries, kept as the caller's own list
 * object.
 */
package app.event;

import app.im.message.RoomMicrophoneListMessage;

import java.util.List;

public class MicNsEvent {
    public List<RoomMicrophoneListMessage.MicrophoneInfo> micPorNS;

    public MicNsEvent(List<RoomMicrophoneListMessage.MicrophoneInfo> micPorNS) {
        this.micPorNS = micPorNS;
    }
}
