/*
 * Carries the openInVisible boolean, which the constructor assigns.
 */
package app.event;

public class InVisibleEvent {

    public boolean openInVisible;

    public InVisibleEvent(boolean openInVisible) {
        this.openInVisible = openInVisible;
    }
}
