/*
 * Reads the "statusStr" value of a JSON message into status. If the key is missing or the text is
 * malformed, status stays null.
 */
package app.im.message;

import org.json.JSONException;
import org.json.JSONObject;

import app.util2.LogUtil;
import message.UnilateralMessage;

public class MicHideStateMessage extends UnilateralMessage {

    public String status;

    private static final String STATUS_KEY = "statusStr";

    public MicHideStateMessage(String jsonStr){
        super(jsonStr);
        try{
            JSONObject object = new JSONObject(jsonStr);
            if(object.has(STATUS_KEY)){
                status = object.optString(STATUS_KEY);
            }
        }catch (JSONException e){
            // On failure only the log records the problem; the object is still created, with
            // status null.
            LogUtil.e("PaoJiaoRongYun", "RCMicHideStateChangeMessage：：创建消息失败："+e.getMessage());
        }
    }
}
