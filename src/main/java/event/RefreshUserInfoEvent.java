package event;

/**
 * Marker event with no data; its type alone is the signal. Posted when the level pictures are all
 * downloaded; it is a UserInfoRefreshEvent, which the own profile page hears to draw the levels.
 */
public class RefreshUserInfoEvent extends UserInfoRefreshEvent {
}
