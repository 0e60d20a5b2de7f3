/*
 * Carries one int unRead value passed to the constructor.
 */
package app.event;

public class UnReadEvent {

    public int unRead;

    public UnReadEvent(int unRead) {
        this.unRead = unRead;
    }
}
