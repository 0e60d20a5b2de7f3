/*
 * Event holding one connection-state text line in a public field.
 */
package roomevent;

/**
 * One line of IM connection state text for the room's debug view.
 */
public class RongStateEvent {
    public String text;

    public RongStateEvent(String text) {
        this.text = text;
    }
}
