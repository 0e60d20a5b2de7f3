package app.message;

/**
 * Marker event posted when the friend list or the room data it depends on was reloaded.
 */
public class RoomRefreshEvent {
}
