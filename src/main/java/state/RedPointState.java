/*
 * Holds one public boolean telling whether a red point should be shown.
 */
package state;

public class RedPointState {
    public boolean showRedPoint;

    public RedPointState(boolean isShowRedPoint) {
        this.showRedPoint = isShowRedPoint;
    }
}
