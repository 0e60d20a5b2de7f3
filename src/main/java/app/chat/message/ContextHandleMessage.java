/*
 * Reads a handled-context notice from JSON into three public fields: a text, a handle time as a
 * long and an integer type.
 */
package app.chat.message;

import org.json.JSONException;
import org.json.JSONObject;

import app.util2.LogUtil;

public class ContextHandleMessage {

    private static final String KEY_CONTEXTS = "contexts";
    private static final String KEY_HANDLE_TIME = "handleTime";
    private static final String KEY_TYPE = "type";
    public String contexts;
    public long handleTime;
    public int type;

    public ContextHandleMessage() {
    }

    /**
     * Each field is set only when its key is present, so absent keys keep null or 0; invalid JSON
     * is logged and leaves all three at those defaults.
     */
    public ContextHandleMessage(String jsonStr) {
        try {
            JSONObject jsonObject = new JSONObject(jsonStr);
            if (jsonObject.has(KEY_CONTEXTS)) {
                contexts = jsonObject.optString(KEY_CONTEXTS);
            }
            if (jsonObject.has(KEY_HANDLE_TIME)) {
                handleTime = jsonObject.optLong(KEY_HANDLE_TIME);
            }
            if (jsonObject.has(KEY_TYPE)) {
                type = jsonObject.optInt(KEY_TYPE);
            }
        } catch (JSONException e) {
            LogUtil.error("PaoJiaoRongYun", "创建消息失败：" + e.getMessage());
        }
    }
}
