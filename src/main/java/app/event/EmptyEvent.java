/*
 * Holds no data; its type alone distinguishes it from other classes.
 */
package app.event;

public class EmptyEvent {
}
