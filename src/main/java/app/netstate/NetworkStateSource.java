/*
 * Shared facade that turns app callbacks into NetworkStateManager listeners. Each request method
 * wraps its callback in a new listener and registers it with the manager for the given context,
 * through requestState for a single query or observeStateChange for changes. Plain callbacks
 * receive NetworkState values, while detail callbacks receive NetworkStateDetail with either an
 * empty name or a name looked up on each change. No state is kept here between calls, so calling a
 * method twice registers two listeners.
 */
package app.netstate;

import android.content.Context;
import android.os.Bundle;

import network.NetworkStateManager;

public class NetworkStateSource {

    /**
     * The nested holder's static field is created when the holder class is first initialised, so
     * the JVM's class-loading guarantees give one shared instance without explicit locking.
     */
    public static final class InstanceHolder {
        private static NetworkStateSource instance = new NetworkStateSource();

        public static NetworkStateSource getInstance() {
            return instance;
        }
    }

    public static NetworkStateSource getInstance() {
        return InstanceHolder.getInstance();
    }

    /**
     * Has an empty body, so the request methods below do not depend on it being called first.
     */
    public void init(Context context, Bundle bundle) {

    }


    /**
     * 请求网络状态
     *
     * @param context  上下文
     * @param callback 回调接口
     */
    public void requestState(Context context, NetworkStateCallback callback) {
        NetworkStateManager.getInstance(context).requestState(
                new StateForwardListener(this, callback)
        );
    }

    /**
     * 网络状态变更
     *
     * @param context  上下文
     * @param callback 回调接口
     */
    public void requestStateChange(Context context, NetworkStateCallback callback) {
        // Uses observeStateChange instead of requestState; the listener wraps states the same way
        // as in requestState.
        NetworkStateManager.getInstance(context).observeStateChange(
                new StateOnlyListener(this, callback)
        );
    }

    /**
     * 请求网络状态，网络类型名称为空
     *
     * @param context  上下文
     * @param callback 回调接口
     */
    public void requestStateDetail(Context context, NetworkStateDetailCallback callback) {
        NetworkStateManager.getInstance(context).requestState(
                new BareDetailStateListener(this, callback)
        );
    }

    /**
     * 网络状态变更和网络类型名称
     *
     * @param context  上下文
     * @param callback 回调接口
     */
    public void requestStateWithName(Context context, String prefix, String suffix, String variable, NetworkStateDetailCallback callback) {
        NetworkStateManager.getInstance(context).observeStateChange(
                new DetailStateListener(this, callback, context)
        );
    }

}
