/*
 * A level-change message that is also a BannerItem, so it can go to the banner queue; all parsing
 * is done by LevelChangeMessage.
 */
package im;

import banner.BannerItem;
import message.LevelChangeMessage;

/**
 * A level change broadcast to the room; shown as a level animation and a top banner.
 */
public class LevelUpMessage extends LevelChangeMessage implements BannerItem {

    /**
     * The JSON string is parsed by LevelChangeMessage's constructor.
     */
    public LevelUpMessage(String jsonStr) {
        super(jsonStr);
    }
}
