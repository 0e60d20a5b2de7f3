/*
 * Wraps each reported state in a new NetworkState for the callback, like StateForwardListener, but
 * requestStateChange registers it through observeStateChange.
 */
package app.netstate;

import network.NetworkStateListener;

/**
 * 获取修改后的网络状态
 */
public final class StateOnlyListener implements NetworkStateListener {

    public final NetworkStateSource owner;
    public final NetworkStateCallback callback;

    public StateOnlyListener(NetworkStateSource owner, NetworkStateCallback callback) {
        this.owner = owner;
        this.callback = callback;

    }

    @Override
    public final void onStateChanged(int state) {
        callback.onResult(new NetworkState(state));
    }
}
