/*
 * Offers ContractStatusMessage's JSON-string constructor, unchanged, under this class's type.
 */
package app.chatmessage;

import app.im.message.ContractStatusMessage;

public class ExtendedChatMessage extends ContractStatusMessage {

    public ExtendedChatMessage(String jsonStr) {
        super(jsonStr);
    }

}
