/*
 * Carries one boolean that the constructor sets and that stays publicly writable.
 */
package app.event;

public class BoolEvent {

    public boolean value;

    public BoolEvent(boolean b) {
        this.value = b;
    }
}
