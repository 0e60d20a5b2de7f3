/*
 * Holds one string; the constructor parameter micHideState becomes the field hideState.
 */
package app.event;

public class HideStateEvent {
    public String hideState;

    public HideStateEvent(String micHideState) {
        hideState = micHideState;
    }
}
