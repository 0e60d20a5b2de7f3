/*
 * Represents a link message with a target link, text contents, an image URL and a creation time,
 * and converts it to and from chat message JSON. toJson writes the four keys over the
 * BaseChatMessage object, and the string constructor reads them back under the same constants.
 */
package app.chat.message;

import com.lorvovex.voicefun.bussinessModel.api.message.chat.BaseChatMessage;

import org.json.JSONException;
import org.json.JSONObject;

import app.util2.LogUtil;

public class LinkMessage {

    private static final String KEY_MESSAGE_LINK = "messageLink";
    private static final String KEY_MESSAGE_CONTENTS = "messageContents";
    private static final String KEY_CREATE_TIME = "createTime";
    private static final String KEY_MESSAGE_IMG_URL = "messageImgUrl";
    public String messageLink, messageContents, messageImgUrl;
    public long createTime;

    public LinkMessage() {
    }

    public String toJson(BaseChatMessage chatMessage) {
        JSONObject jsonObject = chatMessage.toJsonObject();
        try {
            jsonObject.put(KEY_MESSAGE_LINK, messageLink);
            jsonObject.put(KEY_MESSAGE_CONTENTS, messageContents);
            // createTime is put as a long, so values beyond the int range are kept intact; the
            // three string fields vanish from the output when null.
            jsonObject.put(KEY_CREATE_TIME, createTime);
            jsonObject.put(KEY_MESSAGE_IMG_URL, messageImgUrl);
            return jsonObject.toString();
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return "";
    }

    public LinkMessage(String jsonStr) {
        try {
            JSONObject jsonObject = new JSONObject(jsonStr);
            if (jsonObject.has(KEY_MESSAGE_LINK)) {
                messageLink = jsonObject.optString(KEY_MESSAGE_LINK);
            }
            if (jsonObject.has(KEY_MESSAGE_CONTENTS)) {
                messageContents = jsonObject.optString(KEY_MESSAGE_CONTENTS);
            }
            if (jsonObject.has(KEY_CREATE_TIME)) {
                // optLong reads the time; a missing or non-numeric value leaves 0, and malformed
                // JSON is only logged.
                createTime = jsonObject.optLong(KEY_CREATE_TIME);
            }
            if (jsonObject.has(KEY_MESSAGE_IMG_URL)) {
                messageImgUrl = jsonObject.optString(KEY_MESSAGE_IMG_URL);
            }
        } catch (JSONException e) {
            LogUtil.error("PaoJiaoRongYun", "创建消息失败：" + e.getMessage());
        }
    }
}
