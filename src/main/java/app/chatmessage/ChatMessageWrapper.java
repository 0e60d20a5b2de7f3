/*
 * Lets a LevelChangeMessage, built from a JSON string, serve as a BannerItem.
 */
package app.chatmessage;

import message.LevelChangeMessage;
import banner.BannerItem;

public class ChatMessageWrapper extends LevelChangeMessage implements BannerItem {

    public ChatMessageWrapper(String jsonStr) {
        super(jsonStr);

    }
}
