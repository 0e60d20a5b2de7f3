package app.event.music;

/**
 * Marker event with no data; its type alone is the signal.
 */
public class ProgressEvent {
}
