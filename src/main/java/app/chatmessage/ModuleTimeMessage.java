/*
 * Holds a user id, a module number and a time value parsed from a JSON string, after the
 * superclass constructor handles the same string. A malformed string is logged and leaves all
 * three at 0.
 */
package app.chatmessage;

import org.json.JSONException;
import org.json.JSONObject;

import app.util2.LogUtil;
import message.UnilateralMessage;

/**
 * 功能的倒计时
 */
public class ModuleTimeMessage extends UnilateralMessage {

    private static final String userIdKey = "userId";
    private static final String moduleKey = "module";
    private static final String timeKey = "time";
    public int userId;
    public int module;
    public long time;

    public ModuleTimeMessage(String jsonStr) {
        super(jsonStr);
        try {
            JSONObject jsonObject = new JSONObject(jsonStr);
            if (jsonObject.has(userIdKey)) {
                userId = jsonObject.optInt(userIdKey);
            }
            if (jsonObject.has(moduleKey)) {
                module = jsonObject.optInt(moduleKey);
            }
            if (jsonObject.has(timeKey)) {
                // Read with optLong, so values beyond the int range are kept intact.
                time = jsonObject.optLong(timeKey);
            }
        } catch (JSONException e) {
            LogUtil.error("DemoRongYun", "创建消息失败：" + e.getMessage());
        }
    }


}
