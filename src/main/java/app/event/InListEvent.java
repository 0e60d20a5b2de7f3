/*
 * Takes a Boolean object; passing null throws NullPointerException during unboxing.
 */
package app.event;

public class InListEvent {
    public boolean isInList;

    public InListEvent(Boolean isInList) {
        this.isInList = isInList;
    }
}
