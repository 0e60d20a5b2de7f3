/*
 * Mutable holder for one boolean connection flag, set in the constructor and open to change later.
 */
package app.state;

public class ConnectionFlag {
    public boolean isConnection;

    public ConnectionFlag(boolean isConnection) {
        this.isConnection = isConnection;
    }
}
