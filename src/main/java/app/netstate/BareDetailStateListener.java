/*
 * Wraps each integer state the network listener reports in a NetworkStateDetail for the callback,
 * always with an empty name.
 */
package app.netstate;

import network.NetworkStateListener;

/**
 * 获取网络状态监听类，网络类型名称为空
 */
public final class BareDetailStateListener implements NetworkStateListener {

    public final NetworkStateSource owner;
    public final NetworkStateDetailCallback callback;

    public BareDetailStateListener(NetworkStateSource owner, NetworkStateDetailCallback callback) {
        this.owner = owner;
        this.callback = callback;
    }

    @Override
    public final void onStateChanged(int state) {
        // The empty string rather than null means callers of getName on this result never see null
        // from this path.
        callback.onResult(new NetworkStateDetail(state, ""));
    }
}
