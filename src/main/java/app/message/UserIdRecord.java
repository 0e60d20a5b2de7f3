/*
 * Holds one public int user id, set when constructed and writable afterwards.
 */
package app.message;

public class UserIdRecord {
    public int userId;

    public UserIdRecord(int userId) {
        this.userId = userId;
    }
}
