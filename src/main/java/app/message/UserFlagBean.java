/*
 * Public mutable holder pairing an int user id with a complex flag, both set by the constructor.
 */
package app.message;

public class UserFlagBean {
    public int userId;
    public boolean complex;

    public UserFlagBean(int userId, boolean complex) {
        this.userId = userId;
        this.complex = complex;
    }
}
