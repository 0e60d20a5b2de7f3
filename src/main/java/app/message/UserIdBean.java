/*
 * Public mutable holder for a single int user id, assigned by its only constructor.
 */
package app.message;

public class UserIdBean {
    public int userId;

    public UserIdBean(int userId) {
        this.userId = userId;
    }
}
