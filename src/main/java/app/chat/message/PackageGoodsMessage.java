/*
 * Decodes a package goods notice from JSON: a text, a handle time as a long, and goods id, count
 * and type as integers. It reads the same contexts and handleTime keys as ContextHandleMessage and
 * adds the goods fields.
 */
package app.chat.message;

import org.json.JSONException;
import org.json.JSONObject;

import app.util2.LogUtil;

public class PackageGoodsMessage {

    private static final String KEY_CONTEXTS = "contexts";
    private static final String KEY_HANDLE_TIME = "handleTime";
    private static final String KEY_GOODS_ID = "goodsId";
    private static final String KEY_GOODS_NUM = "goodsNum";
    private static final String KEY_GOODS_TYPE = "goodsType";
    public static final String NEW_PACKAGE_GOOD_TYPE = "new_packagegood";
    public String contexts;
    public long handleTime;
    public int goodsId, goodsNum, goodsType;

    /**
     * The JSONObject constructor is the only step that throws, so malformed JSON is logged before
     * any field is set; fields without a key keep null or 0.
     */
    public PackageGoodsMessage(String jsonStr) {
        try {
            JSONObject jsonObject = new JSONObject(jsonStr);
            if (jsonObject.has(KEY_CONTEXTS)) {
                contexts = jsonObject.optString(KEY_CONTEXTS);
            }
            if (jsonObject.has(KEY_HANDLE_TIME)) {
                handleTime = jsonObject.optLong(KEY_HANDLE_TIME);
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
        } catch (JSONException e) {
            LogUtil.error("PaoJiaoRongYun", "创建消息失败：" + e.getMessage());
        }
    }
}
