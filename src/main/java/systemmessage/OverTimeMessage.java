/*
 * Holds the payload unparsed in a public mutable field; the constructor only stores it.
 */
package systemmessage;

/**
 * System command 50003, posted as is; jsonStr is the raw payload for its subscribers.
 */
public class OverTimeMessage {
    public String jsonStr;

    public OverTimeMessage(String jsonStr) {
        this.jsonStr = jsonStr;
    }
}
