package app.event.room;

import app.room.event.SelfRoomCloseEvent;

/**
 * The room's public chat was closed by this user; delivered to SelfRoomCloseEvent subscribers.
 */
public class RoomCloseEvent extends SelfRoomCloseEvent {
}
