package event;

/**
 * Result of the QQ login; message is the text shown on failure.
 */
public class QqAuthEvent {
    public boolean success;
    public String message;

    public QqAuthEvent(boolean success, String message) {
        this.success = success;
        this.message = message;
    }
}
