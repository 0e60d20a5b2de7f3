/*
 * Holds one public int position given at construction.
 */
package event;

public class PositionEvent {

    public int position;

    public PositionEvent(int position) {
        this.position = position;
    }
}
