/*
 * Holds the payload unparsed in a public mutable field; the constructor only stores it.
 */
package systemmessage;

/**
 * System command 50004, posted as is; jsonStr is the raw payload for its subscribers.
 */
public class BalloonGrabMessage {
    public String jsonStr;

    public BalloonGrabMessage(String jsonStr) {
        this.jsonStr = jsonStr;
    }
}
