/*
 * Pairs a mic id with a boolean playing flag for that mic.
 */
package app.event;

public class MicPlayingEvent {

    public int micId;
    public boolean playing;

    public MicPlayingEvent(int micId, boolean playing) {
        this.micId = micId;
        this.playing = playing;
    }
}
