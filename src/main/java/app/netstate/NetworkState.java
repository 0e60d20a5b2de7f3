/*
 * Mutable holder for the integer network state code handed to result callbacks.
 */
package app.netstate;

public class NetworkState {
    public int state;

    public NetworkState(int state) {
        this.state = state;
    }

    public int getState() {
        return state;
    }

}
