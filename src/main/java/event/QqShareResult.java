/*
 * Same shape as QqLoginResult; both public fields stay mutable after construction.
 */
package event;

/**
 * Result of a QQ share; message is the text to show.
 */
public class QqShareResult {
    public boolean success;
    public String message;

    public QqShareResult(boolean success, String message) {
        this.success = success;
        this.message = message;
    }
}
