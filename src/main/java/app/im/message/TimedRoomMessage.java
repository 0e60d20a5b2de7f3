/*
 * Parses a timed room-close notice: the room id, a seconds count, a messageType and a message
 * text. Every key is optional, and each absent key, or a failed parse, leaves its field at 0 or
 * null.
 */
package app.im.message;

import org.json.JSONException;
import org.json.JSONObject;

import app.util2.LogUtil;
import message.UnilateralMessage;

/**
 * 定时关闭房间消息
 */
public class TimedRoomMessage extends UnilateralMessage {

    public int roomId;

    /**
     * Read with optInt, so a fractional JSON value such as 30.5 is truncated to 30.
     */
    public int seconds;

    public int messageType;

    public String message;

    public TimedRoomMessage(String jsonStr) {
        super(jsonStr);
        try {
            JSONObject object = new JSONObject(jsonStr);

            if (object.has("roomId")) {
                roomId = object.optInt("roomId");
            }

            if (object.has("seconds")) {
                seconds = object.optInt("seconds");
            }
            if (object.has("messageType")) {
                messageType = object.optInt("messageType");
            }
            if (object.has("message")) {
                // Stored as received, with no check against messageType; both can be present or
                // absent independently.
                message = object.optString("message");
            }

        } catch (JSONException e) {
            LogUtil.e("PaoJiaoRongYun", "创建消息失败：" + e.getMessage());
        }
    }
}
