/*
 * Event carrying only the index of one changed room message.
 */
package roomevent;

/**
 * The room message at position changed in place.
 */
public class MessageUpdateEvent {
    public int position;

    public MessageUpdateEvent(int position) {
        this.position = position;
    }
}
