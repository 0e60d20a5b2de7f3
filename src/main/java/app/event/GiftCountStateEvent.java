package app.event;

/**
 * A distinct type from StateEvent with the same shape.
 */
public class GiftCountStateEvent {
    public int state;

    public GiftCountStateEvent(int state) {
        this.state = state;
    }
}
