/*
 * Reads a user's sex, userId, invitationUserId and nickName from a JSON message. The keys are
 * matched as literal strings rather than constants. Absent keys or malformed text leave the ints
 * at 0 and nickName null.
 */
package app.im.message;

import org.json.JSONException;
import org.json.JSONObject;

import app.util2.LogUtil;
import message.UnilateralMessage;

public class UserProfileMessage extends UnilateralMessage {


    public int sex;
    public int userId;
    public int invitationUserId;
    public String nickName;

    public UserProfileMessage(String jsonStr) {
        super(jsonStr);
        try {
            JSONObject object = new JSONObject(jsonStr);

            if (object.has("sex")) {
                sex = object.optInt("sex");
            }
            if (object.has("userId")) {
                userId = object.optInt("userId");
            }
            if (object.has("invitationUserId")) {
                // The value is 0 both when the key is absent and when it is present but not
                // numeric.
                invitationUserId = object.optInt("invitationUserId");
            }

            if (object.has("nickName")) {
                // optString converts a non-string value to its text form, so a numeric nickname is
                // stored as digits.
                nickName = object.optString("nickName");
            }
        } catch (JSONException e) {
            LogUtil.e("PaoJiaoRongYun", "创建消息失败：" + e.getMessage());
        }
    }
}
