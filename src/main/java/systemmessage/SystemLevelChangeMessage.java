package systemmessage;

import im.LevelUpMessage;

/**
 * System command 70001: a user's wealth, charm or noble level changed (levelType 1, 2, 3).
 */
public class SystemLevelChangeMessage extends LevelUpMessage {

    public SystemLevelChangeMessage(String jsonStr) {
        super(jsonStr);
    }
}
