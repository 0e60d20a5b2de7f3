/*
 * Carries a single mic id int, set in the constructor.
 */
package app.event;

public class MicIdEvent {
    public int micId;
    public MicIdEvent(int micId) {
        this.micId = micId;
    }
}
