/*
 * Event whose single boolean field tells subscribers whether to refetch users as well.
 */
package roomevent;

/**
 * Asks room-bound parts to reload after the mic list was reloaded; with refresh the user list is
 * fetched again too.
 */
public class ReloadEvent {
    public boolean refresh;

    public ReloadEvent(boolean refresh) {
        this.refresh = refresh;
    }
}
