package app.event;

/**
 * A distinct type from StateEvent with the same shape.
 */
public class StateEvent2 {
    public int state;

    public StateEvent2(int state) {
        this.state = state;
    }
}
