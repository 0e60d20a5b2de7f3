/*
 * Reads the user pair, the mic index, state, type and giftNum from a flat JSON message. Each
 * absent key, or a parse failure, leaves its field at 0. The TYPE_ constants name possible values
 * of type, but the constructor stores type without checking it against them.
 */
package app.im.message;

import org.json.JSONException;
import org.json.JSONObject;

import app.util2.LogUtil;
import message.UnilateralMessage;

/**
 * 麦位消息
 */
public class MicMessage extends UnilateralMessage {


    public int userId;
    public int toUserId;
    public int index;
    public int state;
    /**
     * Compared by callers against the TYPE_ constants; a missing "type" gives 0, which matches
     * none of them.
     */
    public int type;
    /**
     * Read with optInt, so a non-numeric "giftNum" becomes 0 rather than failing the parse.
     */
    public int giftNum;//麦位礼物数量
    private static final String USER_ID_KEY = "userId";
    private static final String TO_USER_ID_KEY = "toUserId";
    private static final String INDEX_KEY = "index";
    private static final String STATE_KEY = "state";
    private static final String TYPE_KEY = "type";
    private static final String GIFT_NUM_KEY = "giftNum";
    public static final int TYPE_ONE = 1;//优质厅上麦
    public static final int TYPE_TWO = 2;//优质厅下麦
    public static final int TYPE_THREE = 3;//普通厅上麦
    public static final int TYPE_FOUR = 4;//普通厅下麦


    /**
     * Every field is optional and read independently, so a message may carry, for example, only
     * index and state.
     */
    public MicMessage(String jsonStr) {
        super(jsonStr);
        try {
            JSONObject object = new JSONObject(jsonStr);
            if (object.has(USER_ID_KEY)) {
                userId = object.optInt(USER_ID_KEY);
            }
            if (object.has(TO_USER_ID_KEY)) {
                toUserId = object.optInt(TO_USER_ID_KEY);
            }
            if (object.has(INDEX_KEY)) {
                index = object.optInt(INDEX_KEY);
            }
            if (object.has(STATE_KEY)) {
                state = object.optInt(STATE_KEY);
            }
            if (object.has(TYPE_KEY)) {
                type = object.optInt(TYPE_KEY);
            }
            if (object.has(GIFT_NUM_KEY)) {
                giftNum = object.optInt(GIFT_NUM_KEY);
            }
        } catch (JSONException e) {
            // The failure is logged, and the fields all keep their defaults, because the exception
            // can only come from the initial parse.
            LogUtil.e("PaoJiaoRongYun", "RCMicMessage：：创建消息失败：" + e.getMessage());
        }
    }


}
