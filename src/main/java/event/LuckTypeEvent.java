/*
 * Holds one public int luck type passed to the constructor.
 */
package event;

public class LuckTypeEvent {
    public int luckType;

    public LuckTypeEvent(int luckType) {
        this.luckType = luckType;
    }
}
