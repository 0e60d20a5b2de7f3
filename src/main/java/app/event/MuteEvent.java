/*
 * Carries a single isMute boolean set by the constructor.
 */
package app.event;

public class MuteEvent {

    public boolean isMute;

    public MuteEvent(boolean isMute) {
        this.isMute = isMute;
    }
}
