/*
 * Parses a room action from a JSON string into a room id, a room type and an action id. A
 * malformed string is logged and leaves the numbers at 0 and actionId null.
 */
package app.chatmessage;

import org.json.JSONException;
import org.json.JSONObject;

import app.util2.LogUtil;

/**
 * 房间动作Message
 */
public class RoomActionMessage {
    private static final String roomIdKey = "roomId";
    private static final String roomTypeKey = "roomType";
    private static final String actionIdKey = "actionId";

    public int roomId;
    public int roomType;
    /**
     * Read as a string, so a numeric actionId arrives in its text form, for example 5 becomes "5".
     */
    public String actionId;
    /**
     * The constructor never sets this flag, so every new instance starts disabled.
     */
    public boolean enabled = false;

    public RoomActionMessage(String jsonStr) {
        try {
            JSONObject jsonObject = new JSONObject(jsonStr);
            if (jsonObject.has(roomIdKey)) {
                roomId = jsonObject.optInt(roomIdKey);
            }
            if (jsonObject.has(roomTypeKey)) {
                roomType = jsonObject.optInt(roomTypeKey);
            }
            if (jsonObject.has(actionIdKey)) {
                actionId = jsonObject.optString(actionIdKey);
            }
        } catch (JSONException e) {
            LogUtil.error("DemoRongYun", "创建消息失败：" + e.getMessage());
        }
    }
}
