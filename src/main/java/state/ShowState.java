/*
 * Holds one public boolean show flag, set through the constructor.
 */
package state;

public class ShowState {
    public boolean show;

    public ShowState(boolean isShow) {
        this.show = isShow;
    }
}
