// Stand-in for RongCloud IMLib's io.rong.imlib.model.Conversation (not served): a snapshot of one
// conversation of the in-process client (RongIMClient), taken when it is asked for.
package io.rong.imlib.model;

public class Conversation {
    /**
     * Fields are final and have no setters here, unlike IMLib's Conversation, which exposes
     * setters and more fields such as its conversation type.
     */
    private final String targetId;
    private final MessageContent latestMessage;
    private final int unreadMessageCount;
    private final long receivedTime;
    private final long sentTime;
    private final boolean top;

    public Conversation(String targetId, MessageContent latestMessage, int unreadMessageCount, long receivedTime,
                        long sentTime, boolean top) {
        this.targetId = targetId;
        this.latestMessage = latestMessage;
        this.unreadMessageCount = unreadMessageCount;
        this.receivedTime = receivedTime;
        this.sentTime = sentTime;
        this.top = top;
    }

    public String getTargetId() {
        return targetId;
    }

    /** The content of the latest message, or null when there is none. */
    public MessageContent getLatestMessage() {
        return latestMessage;
    }

    public int getUnreadMessageCount() {
        return unreadMessageCount;
    }

    /** When the latest message was stored. */
    public long getReceivedTime() {
        return receivedTime;
    }

    /** When the latest message was sent. */
    public long getSentTime() {
        return sentTime;
    }

    public boolean isTop() {
        return top;
    }

    public enum ConversationType {
        PRIVATE, CHATROOM, SYSTEM
    }
}
