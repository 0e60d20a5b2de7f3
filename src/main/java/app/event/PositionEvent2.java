package app.event;

public class PositionEvent2 {
    /**
     * A distinct type from PositionEvent with the same shape.
     */
    public int position;

    public PositionEvent2(int position) {
        this.position = position;
    }
}
