/*
 * Carries a RoomInfo between JSON text and objects. The constructor reads the room key from
 * incoming text and decodes it with Gson. toJsonString writes room back under the same key, on top
 * of a BaseChatMessage's own JSON.
 */
package app.chatmessage;

import com.lorvovex.voicefun.bussinessModel.api.message.chat.BaseChatMessage;
import com.lorvovex.voicefun.lantaren.bean.RoomInfo;

import org.json.JSONException;
import org.json.JSONObject;

import app.util2.GsonUtils;
import app.util2.LogUtil;

/**
 * 用于房间信息的传递
 */
public class RoomInfoMessage {
    /**
     * The only key this class reads or writes; the constructor and toJsonString must agree on it.
     */
    private static final String roomKey = "room";

    public RoomInfo room;

    /**
     * Parses the room payload; on malformed JSON the error is logged and room stays null rather
     * than throwing.
     */
    public RoomInfoMessage(String jsonStr) {
        try {
            JSONObject jsonObject = new JSONObject(jsonStr);
            if (jsonObject.has(RoomInfoMessage.roomKey)) {
                String roomStr = jsonObject.optString(RoomInfoMessage.roomKey);
                // The room value is a JSON string embedded inside the outer object, so it is
                // decoded a second time with Gson.
                room = GsonUtils.fromJson(roomStr, RoomInfo.class);
            }

        } catch (JSONException e) {
            LogUtil.error("DemoRongYun", "创建消息失败：" + e.getMessage());
        }
    }

    /**
     * Writes room as a nested JSON string under the same key the constructor reads; returns an
     * empty string if the put fails.
     */
    public String toJsonString(BaseChatMessage message) {
        // The base message supplies the other top-level fields; room is added to its object,
        // replacing any existing room entry.
        JSONObject jsonObject = message.toJsonObject();
        try {
            jsonObject.put(RoomInfoMessage.roomKey, GsonUtils.toJson(room));
            return jsonObject.toString();
        } catch (JSONException e) {
            e.printStackTrace();
            return "";
        }
    }
}
