/*
 * Offers UserPairMessage's JSON-string constructor, unchanged, under this class's type.
 */
package app.chatmessage;

import app.im.message.UserPairMessage;

public class ExtendedChatMessageExt extends UserPairMessage {

    public ExtendedChatMessageExt(String jsonStr) {
        super(jsonStr);
    }

}
