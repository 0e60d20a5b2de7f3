/*
 * Reads a single optional "title" string from JSON, leaving title null when the key is missing or
 * the text cannot be parsed.
 */
package app.chat.message;

import org.json.JSONException;
import org.json.JSONObject;

import app.util2.LogUtil;

public class TitleMessage {
    private static final String KEY_TITLE = "title";
    public String title;

    public TitleMessage(String jsonStr) {
        try {
            JSONObject jsonObject = new JSONObject(jsonStr);
            if (jsonObject.has(KEY_TITLE)) {
                title = jsonObject.optString(KEY_TITLE);
            }
        } catch (JSONException e) {
            LogUtil.error("PaoJiaoRongYun", "创建消息失败：" + e.getMessage());
        }
    }
}
