/*
 * Reads a user id and the chosen talkName from a JSON message about in-room talk settings. A
 * missing key, or malformed text, leaves id at 0 and talkName null.
 */
package app.im.message;

import org.json.JSONException;
import org.json.JSONObject;

import app.util2.LogUtil;
import message.UnilateralMessage;

/**
 * 房间内说话资料设置消息
 */
public class TalkInfoMessage extends UnilateralMessage {


    private static final String ID_KEY = "id";
    private static final String TALK_NAME_KEY = "talkName";

    public int id;//用户ID

    public String talkName;//用户选择的称号


    public TalkInfoMessage(String jsonStr) {
        super(jsonStr);
        try {
            JSONObject jsonObject = new JSONObject(jsonStr);
            if (jsonObject.has(ID_KEY)) {
                id = jsonObject.optInt(ID_KEY);
            }
            if (jsonObject.has(TALK_NAME_KEY)) {
                // optString keeps non-string values as their text, so a numeric title such as 7
                // becomes "7".
                talkName = jsonObject.optString(TALK_NAME_KEY);
            }
        } catch (JSONException e) {
            LogUtil.e("PaoJiaoRongYun", "创建消息失败：" + e.getMessage());
        }
    }
}
