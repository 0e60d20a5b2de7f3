package roomevent;

/**
 * Marker event posted by RoomUserManager when the room's user list changed as a whole;
 * subscribers reload the users they show.
 */
public class RefreshEvent {
}
