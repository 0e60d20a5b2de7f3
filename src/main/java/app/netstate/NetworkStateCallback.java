/*
 * ResultCallback fixed to NetworkState, receiving the state code without a network name.
 */
package app.netstate;

public interface NetworkStateCallback extends ResultCallback<NetworkState> {

}
