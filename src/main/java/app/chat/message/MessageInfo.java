/*
 * Carries a generic chat message text with three integer codes: type, item type and state. toJson
 * adds the text, type and item type to the BaseChatMessage JSON, and the string constructor also
 * reads messageState.
 */
package app.chat.message;

import com.lorvovex.voicefun.bussinessModel.api.message.chat.BaseChatMessage;

import org.json.JSONException;
import org.json.JSONObject;

import app.util2.LogUtil;

public class MessageInfo {
    private static final String KEY_MESSAGE = "message";
    private static final String KEY_MESSAGE_TYPE = "messageType";
    private static final String KEY_MESSAGE_ITEM_TYPE = "messageItemType";
    private static final String KEY_MESSAGE_STATE = "messageState";
    public String message;

    public int messageType;
    public int messageItemType;
    public int messageState;

    public MessageInfo() {
    }

    /**
     * messageState is not written here, so a message encoded by this method and parsed back
     * through the string constructor gets messageState 0.
     */
    public String toJson(BaseChatMessage chatMessage) {
        JSONObject jsonObject = chatMessage.toJsonObject();
        try {
            jsonObject.put(KEY_MESSAGE_TYPE, messageType);
            jsonObject.put(KEY_MESSAGE, message);
            jsonObject.put(KEY_MESSAGE_ITEM_TYPE, messageItemType);
            return jsonObject.toString();
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * Each key is applied only if present, so absent ones keep null or 0; a JSONException is
     * logged and the object stays at those defaults.
     */
    public MessageInfo(String jsonStr) {
        try {
            JSONObject jsonObject = new JSONObject(jsonStr);
            if (jsonObject.has(KEY_MESSAGE)) {
                message = jsonObject.optString(KEY_MESSAGE);
            }
            if (jsonObject.has(KEY_MESSAGE_TYPE)) {
                this.messageType = jsonObject.optInt(KEY_MESSAGE_TYPE);
            }

            if (jsonObject.has(KEY_MESSAGE_ITEM_TYPE)) {
                this.messageItemType = jsonObject.optInt(KEY_MESSAGE_ITEM_TYPE);
            }

            if (jsonObject.has(KEY_MESSAGE_STATE)) {
                this.messageState = jsonObject.optInt(KEY_MESSAGE_STATE);
            }
        } catch (JSONException e) {
            LogUtil.error("PaoJiaoRongYun", "创建消息失败：" + e.getMessage());
        }
    }
}
