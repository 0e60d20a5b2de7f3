/*
 * Wraps one int state value in a public, mutable field.
 */
package state;

public class IntState {
    public int state;

    public IntState(int state) {
        this.state = state;
    }
}
