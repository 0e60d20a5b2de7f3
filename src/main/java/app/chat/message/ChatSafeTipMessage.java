/*
 * Parses a safety warning chat payload into a list of warning beans, reading the array stored
 * under the singular key "warningMessage" through GsonUtils.fromJsonList.
 */
package app.chat.message;

import com.lorvovex.voicefun.bussinessModel.api.bean.ChatSafeTipMessageBean;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import app.util2.GsonUtils;
import app.util2.LogUtil;

/**
 * 安全警告消息
 */
public class ChatSafeTipMessage {

    public static final byte WARNING_TYPE_1 = 1;
    public static final byte WARNING_TYPE_2 = 2;
    public static final byte WARNING_TYPE_3 = 3;

    public List<ChatSafeTipMessageBean> warningMessages;

    /**
     * When the key is missing or the text is not valid JSON, warningMessages stays null, so
     * readers must check for null rather than for an empty list.
     */
    public ChatSafeTipMessage(String jsonStr) {
        try {
            JSONObject jsonObject = new JSONObject(jsonStr);
            if (jsonObject.has("warningMessage")) {
                warningMessages = GsonUtils.fromJsonList(jsonObject.optString("warningMessage"), ChatSafeTipMessageBean.class);
            }

        } catch (JSONException e) {
            LogUtil.error("PaoJiaoRongYun", "创建消息失败：" + e.getMessage());
        }
    }
}
