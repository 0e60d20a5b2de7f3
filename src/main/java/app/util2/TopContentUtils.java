package app.util2;

/**
 * Holds the event that asks the home room list to scroll back to its top.
 */
public class TopContentUtils {

    /** Marker event with no data; its type alone is the signal. */
    public static class TopContentEvent {
    }
}
