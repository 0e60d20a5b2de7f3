/*
 * Fieldless class; receivers can only react to its type.
 */
package event;

public class RoomBackgroundEvent {
}
