/*
 * Reads a mic index and a long time value from a JSON message. time is read with optLong, so
 * values beyond the int range survive. A missing key or a parse failure leaves the field at 0.
 */
package app.im.message;

import org.json.JSONException;
import org.json.JSONObject;

import app.util2.LogUtil;
import message.UnilateralMessage;

public class MicTimeMessage extends UnilateralMessage {

    public int index;
    public long time;

    private static final String INDEX_KEY = "index";
    private static final String TIME_KEY = "time";


    public MicTimeMessage(String jsonStr) {
        super(jsonStr);

        try {
            JSONObject object = new JSONObject(jsonStr);
            if(object.has(INDEX_KEY)){
                index = object.optInt(INDEX_KEY);
            }
            if(object.has(TIME_KEY)){
                // optLong also accepts a numeric string such as "1500" and stores 1500.
                time = object.optLong(TIME_KEY);
            }
        } catch (JSONException e) {
            LogUtil.e("PaoJiaoRongYun", "创建消息失败：" + e.getMessage());
        }
    }
}
