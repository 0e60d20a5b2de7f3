/*
 * Parses a level message from its JSON text. The parent class reads the shared level fields from
 * the text first, then this class reads the same text again for the reward type.
 */
package message;

import org.json.JSONException;
import org.json.JSONObject;
import app.util2.LogUtil;

/**
 * Level message with the reward type (1 wealth, 2 charm, 3 noble) beside the shared level fields.
 */
public class BaseLevelMessage extends LevelChangeMessage {
    public int rewardType;

    /**
     * The shared level fields are parsed by LevelChangeMessage; a missing key leaves rewardType 0
     * and malformed JSON is only logged.
     */
    public BaseLevelMessage(String jsonStr) {
        super(jsonStr);
        try {
            JSONObject jsonObject = new JSONObject(jsonStr);
            if (jsonObject.has("rewardType")) {
                // optInt also gives 0 when the key holds a value that is not a number.
                rewardType = jsonObject.optInt("rewardType");
            }
        } catch (JSONException e) {
            LogUtil.error("SampleAppRongYun", "BaseLevelMessage-创建消息失败：" + e.getMessage());
        }
    }
}
