/*
 * Passes each network state the listener receives to a detail callback, paired with the network
 * name NetworkStateManager reports for the stored context at that moment.
 */
package app.netstate;

import android.content.Context;

import network.NetworkStateListener;
import network.NetworkStateManager;

/**
 * 获取网络状态和网络类型名称监听类
 */
public final class DetailStateListener implements NetworkStateListener {

    public final NetworkStateSource owner;
    public final NetworkStateDetailCallback callback;
    public final Context context;

    public DetailStateListener(NetworkStateSource owner, NetworkStateDetailCallback callback, Context context) {
        this.owner = owner;
        this.callback = callback;
        this.context = context;
    }

    @Override
    public final void onStateChanged(int state) {
        // The name is fetched on every call rather than cached, so it is read in the same step as
        // the state it accompanies.
        callback.onResult(new NetworkStateDetail(state, NetworkStateManager.getInstance(context).getNetworkName()));
    }
}
