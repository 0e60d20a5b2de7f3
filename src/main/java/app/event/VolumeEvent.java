package app.event;

/**
 * Marker event posted when the current user leaves the voice room; room-bound managers and
 * screens drop their room state on it.
 */
public class VolumeEvent {
}
