/*
 * Builds a message from a JSON string. The raw text goes to the parent constructor first, then the
 * type, state, handleTime, refresh and contents keys are copied into public fields. Malformed JSON
 * is logged instead of thrown, so construction still completes with the fields at their defaults.
 */
package app.chatmessage;

import org.json.JSONException;
import org.json.JSONObject;

import app.util2.LogUtil;
import message.UnilateralMessage;

public class HandleMessage extends UnilateralMessage {
    public int type;
    public int state;
    public long handleTime;
    public boolean refresh;
    public String contents;
    private static final String KEY_TYPE = "type";
    private static final String KEY_STATE = "state";
    private static final String KEY_HANDLE_TIME = "handleTime";
    private static final String KEY_REFRESH = "refresh";
    private static final String KEY_CONTENTS = "contents";

    public HandleMessage(String s) {
        super(s);
        try {
            JSONObject jsonObject = new JSONObject(s);
            // Each key is read only when present, so a missing contents key leaves null rather
            // than the empty string optString would return.
            if (jsonObject.has(KEY_TYPE)) {
                this.type = jsonObject.optInt(KEY_TYPE);
            }
            if (jsonObject.has(KEY_STATE)) {
                this.state = jsonObject.optInt(KEY_STATE);
            }
            if (jsonObject.has(KEY_HANDLE_TIME)) {
                this.handleTime = jsonObject.optLong(KEY_HANDLE_TIME);
            }
            if (jsonObject.has(KEY_REFRESH)) {
                this.refresh = jsonObject.optBoolean(KEY_REFRESH);
            }
            if (jsonObject.has(KEY_CONTENTS)) {
                this.contents = jsonObject.optString(KEY_CONTENTS);
            }
        } catch (JSONException e) {
            // Only the JSONObject constructor throws JSONException here, because the opt getters
            // do not, so on failure every field keeps its default.
            LogUtil.log("PaoJiaoRongYun", "创建消息失败：" + e.getMessage());
        }
    }
}
