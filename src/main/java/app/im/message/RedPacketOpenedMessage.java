/*
 * Parses the message sent when a red packet is opened, holding the packet id, room id and the
 * user's balance. post() then broadcasts the parsed object on the default EventBus. It uses the
 * same two-argument superclass constructor with "user" as RedPacketMessage.
 */
package app.im.message;

import org.json.JSONException;
import org.json.JSONObject;

import app.util2.LogUtil;
import message.UnilateralMessage;

/**
 * 红包开启消息
 */
public class RedPacketOpenedMessage extends UnilateralMessage {

    /**
     * 红包ID
     */
    public String redId;
    /**
     * 房间Id
     */
    public int roomId;
    /**
     * 当前房间的用户余额
     */
    public int balance;

    private static final String RED_ID_KEY = "redId";
    private static final String ROOM_ID_KEY = "roomId";
    private static final String BALANCE_KEY = "balance";

    public RedPacketOpenedMessage(String jsonStr) {
        super(jsonStr, "user");
        try {
            JSONObject object = new JSONObject(jsonStr);

            if (object.has(RED_ID_KEY)) {
                redId = object.optString(RED_ID_KEY);
            }

            if (object.has(ROOM_ID_KEY)) {
                roomId = object.optInt(ROOM_ID_KEY);
            }

            if (object.has(BALANCE_KEY)) {
                // balance is an int, and optInt yields 0 for a missing or non-numeric value, so a
                // zero balance cannot be told from a bad one.
                balance = object.optInt(BALANCE_KEY);
            }
        } catch (JSONException e) {
            LogUtil.e("PaoJiaoRongYun", "创建消息失败：" + e.getMessage());
        }
    }

    /**
     * Hands this instance to org.greenrobot.eventbus.EventBus.getDefault().post.
     */
    public void post() {
        // Nothing is posted during construction, so subscribers receive the message only after a
        // caller invokes post(), and they see fields exactly as parsed, including defaults.
        org.greenrobot.eventbus.EventBus.getDefault().post(this);
    }
}
