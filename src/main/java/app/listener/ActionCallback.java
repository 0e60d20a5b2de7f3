/*
 * Callback that runs one action, taking no arguments and returning nothing.
 */
package app.listener;

public interface ActionCallback {
    void perform();
}
