/*
 * Carries one int user id in a public, mutable field.
 */
package app.event;

/**
 * The user userId is no longer a friend.
 */
public class FriendRemovedEvent {
    public int userId;

    public FriendRemovedEvent(int userId) {
        this.userId = userId;
    }
}
