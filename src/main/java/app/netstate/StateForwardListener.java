/*
 * Converts the manager's integer state into a new NetworkState for the callback; requestState
 * registers it.
 */
package app.netstate;

import network.NetworkStateListener;

public final class StateForwardListener implements NetworkStateListener {

    public final NetworkStateSource owner;
    public final NetworkStateCallback callback;

    public StateForwardListener(NetworkStateSource owner, NetworkStateCallback callback) {
        this.owner = owner;
        this.callback = callback;
    }

    @Override
    public final void onStateChanged(int state) {
        callback.onResult(new NetworkState(state));
    }
}
