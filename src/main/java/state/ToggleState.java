/*
 * Holds a show flag and a white flag. Both are public fields and can also be reached through the
 * getters and setters.
 */
package state;

public class ToggleState {

    public boolean show;

    public ToggleState(boolean isShow) {
        this.show = isShow;
    }

    /**
     * Defaults to false, so the one-argument constructor leaves it false.
     */
    public boolean white = false;
    public ToggleState(boolean isShow, boolean isWhite) {
        this.show = isShow;
        this.white = isWhite;
    }

    public boolean isShow() {
        return show;
    }

    public boolean isWhite() {
        return white;
    }

    public void setShow(boolean show) {
        this.show = show;
    }

    public void setWhite(boolean white) {
        this.white = white;
    }
}
