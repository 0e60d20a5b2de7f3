/*
 * Decodes a level change event from JSON into four integers (level, levelType, state, score) and
 * two strings (levelName, uuid), using literal key names instead of constants.
 */
package app.chat.message;

import org.json.JSONException;
import org.json.JSONObject;

import app.util2.LogUtil;

public class LevelChangeMessage {
    public int level;
    public int levelType;
    public int state;
    public int score;
    public String levelName;
    public String uuid;

    /**
     * Each key is optional and a missing one keeps 0 or null; a parse failure is logged with the
     * class name in the text and leaves everything at defaults.
     */
    public LevelChangeMessage(String jsonStr) {
        try {
            JSONObject jsonObject = new JSONObject(jsonStr);
            if (jsonObject.has("level")) {
                level = jsonObject.optInt("level");
            }
            if (jsonObject.has("levelType")) {
                levelType = jsonObject.optInt("levelType");
            }
            if (jsonObject.has("state")) {
                state = jsonObject.optInt("state");
            }
            if (jsonObject.has("score")) {
                score = jsonObject.optInt("score");
            }
            if (jsonObject.has("levelName")) {
                levelName = jsonObject.optString("levelName");
            }
            if (jsonObject.has("uuid")) {
                uuid = jsonObject.optString("uuid");
            }
        } catch (JSONException e) {
            LogUtil.error("PaoJiaoRongYun", "LevelChangeMessage-创建消息失败：" + e.getMessage());
        }
    }
}
