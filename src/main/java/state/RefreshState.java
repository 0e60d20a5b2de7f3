/*
 * Holds one public boolean refresh flag, set through the constructor.
 */
package state;

public class RefreshState {
    public boolean refresh;

    public RefreshState(boolean isRefresh) {
        this.refresh = isRefresh;
    }
}
