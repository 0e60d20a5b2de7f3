/*
 * Parses a level reward message exactly as its parent does, adding no fields.
 */
package message;

/**
 * A level reward of rewardType for a user in the room.
 */
public class LevelRewardMessage extends BaseLevelMessage {

    public LevelRewardMessage(String jsonStr) {
        super(jsonStr);
    }
}
