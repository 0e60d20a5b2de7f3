/*
 * Adds nothing to UserDataChangedEvent, so code taking that type also accepts this one.
 */
package event;

public class PicListChangedEvent extends UserDataChangedEvent {
}
