/*
 * Models a mail-style chat card with a title, picture, link, a second title, description and URL,
 * a background, and two integer type codes. toJson merges all nine keys into the BaseChatMessage
 * JSON, and the string constructor reads each key back when present. The two sides list keys in
 * different orders, which does not matter for a JSON object, but any new field has to be added to
 * both.
 */
package app.chat.message;

import com.lorvovex.voicefun.bussinessModel.api.message.chat.BaseChatMessage;

import org.json.JSONException;
import org.json.JSONObject;

import app.util2.LogUtil;

public class MailMessage {

    private static final String KEY_TITLE = "title";
    private static final String KEY_PIC_URL = "picUrl";
    private static final String KEY_LINK_URL = "linkUrl";
    private static final String KEY_SECOND_TITLE = "secondTitle";
    private static final String KEY_SECOND_DESC = "secondDesc";
    private static final String KEY_SECOND_URL = "secondUrl";
    private static final String KEY_MESSAGE_TYPE = "messageType";
    private static final String KEY_MESSAGE_ITEM_TYPE = "messageItemType";
    private static final String KEY_MAIL_BACKGROUND = "mailBackground";
    public String title, picUrl, linkUrl, secondTitle, secondDesc, secondUrl, mailBackground;
    public int messageType, messageItemType;

    public MailMessage() {
    }

    /**
     * Null string fields are left out of the result, because put with null removes the key, while
     * messageType and messageItemType are always written, even as 0.
     */
    public String toJson(BaseChatMessage chatMessage) {
        JSONObject jsonObject = chatMessage.toJsonObject();
        try {
            jsonObject.put(KEY_TITLE, title);
            jsonObject.put(KEY_PIC_URL, picUrl);
            jsonObject.put(KEY_LINK_URL, linkUrl);
            jsonObject.put(KEY_SECOND_URL, secondUrl);
            jsonObject.put(KEY_SECOND_TITLE, secondTitle);
            jsonObject.put(KEY_SECOND_DESC, secondDesc);
            jsonObject.put(KEY_MESSAGE_TYPE, messageType);
            jsonObject.put(KEY_MESSAGE_ITEM_TYPE, messageItemType);
            jsonObject.put(KEY_MAIL_BACKGROUND, mailBackground);
            return jsonObject.toString();
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Returned only when a put throws JSONException; the stack trace goes to standard error.
        return "";
    }

    /**
     * String values come through optString, so a non-string such as a number under title is turned
     * into its text form; invalid JSON is logged and leaves all fields null or 0.
     */
    public MailMessage(String jsonStr) {
        try {
            JSONObject jsonObject = new JSONObject(jsonStr);
            if (jsonObject.has(KEY_TITLE)) {
                title = jsonObject.optString(KEY_TITLE);
            }
            if (jsonObject.has(KEY_PIC_URL)) {
                picUrl = jsonObject.optString(KEY_PIC_URL);
            }
            if (jsonObject.has(KEY_LINK_URL)) {
                linkUrl = jsonObject.optString(KEY_LINK_URL);
            }
            if (jsonObject.has(KEY_SECOND_TITLE)) {
                secondTitle = jsonObject.optString(KEY_SECOND_TITLE);
            }
            if (jsonObject.has(KEY_SECOND_DESC)) {
                secondDesc = jsonObject.optString(KEY_SECOND_DESC);
            }
            if (jsonObject.has(KEY_SECOND_URL)) {
                secondUrl = jsonObject.optString(KEY_SECOND_URL);
            }
            if (jsonObject.has(KEY_MAIL_BACKGROUND)) {
                mailBackground = jsonObject.optString(KEY_MAIL_BACKGROUND);
            }
            if (jsonObject.has(KEY_MESSAGE_TYPE)) {
                messageType = jsonObject.optInt(KEY_MESSAGE_TYPE);
            }
            if (jsonObject.has(KEY_MESSAGE_ITEM_TYPE)) {
                messageItemType = jsonObject.optInt(KEY_MESSAGE_ITEM_TYPE);
            }

        } catch (JSONException e) {
            LogUtil.error("PaoJiaoRongYun", "创建消息失败：" + e.getMessage());
        }
    }

}
