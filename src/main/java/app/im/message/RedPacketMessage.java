/*
 * Parses the announcement of a new red packet: its id as a string, the room id, redGoodsLevel and
 * a countdown time. Unlike most sibling classes, it calls the two-argument superclass constructor
 * with "user". Each field the JSON text lacks, or that is left unparsed after a failure, keeps its
 * default.
 */
package app.im.message;

import org.json.JSONException;
import org.json.JSONObject;

import app.util2.LogUtil;
import message.UnilateralMessage;

/**
 * 红包创建消息
 */
public class RedPacketMessage extends UnilateralMessage {

    /**
     * 红包ID
     */
    public String redId;
    /**
     * 房间ID
     */
    public int roomId;
    /**
     * 当前红包的类型
     */
    public int redGoodsLevel;
    /**
     * 红包倒计时
     */
    public long time;

    private static final String RED_ID_KEY = "redId";
    private static final String ROOM_ID_KEY = "roomId";
    private static final String TIME_KEY = "time";
    private static final String GOODS_LEVEL_KEY = "redGoodsLevel";

    public RedPacketMessage(String jsonStr) {
        // It passes the extra "user" argument to the superclass, as RedPacketOpenedMessage does
        // too.
        super(jsonStr, "user");
        try {
            JSONObject object = new JSONObject(jsonStr);
            if (object.has(RED_ID_KEY)) {
                // redId is a string, so an id that is numeric in JSON is kept as its text, for
                // example 42 becomes "42".
                redId = object.optString(RED_ID_KEY);
            }
            if (object.has(ROOM_ID_KEY)) {
                roomId = object.optInt(ROOM_ID_KEY);
            }
            if (object.has(GOODS_LEVEL_KEY)) {
                redGoodsLevel = object.optInt(GOODS_LEVEL_KEY);
            }
            if (object.has(TIME_KEY)) {
                // Read as a long, so a large countdown value is not truncated to int.
                time = object.optLong(TIME_KEY);
            }

        } catch (JSONException e) {
            LogUtil.e("PaoJiaoRongYun", "创建消息失败：" + e.getMessage());
        }

    }
}
