/*
 * Event holding one public count, set by its constructor and not checked.
 */
package voiceevent;

/**
 * Online user count from a room keep-alive, compared with the local user list.
 */
public class RetryEvent {
    public int count;

    public RetryEvent(int count) {
        this.count = count;
    }
}
