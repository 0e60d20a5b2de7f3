/*
 * Carries a chat payload through the Rong IM SDK under the tag YT:IM as UTF-8 JSON text. The byte
 * constructor keeps the full text in jsonStr and copies five common keys into public fields.
 * encode and toString hand back jsonStr rather than those fields, so editing a field changes
 * nothing that is sent until jsonStr is rebuilt, for instance from toJsonObject. The Parcel
 * constructor and writeToParcel must move the same six values in the same order.
 */
package com.lorvovex.voicefun.bussinessModel.api.message.chat;

import android.os.Parcel;

import io.rong.common.ParcelUtils;
import io.rong.imlib.MessageTag;
import io.rong.imlib.model.MessageContent;

import java.nio.charset.StandardCharsets;

import org.json.JSONException;
import org.json.JSONObject;

import app.util2.LogUtil;

@MessageTag(value = "YT:IM", flag = 3)
public class BaseChatMessage extends MessageContent {

    // ======================================== 通用
    /**
     * 消息体 command 基础
     */
    public int commandId;
    public int userId;

    public String message_extern;
    /**
     * Raw payload text that encode and toString return as is, so it must be non-null before encode
     * is called.
     */
    public String jsonStr;
    /**
     * 消息ID
     */
    public String messageId;
    /**
     * 唯一ID
     */
    public String uuid;
    /**
     * 消息
     */
    public static final int COMMAND_MESSAGE = 1;
    /**
     * 礼物
     */
    public static final int COMMAND_GIFT = 2;
    /**
     * 安全验证消息
     */
    public static final int COMMAND_SAFE_VERIFY = 5;
    /**
     * 邀请进入房间
     */
    public static final int COMMAND_INVITE_ROOM = 100;
    /**
     * 贵族等级变化
     */
    public static final int COMMAND_NOBLE_LEVEL_CHANGE = 70002;
    /**
     * 贵族经验变化
     */
    public static final int COMMAND_NOBLE_EXP_CHANGE = 70003;
    /**
     * 系统标题
     */
    public static final int COMMAND_SYSTEM_TITLE = 10002;
    /**
     * 系统推荐好友
     */
    public static final int COMMAND_SYSTEM_RECOMMEND_FRIEND = 10003;
    /**
     * 好友关系变更
     */
    public static final int COMMAND_FRIEND_RELATION_CHANGE = 10001;
    /**
     * 赠送礼物
     */
    public static final int COMMAND_GIVE_GIFTS = 2048;
    /**
     * 日志上传
     */
    public static final int LOG_UPLOAD = 500;
    /**
     * 合约处理
     */
    public static final int COMMAND_CONTRACT_PROCESS = 1025;
    public static final int COMMAND_BACK_MESSAGE = 4;
    /**
     * 小助手消息
     */
    public static final int COMMAND_HELPER_MESSAGE = 1024;


    /**
     * These names are used both when reading incoming JSON and in toJsonObject, so renaming one
     * changes the format in both directions.
     */
    private static final String KEY_COMMAND_ID = "commandId";
    private static final String KEY_USER_ID = "userId";
    private static final String KEY_MESSAGE_EXTERN = "message_extern";
    private static final String KEY_MESSAGE_ID = "messageId";
    private static final String KEY_UUID = "uuid";

    /**
     * Leaves every field at its default, including a null jsonStr.
     */
    public BaseChatMessage() {

    }

    @Override
    public byte[] encode() {
        return jsonStr.getBytes(StandardCharsets.UTF_8);
    }

    public BaseChatMessage(byte[] bytes) {
        // Keeping the whole text means keys not parsed here still survive a decode followed by
        // encode.
        jsonStr = new String(bytes, StandardCharsets.UTF_8);
        try {
            JSONObject jsonObject = new JSONObject(jsonStr);
            // Each key is read only if present, so a missing key leaves 0 or null; optInt turns a
            // non-numeric value such as "abc" into 0.
            if (jsonObject.has(KEY_COMMAND_ID)) {
                commandId = jsonObject.optInt(KEY_COMMAND_ID);
            }
            if (jsonObject.has(KEY_USER_ID)) {
                userId = jsonObject.optInt(KEY_USER_ID);
            }
            if (jsonObject.has(KEY_MESSAGE_EXTERN)) {
                message_extern = jsonObject.optString(KEY_MESSAGE_EXTERN);
            }
            if (jsonObject.has(KEY_MESSAGE_ID)) {
                messageId = jsonObject.optString(KEY_MESSAGE_ID);
            }
            if (jsonObject.has(KEY_UUID)) {
                uuid = jsonObject.optString(KEY_UUID);
            }
        } catch (JSONException e) {
            // Only the JSONObject constructor can throw here, so on malformed text all five fields
            // stay at their defaults while jsonStr still holds the text.
            LogUtil.error("PaoJiaoRongYun", "创建消息失败：" + e.getMessage());
        }
    }

    /**
     * Builds from the current field values rather than from jsonStr; org.json drops a key whose
     * value is null, so a null messageId, for example, is absent from the result.
     */
    public JSONObject toJsonObject() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put(KEY_COMMAND_ID, commandId);
            jsonObject.put(KEY_USER_ID, userId);
            jsonObject.put(KEY_MESSAGE_EXTERN, message_extern);
            jsonObject.put(KEY_MESSAGE_ID, messageId);
            jsonObject.put(KEY_UUID, uuid);
        } catch (JSONException e) {
            // On failure the partly filled object is still returned.
            e.printStackTrace();
        }
        return jsonObject;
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
        // Order is commandId, userId, message_extern, jsonStr, messageId, uuid; the Parcel
        // constructor reads in exactly this order.
        ParcelUtils.writeToParcel(dest, commandId);
        ParcelUtils.writeToParcel(dest, userId);
        ParcelUtils.writeToParcel(dest, message_extern);
        ParcelUtils.writeToParcel(dest, jsonStr);
        ParcelUtils.writeToParcel(dest, messageId);
        ParcelUtils.writeToParcel(dest, uuid);
    }

    public static final Creator<BaseChatMessage> CREATOR = new Creator<BaseChatMessage>() {
        @Override
        public BaseChatMessage createFromParcel(Parcel source) {
            return new BaseChatMessage(source);
        }

        @Override
        public BaseChatMessage[] newArray(int size) {
            return new BaseChatMessage[size];
        }
    };

    /**
     * Mirrors writeToParcel by reading two ints and then four strings; any mismatch shifts every
     * later value into the wrong field.
     */
    public BaseChatMessage(Parcel in) {
        commandId = ParcelUtils.readIntFromParcel(in);
        userId = ParcelUtils.readIntFromParcel(in);
        message_extern = ParcelUtils.readFromParcel(in);
        jsonStr = ParcelUtils.readFromParcel(in);
        messageId = ParcelUtils.readFromParcel(in);
        uuid = ParcelUtils.readFromParcel(in);
    }
}
