/*
 * Carries a voice-room event through the Rong IM SDK under the tag YT:ROOM as UTF-8 JSON text. The
 * byte constructor keeps the whole text in jsonStr and copies commandId, roomId and uuid out of
 * it. encode and toString return jsonStr unchanged, so field edits are not sent. The COMMAND_
 * constants list the commandId values this message type defines, and the Parcel constructor and
 * writeToParcel move the same four values in the same order.
 */
package com.lorvovex.voicefun.bussinessModel.api.message.room;

import android.os.Parcel;

import io.rong.common.ParcelUtils;
import io.rong.imlib.MessageTag;
import io.rong.imlib.model.MessageContent;

import java.nio.charset.StandardCharsets;

import org.json.JSONException;
import org.json.JSONObject;

import app.util2.LogUtil;

/**
 * 房间消息体
 */
@MessageTag(value = "YT:ROOM", flag = MessageTag.NONE)
public class BaseRoomMessage extends MessageContent {

    // ======================================== 通用
    /**
     * 消息体 command 基础
     */
    public int commandId;
    /**
     * Read from the roomId key; stays 0 when the key is missing or the JSON is malformed.
     */
    public int roomId;
    /**
     * Never null for instances built from bytes, since new String always returns an object, which
     * keeps encode from failing on them.
     */
    public String jsonStr;
    /**
     * 唯一ID
     */
    public String uuid;

    /**
     * 用户进入房间
     */
    public static final int COMMAND_JOIN = 1;
    /**
     * 退出房间
     */
    public static final int COMMAND_OUT = 2;
    /**
     * 房间消息
     */
    public static final int COMMAND_MESSAGE = 3;
    /**
     * 送礼物
     */
    public static final int COMMAND_GIFT = 4;
    /**
     * 上麦
     */
    public static final int COMMAND_MICROPHONE = 5;
    /**
     * 设置管理员
     */
    public static final int COMMAND_ADMIN = 6;
    /**
     * 用户操作
     */
    public static final int COMMAND_USER_OPERATE = 7;
    /**
     * 麦克风状态
     */
    public static final int COMMAND_MICROPHONE_STATE = 8;
    /**
     * 踢下麦
     */
    public static final int COMMAND_MICROPHONE_FIRE = 9;
    /**
     * 麦上用户时长
     */
    public static final int COMMAND_MICROPHONE_TIME = 10;
    /**
     * 礼物更新消息
     */
    public static final int COMMAND_GIFTS = 11;
    /**
     * 麦位申请
     */
    public static final int COMMAND_MICROPHONE_APPLY = 12;
    /**
     * 房间信息变更
     */
    public static final int COMMAND_ROOM_UPDATE_ATTR = 13;
    /**
     * 音乐
     */
    public static final int COMMAND_MUSIC = 14;
    /**
     * 话题申请
     */
    public static final int COMMAND_TOPIC_APPLY = 15;
    /**
     * 选题回复
     */
    public static final int COMMAND_TOPIC_SELECT = 16;
    /**
     * 邀请用户上麦
     */
    public static final int COMMAND_MICROPHONE_INVITATION = 17;
    /**
     * 邀请用户上麦被拒绝
     */
    public static final int COMMAND_MICROPHONE_INVITATION_REFUSE = 18;
    /**
     * 关注房间
     */
    public static final int COMMAND_ROOM_FOLLOW = 19;
    /**
     * 停止播放音乐
     */
    public static final int COMMAND_MUSIC_STOP = 20;
    /**
     * 连击结束
     */
    public static final int COMMAND_COMBO_FINISH = 21;
    /**
     * 麦位名称或头像发生变化
     */
    public static final int COMMAND_MIC_NAMEORIMGCHANGE = 22;
    /**
     * 麦上用户隐身状态修改
     */
    public static final int COMMAND_MIC_HIDE_STATE_CHANGE = 23;
    /**
     * 福袋
     */
    public static final int COMMAND_LUCK_BAG = 24;
    /**
     * 涂鸦礼物
     */
    public static final int COMMAND_GRAFFITI_GIFT = 25;
    /**
     * 新用户进入房间
     */
    public static final int COMMAND_NEW_USER_LOGIN = 26;
    /**
     * 房间警告消息
     */
    public static final int COMMAND_ROOM_WARNING = 27;
    /**
     * Values outside 1 to 27 sit in separate blocks, 50002 to 50004 for contracts and 60001 to
     * 60003 here. A message carries only the number, so a new constant must not reuse any value
     * already listed.
     */
    public static final int COMMAND_NEW_ROOM_SKY = 60001;
    public static final int COMMAND_NEW_ROOM_PKG_CLEAR = 60002;
    //房间红包
    public static final int COMMAND_ROOM_RED_ENVELOPES = 60003;
    //以下为合约指令
    //拒绝合约
    public static final int COMMAND_CONTRACT_REJECT = 50002;
    //删除合约
    public static final int COMMAND_CONTRACT_DELETE = 50003;
    //合约变更
    public static final int COMMAND_CONTRACT_CHANGE = 50004;


