package app.room.event;

import roomevent.RefreshMessagesEvent;

/**
 * Posted by RoomMessageManager after its message list changed; delivered to RefreshMessagesEvent
 * subscribers, which redraw the list.
 */
public class MessageRefreshEvent extends RefreshMessagesEvent {
}
