/*
 * A typed wrapper only: the raw JSON string is passed unchanged to PushMessage's constructor for
 * parsing.
 */
package systemmessage;

import app.chatmessage.PushMessage;

/**
 * System command 100: a push (pushType 1 chat, 2 room invite with context and roomId, 3 CP apply)
 * shown as a notification while the app is in the background.
 */
public class SystemPushMessage extends PushMessage {

    public SystemPushMessage(String jsonStr) {
        super(jsonStr);
    }
}
