package im;

import message.LevelChangeMessage;

/**
 * A level change broadcast to the room; shown as a level animation.
 */
public class LevelUpMessage extends LevelChangeMessage {

    public LevelUpMessage(String jsonStr) {
        super(jsonStr);
    }
}
