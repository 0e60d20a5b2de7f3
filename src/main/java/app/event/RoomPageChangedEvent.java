/*
 * Carries the newly selected room page index as a plain int.
 */
package app.event;

public class RoomPageChangedEvent {
    /**
     * The index of the selected room page.
     */
    public int position;

    public RoomPageChangedEvent(int position) {
        this.position = position;
    }
}
