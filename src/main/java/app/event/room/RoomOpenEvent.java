package app.event.room;

import app.room.event.SelfRoomOpenEvent;

/**
 * The room's public chat was opened by this user; delivered to SelfRoomOpenEvent subscribers.
 */
public class RoomOpenEvent extends SelfRoomOpenEvent {
}
