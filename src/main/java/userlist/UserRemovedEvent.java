/*
 * Event carrying only the numeric id of the user who left.
 */
package userlist;

/**
 * A user left the room's user list.
 */
public class UserRemovedEvent {
    public int userId;

    public UserRemovedEvent(int userId) {
        this.userId = userId;
    }
}
