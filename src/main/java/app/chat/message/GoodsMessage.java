/*
 * Encodes goods id, count and type as three ints on top of a BaseChatMessage's JSON, and decodes
 * them back from a JSON string.
 */
package app.chat.message;

import com.lorvovex.voicefun.bussinessModel.api.message.chat.BaseChatMessage;

import org.json.JSONException;
import org.json.JSONObject;

import app.util2.LogUtil;

public class GoodsMessage {

    private static final String KEY_GOODS_ID = "goodsId";
    private static final String KEY_GOODS_NUM = "goodsNum";
    private static final String KEY_GOODS_TYPE = "goodsType";
    public int goodsId, goodsNum, goodsType;

    public GoodsMessage() {
    }

    /**
     * Every value is a primitive, so all three keys are written, 0 included; a JSONException
     * prints its trace and yields an empty string.
     */
    public String toJson(BaseChatMessage chatMessage) {
        JSONObject jsonObject = chatMessage.toJsonObject();
        try {
            jsonObject.put(KEY_GOODS_ID, goodsId);
            jsonObject.put(KEY_GOODS_NUM, goodsNum);
            jsonObject.put(KEY_GOODS_TYPE, goodsType);
            return jsonObject.toString();
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * Absent keys leave their field at 0, which can't be told apart from an explicit 0 in the
     * payload; invalid JSON is only logged.
     */
    public GoodsMessage(String jsonStr) {
        try {
            JSONObject jsonObject = new JSONObject(jsonStr);
            if (jsonObject.has(KEY_GOODS_ID)) {
                goodsId = jsonObject.optInt(KEY_GOODS_ID);
            }
            if (jsonObject.has(KEY_GOODS_NUM)) {
                goodsNum = jsonObject.optInt(KEY_GOODS_NUM);
            }
            if (jsonObject.has(KEY_GOODS_TYPE)) {
                goodsType = jsonObject.optInt(KEY_GOODS_TYPE);
            }
        } catch (JSONException e) {
            LogUtil.error("PaoJiaoRongYun", "创建消息失败：" + e.getMessage());
        }
    }
}
