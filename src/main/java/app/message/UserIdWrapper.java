/*
 * Carries one public, mutable int user id given to its constructor.
 */
package app.message;

public class UserIdWrapper {
    public int userId;

    public UserIdWrapper(int userId) {
        this.userId = userId;
    }
}
