/*
 * Copies every key/value pair of the "attr" JSON object into a string map, so callers read room
 * and user attributes by numeric-string keys. The TYPE_ constants are key strings of that kind.
 * The constructor does not use them, and it keeps all keys, known or not.
 */
package app.im.message;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import message.UnilateralMessage;

/**
 * 属性字段
 */
public class AttributeMessage extends UnilateralMessage {


    /**
     * 用户状态，用于标志用户是否在麦位上、是否正在说话等
     */
    public static final String TYPE_1 = "1";

    /**
     * 用户角色，会定义每个用户在房间中的角色，0普通用户、1房管、2房主、3魅影、4魅影房长
     */
    public static final String TYPE_2 = "2";

    /**
     * 用户所说房间ID
     */
    public static final String TYPE_3 = "3";

    /**
     * 麦位总数量
     */
    public static final String TYPE_8 = "8";

    /**
     * 麦位领取提示
     */
    public static final String TYPE_9 = "9";

    /**
     * 用户属性
     */
    public static final String TYPE_50 = "50";

    /**
     * 默认输入框
     */
    public static final String TYPE_54 = "54";

    /**
     * 房主信息广播
     */
    public static final String TYPE_55 = "55";

    /**
     * z房间说话标题
     */
    public static final String TYPE_56 = "56";

    /**
     * 是否是游戏权限，int，0无权限，1有权限
     */
    public static final String TYPE_71 = "71";

    /**
     * 房间公屏状态
     */
    public static final String TYPE_61 = "61";

    /**
     * 输入框显示控制
     */
    public static final String TYPE_62 = "62";

    /**
     * 房主离开时间
     */
    public static final String TYPE_63 = "63";

    /**
     * 号外公屏开关
     */
    public static final String TYPE_68 = "68";

    /**
     * 用户是否开麦
     */
    public static final String TYPE_108 = "108";

    /**
     * 用户是否禁麦
     */
    public static final String TYPE_109 = "109";


    private static final String ATTR_KEY = "attr";
    /**
     * Never null after construction, and empty when "attr" is absent. Each value is stored as
     * text: for example, "attr":{"2":1} becomes the entry "2" → "1".
     */
    public Map<String, String> attributes;


    public AttributeMessage(String jsonStr) {
        super(jsonStr);
        attributes = new HashMap<>();
        try {
            JSONObject object = new JSONObject(jsonStr);
            if (object.has(ATTR_KEY)) {
                JSONObject attr = object.optJSONObject(ATTR_KEY);
                // keys() visits each member once, so the map ends up with exactly the keys that
                // "attr" contains.
                Iterator<String> iterator = attr.keys();
                while (iterator.hasNext()) {
                    String key = iterator.next();
                    // optString turns numbers and booleans into their string form, so callers must
                    // parse numeric attributes themselves.
                    String value = attr.optString(key);
                    attributes.put(key, value);
                }
            }


        } catch (JSONException e) {
            // On a parse failure the map keeps any pairs added before it, or stays empty.
            e.printStackTrace();
        }
    }
}
