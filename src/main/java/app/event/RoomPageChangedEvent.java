package app.event;

public class RoomPageChangedEvent {
    /**
     * A distinct type from PositionEvent with the same shape.
     */
    public int position;

    public RoomPageChangedEvent(int position) {
        this.position = position;
    }
}
