/*
 * Carries one int tabType value set by the constructor.
 */
package app.event;

public class TabTypeEvent {

    public int tabType;

    public TabTypeEvent(int tabType) {
        this.tabType = tabType;
    }
}
