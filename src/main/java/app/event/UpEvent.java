/*
 * Takes a Boolean object; a null argument throws NullPointerException when unboxed.
 */
package app.event;

public class UpEvent {
    public boolean isUp;

    public UpEvent(Boolean isUp) {
        this.isUp = isUp;
    }
}
