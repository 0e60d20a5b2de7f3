/*
 * Message for a private chat ban. It hands its JSON text unchanged to ExpireTimeMessage and adds
 * nothing of its own.
 */
package systemmessage;

import app.chatmessage.ExpireTimeMessage;

/**
 * System command 10: the private chat ban of the current user, expiring at expireTime.
 */
public class SystemSetPersonalChatNotifyMessage extends ExpireTimeMessage {

    public SystemSetPersonalChatNotifyMessage(String jsonStr) {
        super(jsonStr);
    }
}
