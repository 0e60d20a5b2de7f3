/*
 * Turns one JSON text into a flat set of public goods fields plus an optional UserInfo. The
 * constructor reads each top-level key only when it is present. If a user entry exists, it parses
 * that entry's text as a second JSON object and copies its known keys into a new UserInfo. A parse
 * error is caught and logged, so construction always completes, with whatever fields were filled
 * before the error.
 */
package app.chatmessage;

import com.lorvovex.voicefun.login.bean.UserInfo;

import org.json.JSONException;
import org.json.JSONObject;

import app.util2.LogUtil;

/**
 * Parsed from a JSON string; a field whose key is absent keeps its Java default (0 or null), and a
 * malformed string leaves every field that was not yet set at its default.
 */
public class GoodsAnnouncementMessage {
    /**
     * Numeric fields stay 0 when their key is absent, so a stored 0 cannot be told apart from a
     * missing value.
     */
    public int goodsId;
    public int goodsGrade;
    public int goodsNum;
    public int goodsType;
    public String goodsName;
    public String goodsPic;
    private static final String KEY_USER = "user";
    private static final String KEY_HEAD_PIC = "headPic";
    private static final String KEY_NICK_NAME = "nickName";
    private static final String KEY_USER_ID = "userId";
    private static final String KEY_SEX = "sex";
    private static final String KEY_SURFING = "surfing";
    /**
     * Null unless the user key is present and its text parses as a JSON object.
     */
    public UserInfo user;
    public int luckType;
    public int sendGoodsType;
    public int goodsWorth;
    public String body;
    private static final String KEY_GOODS_ID = "goodsId";
    private static final String KEY_GOODS_GRADE = "goodsGrade";
    private static final String KEY_GOODS_NUM = "goodsNum";
    private static final String KEY_GOODS_TYPE = "goodsType";
    private static final String KEY_GOODS_NAME = "goodsName";
    private static final String KEY_GOODS_PIC = "goodsPic";
    private static final String KEY_LUCK_TYPE = "luckType";
    private static final String KEY_SEND_GOODS_TYPE = "sendGoodsType";
    private static final String KEY_GOODS_WORTH = "goodsWorth";
    private static final String KEY_BODY = "body";

    /**
     * Nothing is thrown to the caller: a JSONException is logged and the partly filled object is
     * returned.
     */
    public GoodsAnnouncementMessage(String s) {
        try {
            // The top-level parse happens first; if it fails, no field is set at all.
            JSONObject jsonObject = new JSONObject(s);
            if (jsonObject.has(KEY_GOODS_ID)) {
                // optInt coerces, so a value of "7" becomes 7, and a present but non-numeric value
                // such as "x" becomes 0.
                this.goodsId = jsonObject.optInt(KEY_GOODS_ID);
            }
            if (jsonObject.has(KEY_GOODS_GRADE)) {
                this.goodsGrade = jsonObject.optInt(KEY_GOODS_GRADE);
            }
            if (jsonObject.has(KEY_GOODS_NUM)) {
                this.goodsNum = jsonObject.optInt(KEY_GOODS_NUM);
            }
            if (jsonObject.has(KEY_GOODS_TYPE)) {
                this.goodsType = jsonObject.optInt(KEY_GOODS_TYPE);
            }
            if (jsonObject.has(KEY_GOODS_NAME)) {
                // Present string values are stored as given; an absent key leaves goodsName null
                // rather than empty.
                this.goodsName = jsonObject.optString(KEY_GOODS_NAME);
            }
            if (jsonObject.has(KEY_GOODS_PIC)) {
                this.goodsPic = jsonObject.optString(KEY_GOODS_PIC);
            }
            if (jsonObject.has(KEY_LUCK_TYPE)) {
                this.luckType = jsonObject.optInt(KEY_LUCK_TYPE);
            }
            if (jsonObject.has(KEY_SEND_GOODS_TYPE)) {
                this.sendGoodsType = jsonObject.optInt(KEY_SEND_GOODS_TYPE);
            }
            if (jsonObject.has(KEY_GOODS_WORTH)) {
                this.goodsWorth = jsonObject.optInt(KEY_GOODS_WORTH);
            }
            if (jsonObject.has(KEY_BODY)) {
                this.body = jsonObject.optString(KEY_BODY);
            }
            // The "user" value is read as text and parsed again, so it must itself be a JSON
            // object string; if it is not, the exception skips all user fields and user stays
            // null.
            if (jsonObject.has(KEY_USER)) {
                // the user is nested as a JSON string
                String user = jsonObject.optString(KEY_USER);
                // Reusing jsonObject means any later top-level read would hit the nested user
                // object, so top-level keys must be read before this line.
                jsonObject = new JSONObject(user);
                // user is created only when the key exists; callers must handle a null user.
                this.user = new UserInfo();
                // Each user field is copied only when its key exists, so unset ones keep whatever
                // UserInfo's constructor gave them.
                if (jsonObject.has(KEY_HEAD_PIC)) {
                    this.user.setHeadPic(jsonObject.optString(KEY_HEAD_PIC));
                }
                if (jsonObject.has(KEY_NICK_NAME)) {
                    this.user.setNickName(jsonObject.optString(KEY_NICK_NAME));
                }
                if (jsonObject.has(KEY_USER_ID)) {
                    // userId, sex and surfing go through optInt, so a non-numeric value is stored
                    // as 0.
                    this.user.setUserId(jsonObject.optInt(KEY_USER_ID));
                }
                if (jsonObject.has(KEY_SEX)) {
                    this.user.setSex(jsonObject.optInt(KEY_SEX));
                }
                if (jsonObject.has(KEY_SURFING)) {
                    this.user.setSurfing(jsonObject.optInt(KEY_SURFING));
                }
            }
        } catch (JSONException e) {
            // Only JSONException is caught; goods fields read before a failing nested user parse
            // are kept.
            LogUtil.log("PaoJiaoRongYun", "创建消息失败：" + e.getMessage());
        }
    }
}
