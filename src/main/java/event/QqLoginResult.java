package event;

/**
 * Posted by QqManager with the QQ login result; delivered to QqAuthEvent subscribers.
 */
public class QqLoginResult extends QqAuthEvent {

    public QqLoginResult(boolean success, String message) {
        super(success, message);
    }
}
