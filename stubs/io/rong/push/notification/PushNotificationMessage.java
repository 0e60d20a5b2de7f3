// Stand-in for RongCloud push's io.rong.push.notification.PushNotificationMessage (not served):
// the content of one push notification. Push does nothing here, so none is ever made.
package io.rong.push.notification;

/**
 * Every field stays null or 0 here, because this stub has no setters, unlike RongCloud's class.
 */
public class PushNotificationMessage {
    private String objectName;
    private String conversationType;
    private String pushData;
    private String pushTitle;
    private String extra;
    private String pushId;
    private String pushFlag;
    private String senderId;
    private String targetId;
    private long receivedTime;
    private String pushContent;

    public String getObjectName() {
        return objectName;
    }

    public String getConversationType() {
        return conversationType;
    }

    public String getPushData() {
        return pushData;
    }

    public String getPushTitle() {
        return pushTitle;
    }

    public String getExtra() {
        return extra;
    }

    public String getPushId() {
        return pushId;
    }

    public String getPushFlag() {
        return pushFlag;
    }

    public String getSenderId() {
        return senderId;
    }

    public String getTargetId() {
        return targetId;
    }

    public long getReceivedTime() {
        return receivedTime;
    }

    public String getPushContent() {
        return pushContent;
    }
}
