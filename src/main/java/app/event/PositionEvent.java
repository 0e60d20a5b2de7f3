/*
 * Carries one int position, which the constructor assigns.
 */
package app.event;

public class PositionEvent {
    public int position;

    public PositionEvent(int position) {
        this.position = position;
    }
}
