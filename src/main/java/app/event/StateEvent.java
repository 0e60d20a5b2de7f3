/*
 * Carries a single int state value set by the constructor.
 */
package app.event;

public class StateEvent {
    public int state;

    public StateEvent(int state){
        this.state = state;
    }
}
