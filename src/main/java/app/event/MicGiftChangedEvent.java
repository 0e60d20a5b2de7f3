/*
 * Holds only the mic id; receivers must look up the new counts.
 */
package app.event;

/**
 * The id of a mic whose gift count or gift score changed.
 */
public class MicGiftChangedEvent {
    public int micId;
    public MicGiftChangedEvent(int micId) {
        this.micId = micId;
    }
}
