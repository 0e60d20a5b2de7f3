/*
 * Adds no behaviour of its own; the JSON text goes unchanged to LevelChangeMessage for parsing.
 */
package app.chat.message;

/**
 * Private chat command 70003 for a noble level (levelType 3): levelName, score and state.
 */
public class NobleLevelMessage extends LevelChangeMessage {

    public NobleLevelMessage(String jsonStr) {
        super(jsonStr);
    }
}
