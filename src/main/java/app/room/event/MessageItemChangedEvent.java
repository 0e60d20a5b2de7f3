package app.room.event;

import roomevent.MessageUpdateEvent;

/**
 * The room message at position changed in place; delivered to MessageUpdateEvent subscribers.
 */
public class MessageItemChangedEvent extends MessageUpdateEvent {

    public MessageItemChangedEvent(int position) {
        super(position);
    }
}
