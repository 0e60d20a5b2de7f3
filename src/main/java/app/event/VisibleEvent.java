/*
 * Carries one visible boolean, which the constructor assigns.
 */
package app.event;

public class VisibleEvent {

    public boolean visible;

    public VisibleEvent(boolean visible) {
        this.visible = visible;
    }
}
