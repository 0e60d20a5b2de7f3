package app.room.event;

/**
 * Posted by RoomMessageManager after its message list changed; its subscribers redraw the list.
 */
public class MessageRefreshEvent {
}
