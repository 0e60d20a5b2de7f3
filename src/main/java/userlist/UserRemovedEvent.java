package userlist;

/**
 * A user left the room's user list.
 */
public class UserRemovedEvent {
    public int count;

    public UserRemovedEvent(int count) {
        this.count = count;
    }
}
