/*
 * Reads a user id, a mic index and a microphoneState value from a JSON message. STATE_ONE to
 * STATE_FOUR give the meaning of microphoneState. Missing keys or malformed text leave the fields
 * at 0, which matches none of the state constants.
 */
package app.im.message;

import org.json.JSONException;
import org.json.JSONObject;

import app.util2.LogUtil;
import message.UnilateralMessage;

/**
 * 麦位状态的消息
 */
public class MicStateMessage extends UnilateralMessage {


    public int userId;
    public int index;
    /**
     * The value is stored as received and is not checked against STATE_ONE to STATE_FOUR, so an
     * unknown number passes through unchanged.
     */
    public int microphoneState;
    public static final int STATE_ONE = 1;//开麦
    public static final int STATE_TWO = 2;//闭麦
    public static final int STATE_THREE = 3;//禁麦
    public static final int STATE_FOUR = 4;//取消禁麦

    private static final String USER_ID_KEY = "userId";
    private static final String INDEX_KEY = "index";
    private static final String MICROPHONE_STATE_KEY = "microphoneState";

    /**
     * The "has" checks keep fields at 0 for absent keys, while optInt also turns a present but
     * non-numeric value into 0.
     */
    public MicStateMessage(String jsonStr) {
        super(jsonStr);
        try {
            JSONObject object = new JSONObject(jsonStr);
            if (object.has(USER_ID_KEY)) {
                userId = object.optInt(USER_ID_KEY);
            }
            if (object.has(INDEX_KEY)) {
                index = object.optInt(INDEX_KEY);
            }
            if (object.has(MICROPHONE_STATE_KEY)) {
                microphoneState = object.optInt(MICROPHONE_STATE_KEY);
            }
        } catch (JSONException e) {
            LogUtil.e("PaoJiaoRongYun","创建消息失败："+e.getMessage());
        }
    }

}
