/*
 * Parses a picture validation notice from a JSON string. The user, picture URL, message id and
 * validation state come from the top level, and index comes from a nested JSON string under
 * messageExtern. On a JSONException the error is logged, and fields not yet read keep their
 * defaults.
 */
package app.chatmessage;

import org.json.JSONException;
import org.json.JSONObject;

import app.util2.LogUtil;

/**
 * 通知图片是否通过验证
 */
public class PicValidateMessage {
    private static final String userIdKey = "userId";
    private static final String picUrlKey = "picUrl";
    private static final String messageIdKey = "messageId";
    private static final String validateStateKey = "validateState";

    /**
     * Stays 0 unless messageExtern is present and contains index.
     */
    public int index;

    public int userId;

    public String picUrl;

    public int messageId;

    public int validateState;

    public PicValidateMessage(String jsonStr) {
        try {
            JSONObject jsonObject = new JSONObject(jsonStr);
            if (jsonObject.has(userIdKey)) {
                userId = jsonObject.optInt(userIdKey);
            }
            if (jsonObject.has(picUrlKey)) {
                picUrl = jsonObject.optString(picUrlKey);
            }
            if (jsonObject.has(messageIdKey)) {
                messageId = jsonObject.optInt(messageIdKey);
            }
            if (jsonObject.has(validateStateKey)) {
                validateState = jsonObject.optInt(validateStateKey);
            }
            // The key here is messageExtern. A malformed nested string reaches the catch after the
            // four top-level fields are already set.
            if (jsonObject.has("messageExtern")) {
                String extern = jsonObject.optString("messageExtern");
                JSONObject objectJsonObject = new JSONObject(extern);
                if (objectJsonObject.has("index")) {
                    index = objectJsonObject.optInt("index");
                }
            }
        } catch (JSONException e) {
            LogUtil.error("DemoRongYun", "创建消息失败：" + e.getMessage());
        }
    }

}
