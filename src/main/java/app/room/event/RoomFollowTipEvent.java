/*
 * Carries a single public int, set by the constructor, that selects which tip is shown.
 */
package app.room.event;

/**
 * Asks for a follow-the-room tip in the room chat; type 0 is the tip after a long stay, any other
 * value the tip after playing.
 */
public class RoomFollowTipEvent {
    public int type;

    public RoomFollowTipEvent(int type) {
        this.type = type;
    }
}
