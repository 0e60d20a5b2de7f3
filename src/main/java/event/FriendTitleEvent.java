/*
 * A plain carrier whose two public mutable fields are set by the constructor.
 */
package event;

/**
 * The friend title of userId was set to title.
 */
public class FriendTitleEvent {
    public int userId;
    public String title;

    public FriendTitleEvent(int userId, String title) {
        this.userId = userId;
        this.title = title;
    }
}
