/*
 * Reads the goods id, count and type from a JSON string after the superclass has parsed the same
 * string. A key that is absent or not numeric leaves 0 in its field, and malformed JSON is logged
 * with all three fields left at 0.
 */
package app.chatmessage;

import org.json.JSONException;
import org.json.JSONObject;

import app.util2.LogUtil;
import message.UnilateralMessage;

/**
 * 商品信息
 */
public class GoodsMessage extends UnilateralMessage {
    private static final String goodsIdKey = "goodsId";
    private static final String goodsNumKey = "goodsNum";
    private static final String goodsTypeKey = "goodsType";

    public int goodsId;
    public int goodsNum;
    public int goodsType;


    public GoodsMessage(String jsonStr) {
        super(jsonStr);
        try {
            JSONObject jsonObject = new JSONObject(jsonStr);
            // The has() guard only skips the call, since optInt would also return 0 for an absent
            // key.
            if (jsonObject.has(goodsIdKey)) {
                goodsId = jsonObject.optInt(goodsIdKey);
            }
            if (jsonObject.has(goodsNumKey)) {
                goodsNum = jsonObject.optInt(goodsNumKey);
            }
            if (jsonObject.has(goodsTypeKey)) {
                goodsType = jsonObject.optInt(goodsTypeKey);
            }
        } catch (JSONException e) {
            LogUtil.error("DemoRongYun", "创建消息失败：" + e.getMessage());
        }
    }
}
