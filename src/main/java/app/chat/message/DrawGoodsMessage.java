/*
 * Converts a draw result about goods to and from chat message JSON. toJson layers the seven fields
 * onto the object from the given BaseChatMessage and returns its text, while the string
 * constructor reads them back key by key, so both sides must keep using the same key constants.
 */
package app.chat.message;

import com.lorvovex.voicefun.bussinessModel.api.message.chat.BaseChatMessage;

import org.json.JSONException;
import org.json.JSONObject;

import app.util2.LogUtil;

public class DrawGoodsMessage {

    private static final String KEY_DRAW_KEY = "drawKey";
    private static final String KEY_GOODS_NAME = "goodsName";
    private static final String KEY_GOODS_PIC = "goodsPic";
    private static final String KEY_GOODS_ID = "goodsId";
    private static final String KEY_GOODS_NUM = "goodsNum";
    private static final String KEY_GOODS_TYPE = "goodsType";
    private static final String KEY_USER_ID = "userId";

    public String drawKey;
    public String goodsName, goodsPic;
    public int goodsId, goodsNum, goodsType, userId;

    public DrawGoodsMessage() {
    }

    /**
     * Keys added here replace any same-named keys already in the base object, and a null drawKey,
     * goodsName or goodsPic removes its key instead of writing a value, since put with null
     * removes the mapping.
     */
    public String toJson(BaseChatMessage chatMessage) {
        JSONObject jsonObject = chatMessage.toJsonObject();
        try {
            jsonObject.put(KEY_DRAW_KEY, drawKey);
            jsonObject.put(KEY_GOODS_NAME, goodsName);
            jsonObject.put(KEY_GOODS_PIC, goodsPic);
            jsonObject.put(KEY_GOODS_ID, goodsId);
            jsonObject.put(KEY_GOODS_NUM, goodsNum);
            jsonObject.put(KEY_GOODS_TYPE, goodsType);
            jsonObject.put(KEY_USER_ID, userId);
            return jsonObject.toString();
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Only reached after a JSONException, which is printed, so the caller gets an empty string
        // rather than partial JSON.
        return "";
    }

    /**
     * Integer fields use optInt, which yields 0 when the value can't be read as a number, e.g.
     * "goodsNum":"abc" gives 0; malformed JSON is logged and leaves every field at its default.
     */
    public DrawGoodsMessage(String jsonStr) {
        try {
            JSONObject jsonObject = new JSONObject(jsonStr);
            if (jsonObject.has(KEY_DRAW_KEY)) {
                drawKey = jsonObject.optString(KEY_DRAW_KEY);
            }
            if (jsonObject.has(KEY_GOODS_NAME)) {
                goodsName = jsonObject.optString(KEY_GOODS_NAME);
            }
            if (jsonObject.has(KEY_GOODS_PIC)) {
                goodsPic = jsonObject.optString(KEY_GOODS_PIC);
            }
            if (jsonObject.has(KEY_GOODS_ID)) {
                goodsId = jsonObject.optInt(KEY_GOODS_ID);
            }
            if (jsonObject.has(KEY_GOODS_NUM)) {
                goodsNum = jsonObject.optInt(KEY_GOODS_NUM);
            }
            if (jsonObject.has(KEY_GOODS_TYPE)) {
                goodsType = jsonObject.optInt(KEY_GOODS_TYPE);
            }
            if (jsonObject.has(KEY_USER_ID)) {
                userId = jsonObject.optInt(KEY_USER_ID);
            }
        } catch (JSONException e) {
            LogUtil.error("PaoJiaoRongYun", "创建消息失败：" + e.getMessage());
        }
    }
}
