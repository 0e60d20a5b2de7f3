/*
 * Defines the IM message content for system commands. The byte[] constructor decodes a UTF-8 JSON
 * payload, keeps the whole text in jsonStr and pulls out commandId and uuid. encode sends jsonStr
 * back out unchanged. writeToParcel and the Parcel constructor carry the same three fields between
 * Android components, and CREATOR builds instances through that constructor. The int constants
 * list command codes that a decoded commandId can carry.
 */
package com.lorvovex.voicefun.bussinessModel.api.message.system;

import android.os.Parcel;

import io.rong.common.ParcelUtils;
import io.rong.imlib.MessageTag;
import io.rong.imlib.model.MessageContent;

import java.nio.charset.StandardCharsets;

import org.json.JSONException;
import org.json.JSONObject;

import app.util2.LogUtil;

/**
 * Names this content type YT:SYSTEM for the IM library, which uses the tag to choose this class
 * for an arriving message.
 */
@MessageTag(value = "YT:SYSTEM", flag = 1)
public class BaseSystemMessage extends MessageContent {
    private static final String KEY_COMMAND_ID = "commandId";
    private static final String KEY_UUID = "uuid";
    /**
     * Command codes for commandId; every value listed here is distinct, so one int identifies one
     * command.
     */
    public static final int PUSH = 100;
    public static final int COMMAND_USER_BAN = 10;
    public static final int MATCH_ROOM_SUCCESS = 20001;
    public static final int MATCH_ROOM_TIME_OUT = 20002;
    //个人信息页面的专属消息 - 礼物通知消息
    public static final int USER_DETAIL_RECEIVE_GIFT = 30001;
    //全站系统通知
    public static final int GLOBAL_NOTIFICATION = 30002;
    /**
     * 刷新个人资料余额
     */
    public static final int REFRESH_USER_BALANCE = 30003;
    //设置背包变更通知
    public static final int BAG_CHANGED = 30004;
    public static final int COMMAND_H5MESSAGE_CHANGE = 512;
    /**
     * 审核头像图片消息
     */
    public static final int EXAMINE_AVATAR_PIC = 301;
    public static final int VERIFY_IMG_IM = 302;
    /**
     * 审核房间背景图片
     */
    public static final int EXAMINE_ROOM_BG = 304;
    public static final int EXAMINE_ROOM_PIC_MESSAGE = 305;
    public static final int COMMAND_MIC_VIOLATION = 308;
    /**
     * 审核个人详细资料页图片
     */
    public static final int EXAMINE_USER_DETAIL_BG = 309;
    public static final int COMMAND_ROOM_RANDOM_INVITE = 101;
    public static final int COMMAND_NEW_ROOM_SKY = 60001;
    public static final int COMMAND_CONTRACT_ACCEPT = 50001;
    public static final int COMMAND_CONTRACT_DELETE = 50003;
    public static final int COMMAND_CONTRACT_CHANGE = 50004;
    //社区短视频通知消息
    public static final int COMMAND_VLOG_MSG = 100001;
    //好友状态变更消息
    public static final int FRIEND_STATE_CHANGE = 10001;
    //任务通知消息
    public static final int COMMAND_TASK_RED_DOT_TIPS = 10000;
    //任务完成
    public static final int COMMAND_TASK_FINISH = 90001;
    //奖池结果全服通知
    public static final int ROLL_RESULT_GLOBAL_NOTIFY = 40001;

    //游戏结果全服通知h5
    public static final int ROLL_RESULT_GLOBAL_NOTIFY_HTML = 80001;

    //游戏结果房间通知
    public static final int ROLL_RESULT_GLOBAL_NOTIFY_ROOM = 80002;
    //实名认证变更
    public static final int COMMAND_VERIFY = 600;

    /**
     * Filled by the byte[] or Parcel constructor; a key missing from the JSON leaves commandId at
     * 0 and uuid null.
     */
    public int commandId;
    public String jsonStr;
    public String uuid;

    public BaseSystemMessage() {
    }

    @Override
    public byte[] encode() {
        // Sends jsonStr as-is, so the wire form is exactly the text the byte[] constructor stored;
        // jsonStr has to be non-null before encoding.
        return jsonStr.getBytes(StandardCharsets.UTF_8);

    }

    /**
     * Builds a fresh object holding only commandId; uuid and the rest of jsonStr are not copied
     * in.
     */
    public JSONObject toJsonObject() {
        JSONObject json = new JSONObject();

        try {
            json.put(KEY_COMMAND_ID, commandId);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return json;

    }

    @Override
    public String toString() {
        return jsonStr;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order commandId, jsonStr, uuid must match the read order in the Parcel
        // constructor, or fields land in the wrong slots.
        ParcelUtils.writeToParcel(dest, commandId);
        ParcelUtils.writeToParcel(dest, jsonStr);
        ParcelUtils.writeToParcel(dest, uuid);
    }

    public BaseSystemMessage(byte[] data) {
        // jsonStr keeps the full payload even if parsing below fails, so toString and encode still
        // return the received text.
        jsonStr = new String(data, StandardCharsets.UTF_8);

        try {
            JSONObject jsonObject = new JSONObject(jsonStr);

            // The has() guards keep defaults for absent keys, and optInt gives 0 when the value is
            // not a number, e.g. {"commandId":"x"} yields 0.
            if (jsonObject.has(KEY_COMMAND_ID)) {
                commandId = jsonObject.optInt(KEY_COMMAND_ID);
            }
            if (jsonObject.has(KEY_UUID)) {
                uuid = jsonObject.optString(KEY_UUID);
            }
        } catch (JSONException e) {
            LogUtil.log("PaoJiaoRongYun", "创建消息失败：" + e.getMessage());
        }
    }

    public static final Creator<BaseSystemMessage> CREATOR = new Creator<BaseSystemMessage>() {
        @Override
        public BaseSystemMessage createFromParcel(Parcel source) {
            return new BaseSystemMessage(source);
        }

        @Override
        public BaseSystemMessage[] newArray(int size) {
            return new BaseSystemMessage[size];
        }
    };

    public BaseSystemMessage(Parcel source) {
        commandId = ParcelUtils.readIntFromParcel(source);
        jsonStr = ParcelUtils.readFromParcel(source);
        uuid = ParcelUtils.readFromParcel(source);
    }
}
