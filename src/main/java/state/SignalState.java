/*
 * An empty class that declares no state of its own.
 */
package state;

public class SignalState {
}
