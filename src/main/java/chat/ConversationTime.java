/*
 * Pairs a conversation's String target id with a long lastTime, both held in public fields.
 */
package chat;

public class ConversationTime {
    public String targetId;
    public long lastTime;

    public ConversationTime(String targetId, long lastTime) {
        this.targetId = targetId;
        this.lastTime = lastTime;
    }
}
