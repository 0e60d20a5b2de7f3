/*
 * NetworkState that also carries a network type name, set here to either an empty string or the
 * manager's reported name.
 */
package app.netstate;

public class NetworkStateDetail extends NetworkState {

    public String name;

    public NetworkStateDetail(int state, String name) {
        super(state);
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
