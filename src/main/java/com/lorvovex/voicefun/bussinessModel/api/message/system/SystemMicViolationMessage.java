/*
 * Reads the room id, room type and microphone index of a mic-seat violation from JSON text,
 * unwrapping a nested messageExtern string when present; parse() then shows a toast naming the
 * seat.
 */
package com.lorvovex.voicefun.bussinessModel.api.message.system;

import org.json.JSONException;
import org.json.JSONObject;

import app.util2.ToastUtil;
import app.util2.LogUtil;

public class SystemMicViolationMessage extends BaseSystemMessage {
    private static final String KEY_ROOMID = "roomId";
    private static final String KEY_ROOMTYPE = "roomType";
    private static final String KEY_MIC_INDEX = "microphoneIndex";
    public int roomId;
    public int roomType;
    public int microphoneIndex;

    /**
     * Only the no-arg base constructor runs, so commandId, jsonStr and uuid keep their defaults; a
     * JSON error is logged and leaves all three ints at 0.
     */
    public SystemMicViolationMessage(String info) {
        try {
            JSONObject messageExtern = new JSONObject(info);
            if (messageExtern.has("messageExtern"))
                messageExtern = new JSONObject(messageExtern.getString("messageExtern"));
            if (messageExtern.has(KEY_ROOMID))
                roomId = messageExtern.optInt(KEY_ROOMID);
            if (messageExtern.has(KEY_ROOMTYPE))
                roomType = messageExtern.optInt(KEY_ROOMTYPE);
            if (messageExtern.has(KEY_MIC_INDEX)) {
                microphoneIndex = messageExtern.optInt(KEY_MIC_INDEX);
            }
        } catch (JSONException e) {
            LogUtil.log("PaoJiaoRongYun", "创建消息失败：" + e.getMessage());
        }
    }

    public void parse() {
        if (microphoneIndex > 0) {
            // Turns the received index into the number shown, e.g. 2 becomes 3号; the field keeps
            // the shifted value afterwards.
            this.microphoneIndex = microphoneIndex + 1;

            ToastUtil.showShort(this.microphoneIndex + "号麦位背景审核未通过");
        } else {
            ToastUtil.showShort("麦位背景审核未通过");
        }
    }
}
