/*
 * Wraps a single int message id in a public, mutable field.
 */
package chat;

public class MessageIdHolder {
    public int messageId;

    public MessageIdHolder(int messageId) {
        this.messageId = messageId;
    }
}
