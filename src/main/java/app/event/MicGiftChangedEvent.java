package app.event;

/**
 * A distinct type from MicIdEvent with the same shape.
 */
public class MicGiftChangedEvent {
    public int micId;
    public MicGiftChangedEvent(int micId) {
        this.micId = micId;
    }
}
