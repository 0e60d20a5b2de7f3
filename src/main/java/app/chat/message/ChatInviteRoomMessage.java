/*
 * Carries a room invitation in chat message JSON: toJson adds the room to the object from a
 * BaseChatMessage, and the string constructor reads it back. The room is put as the value
 * GsonUtils.toJson returns and read back with optString, then GsonUtils.fromJson.
 */
package app.chat.message;

import com.lorvovex.voicefun.bussinessModel.api.message.chat.BaseChatMessage;
import com.lorvovex.voicefun.lantaren.bean.RoomInfo;

import org.json.JSONException;
import org.json.JSONObject;

import app.util2.GsonUtils;
import app.util2.LogUtil;

public class ChatInviteRoomMessage {
    private static final String KEY_ROOM = "room";
    public RoomInfo room;

    public ChatInviteRoomMessage() {
    }

    public String toJson(BaseChatMessage chatMessage) {
        JSONObject jsonObject = chatMessage.toJsonObject();
        try {
            jsonObject.put(KEY_ROOM, GsonUtils.toJson(room));
            return jsonObject.toString();
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * A missing "room" key or unparsable text leaves room null; only the JSON error is logged.
     */
    public ChatInviteRoomMessage(String jsonStr) {
        try {
            JSONObject jsonObject = new JSONObject(jsonStr);
            if (jsonObject.has(KEY_ROOM)) {
                room = GsonUtils.fromJson(jsonObject.optString(KEY_ROOM), RoomInfo.class);
            }
        } catch (JSONException e) {
            LogUtil.error("PaoJiaoRongYun", "ChatInviteRoomMessage:创建消息失败：" + e.getMessage());
        }
    }
}
