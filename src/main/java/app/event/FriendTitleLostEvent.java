/*
 * Carries a single int user id in a public field.
 */
package app.event;

/**
 * The friend title of userId was removed.
 */
public class FriendTitleLostEvent {
    public int userId;

    public FriendTitleLostEvent(int userId) {
        this.userId = userId;
    }
}
