/*
 * Wraps a single int user id in a public, mutable field.
 */
package chat;

public class UserIdHolder {
    public int userId;

    public UserIdHolder(int userId) {
        this.userId = userId;
    }
}
