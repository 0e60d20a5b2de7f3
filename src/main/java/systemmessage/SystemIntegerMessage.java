/*
 * A typed wrapper only: the JSON string is passed unchanged to TaskMessage's constructor.
 */
package systemmessage;

import app.chatmessage.TaskMessage;

/**
 * System command 90001: the first-recharge task taskId was completed.
 */
public class SystemIntegerMessage extends TaskMessage {

    public SystemIntegerMessage(String jsonStr) {
        super(jsonStr);
    }
}
