/*
 * Reads one 64-bit expireTime from a JSON string. If the key is missing or the text fails to
 * parse, expireTime stays 0, and a parse failure is logged.
 */
package app.chatmessage;

import org.json.JSONException;
import org.json.JSONObject;

import app.util2.LogUtil;

public class ExpireTimeMessage {

    public static final String expireTimeKey = "expireTime";

    public long expireTime;

    public ExpireTimeMessage(String jsonStr) {
        try {
            JSONObject jsonObject = new JSONObject(jsonStr);
            if (jsonObject.has(ExpireTimeMessage.expireTimeKey)) {
                expireTime = jsonObject.optLong(ExpireTimeMessage.expireTimeKey);
            }
        } catch (JSONException e) {
            LogUtil.error("DemoRongYun", "创建消息失败：" + e.getMessage());
        }
    }
}
