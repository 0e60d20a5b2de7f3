/*
 * Marker type with no state; its instances are all alike.
 */
package app.event;

public class CloseLightResultEvent {
}
