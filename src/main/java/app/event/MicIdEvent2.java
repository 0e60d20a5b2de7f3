package app.event;

/**
 * A distinct type from MicIdEvent with the same shape.
 */
public class MicIdEvent2 {
    public int micId;
    public MicIdEvent2(int micId) {
        this.micId = micId;
    }
}
