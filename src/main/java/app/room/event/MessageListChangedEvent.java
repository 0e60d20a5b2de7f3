package app.room.event;

/**
 * Posted by RoomMessageManager after lines were added or removed; a MessageRefreshEvent, so the
 * list's subscribers redraw it.
 */
public class MessageListChangedEvent extends MessageRefreshEvent {
}
