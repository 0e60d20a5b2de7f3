package refresh;

/**
 * Marker event with no data; its type alone is the signal.
 */
public class ChatClosedEvent {
}
