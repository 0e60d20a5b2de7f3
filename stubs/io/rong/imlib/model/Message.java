// Stand-in for RongCloud IMLib's io.rong.imlib.model.Message (not served): one message of a
// conversation as the in-process client (RongIMClient) stores it.
package io.rong.imlib.model;

public class Message {
    private Conversation.ConversationType conversationType;
    private String targetId;
    private int messageId;
    private String senderUserId;
    private ReceivedStatus receivedStatus;
    private SentStatus sentStatus;
    private long sentTime;
    private long receivedTime;
    private String objectName;
    private MessageContent content;

    public Message(Conversation.ConversationType conversationType, String targetId, int messageId, String senderUserId,
                   ReceivedStatus receivedStatus, SentStatus sentStatus, long sentTime, long receivedTime,
                   String objectName, MessageContent content) {
        this.conversationType = conversationType;
        this.targetId = targetId;
        this.messageId = messageId;
        this.senderUserId = senderUserId;
        this.receivedStatus = receivedStatus;
        this.sentStatus = sentStatus;
        this.sentTime = sentTime;
        this.receivedTime = receivedTime;
        this.objectName = objectName;
        this.content = content;
    }

    public Conversation.ConversationType getConversationType() {
        return conversationType;
    }

    public String getTargetId() {
        return targetId;
    }

    public int getMessageId() {
        return messageId;
    }

    public String getSenderUserId() {
        return senderUserId;
    }

    public ReceivedStatus getReceivedStatus() {
        return receivedStatus;
    }

    public void setReceivedStatus(ReceivedStatus receivedStatus) {
        this.receivedStatus = receivedStatus;
    }

    public SentStatus getSentStatus() {
        return sentStatus;
    }

    public void setSentStatus(SentStatus sentStatus) {
        this.sentStatus = sentStatus;
    }

    public long getSentTime() {
        return sentTime;
    }

    public long getReceivedTime() {
        return receivedTime;
    }

    public MessageContent getContent() {
        return content;
    }

    @Override
    public String toString() {
        return "Message{" + conversationType + ", targetId=" + targetId + ", messageId=" + messageId
                + ", senderUserId=" + senderUserId + ", objectName=" + objectName + ", sentTime=" + sentTime
                + ", content=" + content + "}";
    }

    /**
     * These states carry no numeric codes and are fewer than IMLib's, whose SentStatus values each
     * map to an int.
     */
    public enum SentStatus {
        SENDING, FAILED, SENT, RECEIVED, READ
    }

    /**
     * Bit flags of an incoming message; bit 1 is "read". Callers may also store their own values.
     */
    public static class ReceivedStatus {
        private static final int READ = 0x1;
        private final int flag;

        public ReceivedStatus(int flag) {
            this.flag = flag;
        }

        public int getFlag() {
            return flag;
        }

        public boolean isRead() {
            return (flag & READ) == READ;
        }
    }
}