    /**
     * Keys used only for reading incoming JSON; nothing here writes them back except through the
     * text kept in jsonStr.
     */
    private static final String KEY_COMMAND_ID = "commandId";
    private static final String KEY_ROOM_ID = "roomId";
    private static final String KEY_UUID = "uuid";

    /**
     * The class has no no-argument constructor, so each instance comes from bytes or from a
     * Parcel.
     */
    public BaseRoomMessage(byte[] bytes) {
        jsonStr = new String(bytes, StandardCharsets.UTF_8);
        try {
            JSONObject jsonObject = new JSONObject(jsonStr);
            // Absent keys keep 0 or null; optInt gives 0 for a value that is not a number, such as
            // "abc".
            if (jsonObject.has(KEY_COMMAND_ID)) {
                commandId = jsonObject.optInt(KEY_COMMAND_ID);
            }
            if (jsonObject.has(KEY_ROOM_ID)) {
                roomId = jsonObject.optInt(KEY_ROOM_ID);
            }
            if (jsonObject.has(KEY_UUID)) {
                uuid = jsonObject.optString(KEY_UUID);
            }
        } catch (JSONException e) {
            // Only the JSONObject constructor can throw here, so malformed text leaves all three
            // fields at their defaults while jsonStr still holds the text and encode re-sends it.
            LogUtil.error("PaoJiaoRongYun", "创建消息失败：" + e.getMessage());
        }
    }

    @Override
    public byte[] encode() {
        // Re-encodes the stored text, so valid UTF-8 bytes received come back out byte for byte.
        return jsonStr.getBytes(StandardCharsets.UTF_8);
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
        // Writes commandId, roomId, jsonStr, uuid; the Parcel constructor must read in this same
        // order.
        ParcelUtils.writeToParcel(dest, commandId);
        ParcelUtils.writeToParcel(dest, roomId);
        ParcelUtils.writeToParcel(dest, jsonStr);
        ParcelUtils.writeToParcel(dest, uuid);
    }

    /**
     * Parcelable needs this static CREATOR to rebuild instances, which it does through the Parcel
     * constructor.
     */
    public static final Creator<BaseRoomMessage> CREATOR = new Creator<BaseRoomMessage>() {
        @Override
        public BaseRoomMessage createFromParcel(Parcel source) {
            return new BaseRoomMessage(source);
        }

        @Override
        public BaseRoomMessage[] newArray(int size) {
            return new BaseRoomMessage[size];
        }
    };

    /**
     * Reads two ints and then two strings, mirroring writeToParcel; swapping the string reads
     * would hand jsonStr's value to uuid without any error.
     */
    public BaseRoomMessage(Parcel in) {
        commandId = ParcelUtils.readIntFromParcel(in);
        roomId = ParcelUtils.readIntFromParcel(in);
        jsonStr = ParcelUtils.readFromParcel(in);
        uuid = ParcelUtils.readFromParcel(in);
    }
}
