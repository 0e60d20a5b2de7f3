package state;

/**
 * Marker event with no data, posted when unread messages or friend requests change; the home
 * screens reload their unread counts on it.
 */
public class EmptyStateN {
}
