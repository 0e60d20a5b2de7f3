/*
 * ResultCallback fixed to NetworkStateDetail, receiving the state code together with a network
 * name.
 */
package app.netstate;

public interface NetworkStateDetailCallback extends ResultCallback<NetworkStateDetail> {

}
