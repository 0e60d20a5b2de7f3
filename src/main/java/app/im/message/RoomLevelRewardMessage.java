package app.im.message;

import message.LevelRewardMessage;

/**
 * Room command 70001: a level reward in the room.
 */
public class RoomLevelRewardMessage extends LevelRewardMessage {

    public RoomLevelRewardMessage(String jsonStr) {
        super(jsonStr);
    }
}
