/*
 * A subclass with no members of its own; the JSON string is handed unchanged to
 * PicValidateMessage, which parses it.
 */
package systemmessage;

import app.chatmessage.PicValidateMessage;

/**
 * System commands 301 to 309: the review result (validateState) of an uploaded picture; posted
 * messages reach PicValidateMessage subscribers.
 */
public class SystemPicCheckResultMessage extends PicValidateMessage {

    public SystemPicCheckResultMessage(String jsonStr) {
        super(jsonStr);
    }
}
