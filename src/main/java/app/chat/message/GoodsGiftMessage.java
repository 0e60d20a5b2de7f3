/*
 * Holds a goods gift and maps it to and from chat message JSON: the goods id and count as ints,
 * and the sender's id and name as strings. toJson extends the BaseChatMessage object with these
 * four keys, and the string constructor reads whichever of them are present.
 */
package app.chat.message;

import com.lorvovex.voicefun.bussinessModel.api.message.chat.BaseChatMessage;

import org.json.JSONException;
import org.json.JSONObject;

import app.util2.LogUtil;

public class GoodsGiftMessage {
    private static final String KEY_GOODS_ID = "goodsId";
    private static final String KEY_GOODS_NUM = "goodsNum";
    private static final String KEY_SEND_USER_NAME = "sendUserName";
    private static final String KEY_SEND_USER_ID = "sendUserId";
    public int goodsId, goodsNum;
    public String sendUserId, sendUserName;

    public GoodsGiftMessage() {
    }

    /**
     * A null sendUserName or sendUserId drops that key from the output, since put with a null
     * value removes the mapping.
     */
    public String toJson(BaseChatMessage chatMessage) {
        JSONObject jsonObject = chatMessage.toJsonObject();
        try {
            jsonObject.put(KEY_GOODS_ID, goodsId);
            jsonObject.put(KEY_GOODS_NUM, goodsNum);
            jsonObject.put(KEY_SEND_USER_NAME, sendUserName);
            jsonObject.put(KEY_SEND_USER_ID, sendUserId);
            return jsonObject.toString();
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * sendUserId is read with optString, so a numeric id such as 42 becomes "42"; missing keys
     * keep 0 or null.
     */
    public GoodsGiftMessage(String jsonStr) {
        try {
            JSONObject jsonObject = new JSONObject(jsonStr);
            if (jsonObject.has(KEY_GOODS_ID)) {
                goodsId = jsonObject.optInt(KEY_GOODS_ID);
            }
            if (jsonObject.has(KEY_GOODS_NUM)) {
                goodsNum = jsonObject.optInt(KEY_GOODS_NUM);
            }
            if (jsonObject.has(KEY_SEND_USER_ID)) {
                sendUserId = jsonObject.optString(KEY_SEND_USER_ID);
            }
            if (jsonObject.has(KEY_SEND_USER_NAME)) {
                sendUserName = jsonObject.optString(KEY_SEND_USER_NAME);
            }
        } catch (JSONException e) {
            LogUtil.error("PaoJiaoRongYun", "创建消息失败：" + e.getMessage());
        }
    }

}
