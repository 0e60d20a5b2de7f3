/*
 * Parses a gift notice from a JSON string into flat numeric fields, a body string, and two
 * UserInfo objects for the sender and the recipient. Keys are read in a fixed order inside one try
 * block. The user entries are read with getString and handed to parseUserInfo, whose JSONException
 * propagates back to the constructor. A failure there is logged and ends parsing, so keys read
 * after it keep defaults (0 or null). The class also implements BannerItem, so a parsed notice can
 * be used where banner items are expected.
 */
package app.chatmessage;

import com.lorvovex.voicefun.login.bean.UserInfo;

import org.json.JSONException;
import org.json.JSONObject;

import app.util2.LogUtil;
import banner.BannerItem;

/**
 * 礼物通知信息
 */
public class GiftNoticeMessage implements BannerItem {
    private static final String goodsIdKey = "goodsId";
    private static final String goodsNumKey = "goodsNum";
    private static final String bagIdKey = "bagId";
    private static final String goodsTypeKey = "goodsType";
    private static final String roomIdKey = "roomId";
    private static final String globalSendTypeKey = "globalSendType";
    private static final String goodsWorthKey = "goodsWorth";
    private static final String bodyKey = "body";
    private static final String toUserKey = "toUser";
    private static final String noticeTypeKey = "noticeType";
    private static final String userKey = "user";

    public int goodsId;
    public int goodsNum;
    public int bagId;
    public int goodsType;
    public int roomId;
    public int globalSendType;
    public int goodsWorth;
    public String body;
    public UserInfo toUser;
    public int noticeType;
    public UserInfo user;

    public GiftNoticeMessage(String jsonStr) {
        try {
            JSONObject jsonObject = new JSONObject(jsonStr);
            if (jsonObject.has(GiftNoticeMessage.goodsIdKey)) {
                goodsId = jsonObject.optInt(GiftNoticeMessage.goodsIdKey);
            }
            if (jsonObject.has(GiftNoticeMessage.goodsNumKey)) {
                goodsNum = jsonObject.optInt(GiftNoticeMessage.goodsNumKey);
            }
            if (jsonObject.has(GiftNoticeMessage.bagIdKey)) {
                bagId = jsonObject.optInt(GiftNoticeMessage.bagIdKey);
            }
            if (jsonObject.has(GiftNoticeMessage.goodsTypeKey)) {
                goodsType = jsonObject.optInt(GiftNoticeMessage.goodsTypeKey);
            }
            if (jsonObject.has(GiftNoticeMessage.roomIdKey)) {
                roomId = jsonObject.optInt(GiftNoticeMessage.roomIdKey);
            }
            if (jsonObject.has(GiftNoticeMessage.globalSendTypeKey)) {
                globalSendType = jsonObject.optInt(GiftNoticeMessage.globalSendTypeKey);
            }
            if (jsonObject.has(GiftNoticeMessage.goodsWorthKey)) {
                goodsWorth = jsonObject.optInt(GiftNoticeMessage.goodsWorthKey);
            }
            if (jsonObject.has(GiftNoticeMessage.bodyKey)) {
                body = jsonObject.optString(GiftNoticeMessage.bodyKey);
            }
            // If toUser fails to parse, noticeType and user below are never read, because the
            // exception jumps straight to the catch.
            if (jsonObject.has(GiftNoticeMessage.toUserKey)) {
                // getString, unlike the opt methods, is declared to throw JSONException. Its
                // result is then parsed again as a separate JSON object.
                String toUserStr = jsonObject.getString(GiftNoticeMessage.toUserKey);
                toUser = parseUserInfo(toUserStr);
            }
            if (jsonObject.has(GiftNoticeMessage.noticeTypeKey)) {
                noticeType = jsonObject.optInt(GiftNoticeMessage.noticeTypeKey);
            }
            if (jsonObject.has(GiftNoticeMessage.userKey)) {
                String userStr = jsonObject.getString(GiftNoticeMessage.userKey);
                user = parseUserInfo(userStr);
            }
        } catch (JSONException e) {
            LogUtil.error("DemoRongYun", "创建消息失败：" + e.getMessage());
        }
    }

    /**
     * Copies up to six known keys from a JSON object string into a new UserInfo, and leaves the
     * setters uncalled for absent keys. The getters are strict: a non-numeric sex, for instance,
     * throws JSONException to the caller instead of defaulting to 0. Malformed text throws before
     * any field is set.
     */
    private UserInfo parseUserInfo(String userStr) throws JSONException {
        UserInfo userInfo = new UserInfo();
        JSONObject jsonObject = new JSONObject(userStr);
        if (jsonObject.has("headPic")) {
            userInfo.setHeadPic(jsonObject.getString("headPic"));
        }
        if (jsonObject.has("nickName")) {
            userInfo.setNickName(jsonObject.getString("nickName"));
        }
        if (jsonObject.has("sex")) {
            userInfo.setSex(jsonObject.getInt("sex"));
        }
        if (jsonObject.has("surfing")) {
            userInfo.setSurfing(jsonObject.getInt("surfing"));
        }
        if (jsonObject.has("userId")) {
            userInfo.setUserId(jsonObject.getInt("userId"));
        }
        if (jsonObject.has("headgearId")) {
            userInfo.setHeadgearId(jsonObject.getInt("headgearId"));
        }
        // Returned even when none of the keys were present, as an empty UserInfo.
        return userInfo;
    }
}
