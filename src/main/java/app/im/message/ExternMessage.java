/*
 * Pulls the raw "message_extern" value out of a JSON message as text, so it can be parsed later.
 * Unlike the other message classes, it does not extend UnilateralMessage.
 */
package app.im.message;

import org.json.JSONException;
import org.json.JSONObject;

import app.util2.LogUtil;

/**
 * 扩展字段
 */
public class ExternMessage {


    /**
     * Stays null when the key is absent or the JSON text is malformed; an inline object is kept as
     * its JSON text.
     */
    public String externMessage;


    private static final String EXTERN_KEY = "message_extern";

    public ExternMessage(String jsonStr) {
        try {
            JSONObject object = new JSONObject(jsonStr);

            if (object.has(EXTERN_KEY)) {
                externMessage = object.optString(EXTERN_KEY);
            }

        } catch (JSONException e) {
            LogUtil.e("PaoJiaoRongYun", "创建消息失败：" + e.getMessage());
        }
    }

}
