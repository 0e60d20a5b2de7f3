/*
 * Carries a single isOpen boolean given to the constructor.
 */
package app.event;

public class OpenEvent {

    public boolean isOpen;

    public OpenEvent(boolean isOpen) {
        this.isOpen = isOpen;
    }
}
