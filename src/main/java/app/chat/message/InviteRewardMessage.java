/*
 * Decodes an invite reward payload into two names, userName and inviteUserName, an integer
 * commission and an integer inviteUserId; the class has no serializer, so it only reads this
 * message.
 */
package app.chat.message;

import org.json.JSONException;
import org.json.JSONObject;

import app.util2.LogUtil;

public class InviteRewardMessage {

    private static final String KEY_COMMISSION = "commission";
    private static final String KEY_INVITE_USER_ID = "inviteUserId";
    private static final String KEY_USER_NAME = "userName";
    private static final String KEY_INVITE_USER_NAME = "inviteUserName";
    public String userName, inviteUserName;
    public int commission, inviteUserId;

    /**
     * Fields are filled only for keys present; commission uses optInt, so a fractional value such
     * as 12.5 is truncated to 12.
     */
    public InviteRewardMessage(String jsonStr) {
        try {
            JSONObject jsonObject = new JSONObject(jsonStr);
            if (jsonObject.has(KEY_USER_NAME)) {
                userName = jsonObject.optString(KEY_USER_NAME);
            }
            if (jsonObject.has(KEY_INVITE_USER_NAME)) {
                inviteUserName = jsonObject.optString(KEY_INVITE_USER_NAME);
            }
            if (jsonObject.has(KEY_COMMISSION)) {
                commission = jsonObject.optInt(KEY_COMMISSION);
            }
            if (jsonObject.has(KEY_INVITE_USER_ID)) {
                inviteUserId = jsonObject.optInt(KEY_INVITE_USER_ID);
            }
        } catch (JSONException e) {
            LogUtil.error("PaoJiaoRongYun", "创建消息失败：" + e.getMessage());
        }
    }
}
