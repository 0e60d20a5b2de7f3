/*
 * Wraps a single int tab position in a public, mutable field.
 */
package state;

public class TabPositionHolder {
    public int tabPosition;

    public TabPositionHolder(int tabPosition) {
        this.tabPosition = tabPosition;
    }
}
