/*
 * A plain carrier; the constructor stores both values unchecked, so message may be null.
 */
package event;

/**
 * Result of the QQ login, posted by QqManager; message is the text shown on failure.
 */
public class QqLoginResult {
    public boolean success;
    public String message;

    public QqLoginResult(boolean success, String message) {
        this.success = success;
        this.message = message;
    }
}
