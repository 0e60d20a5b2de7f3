/*
 * Holds a single public boolean telling whether something is shown.
 */
package event;

public class VisibilityEvent {

    public boolean isShow;

    public VisibilityEvent(boolean isShow) {
        this.isShow = isShow;
    }
}
