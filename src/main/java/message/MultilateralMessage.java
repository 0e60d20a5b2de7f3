/*
 * Builds a list of UserInfo objects from the message_extern field of a JSON message string, where
 * that field holds either an array of user objects or a single user object. The constructor maps
 * each known key onto a UserInfo setter, attaches contract info through
 * RoomMessageManager.buildContractInfo, and stores the results in userList. getFirstUser and
 * getOtherUsers then split that list into its head and the rest. Parsing errors are logged and
 * leave userList null or holding the users read before the failure.
 */
package message;

import android.text.TextUtils;

import com.lorvovex.voicefun.login.bean.UserInfo;
import com.lorvovex.voicefun.login.bean.UserLevelBean;

import app.manager.RoomMessageManager;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.util2.GsonUtils;
import app.util2.LogUtil;

public class MultilateralMessage {
    public static final String KEY_USER_ID = "userId";
    public static final String KEY_SURFING = "surfing";
    public static final String KEY_NICK_NAME = "nickName";
    public static final String KEY_HEAD_PIC = "headPic";
    public static final String KEY_PASS_LEVEL_LIST = "passLevelList";
    public static final String KEY_BIRTHDAY = "birthday";
    public static final String KEY_SEX = "sex";
    public static final String KEY_CAR = "car";
    public static final String KEY_HEADGEAR_ID = "headgearId";
    public static final String KEY_CHAT_BUBBLE_ID = "chatBubbleId";
    public static final String KEY_NICK_PENDANT_ID = "nickPendantId";
    public static final String KEY_INTRO = "intro";
    public static final String KEY_NEW_USER = "newUser";
    public static final String KEY_HEIGHT = "height";
    public static final String KEY_WEIGHT = "weight";
    public static final String KEY_LABELS = "labels";
    /**
     * Null when the message has no message_extern key, when that value is empty, when the outer
     * string cannot be parsed, or when message_extern is neither an array nor an object; otherwise
     * holds the users in array order.
     */
    public List<UserInfo> userList;
    /**
     * Keys inside the nested contract object under c, read as contract type, contract name and
     * head URL.
     */
    private static final String KEY_CONTRACT = "c";
    private static final String KEY_CONTRACT_TYPE = "t";
    private static final String KEY_CONTRACT_NAME = "n";
    private static final String KEY_CONTRACT_HEAD = "h";
    private static final String KEY_MESSAGE_EXTERN = "message_extern";

    public MultilateralMessage(String messageStr) {
        try {
            JSONObject messageObject = new JSONObject(messageStr);
            if (messageObject.has(KEY_MESSAGE_EXTERN)) {
                String message_extern = messageObject.optString(KEY_MESSAGE_EXTERN);
                // An empty value returns early, leaving userList null rather than an empty list.
                if (TextUtils.isEmpty(message_extern)) {
                    return;
                }

                JSONArray jsonArray;
                try {
                    jsonArray = new JSONArray(message_extern);
                } catch (Throwable e) {
                    // A single user object is wrapped into a one-element array
                    jsonArray = new JSONArray();
                    // If message_extern is neither an array nor an object, this throws
                    // JSONException, caught below, so userList is never created.
                    JSONObject jsonObject = new JSONObject(message_extern);
                    jsonArray.put(jsonObject);
                }

                userList = new ArrayList<>();
                for (int i = 0; i < jsonArray.length(); i++) {
                    // getJSONObject throws when an element is not an object, which ends the loop;
                    // users already added stay in userList.
                    JSONObject jsonObject = jsonArray.getJSONObject(i);
                    UserInfo user = new UserInfo();
                    if (jsonObject.has(KEY_USER_ID)) {
                        user.setUserId(jsonObject.optInt(KEY_USER_ID));
                    }
                    if (jsonObject.has(KEY_SURFING)) {
                        user.setSurfing(jsonObject.optInt(KEY_SURFING));
                    }
                    if (jsonObject.has(KEY_HEIGHT)) {
                        user.setHeight(jsonObject.optString(KEY_HEIGHT));
                    }
                    if (jsonObject.has(KEY_WEIGHT)) {
                        user.setWeight(jsonObject.optString(KEY_WEIGHT));
                    }
                    if (jsonObject.has(KEY_LABELS)) {
                        user.setLabels(jsonObject.optString(KEY_LABELS));
                    }
                    if (jsonObject.has(KEY_NICK_NAME)) {
                        user.setNickName(jsonObject.optString(KEY_NICK_NAME));
                    }
                    if (jsonObject.has(KEY_CHAT_BUBBLE_ID)) {
                        user.setChatBubbleId(jsonObject.optInt(KEY_CHAT_BUBBLE_ID));
                    }
                    if (jsonObject.has(KEY_NICK_PENDANT_ID)) {
                        user.setNickPendantId(jsonObject.optInt(KEY_NICK_PENDANT_ID));
                    }
                    if (jsonObject.has(KEY_HEAD_PIC)) {
                        user.setHeadPic(jsonObject.optString(KEY_HEAD_PIC));
                    }
                    if (jsonObject.has(KEY_PASS_LEVEL_LIST)) {
                        // The level list arrives as JSON text and is parsed with
                        // GsonUtils.fromJsonList; an empty string leaves the level list unset.
                        String passLevelList = jsonObject.optString(KEY_PASS_LEVEL_LIST);
                        if (!TextUtils.isEmpty(passLevelList)) {
                            user.setLevelList(GsonUtils.fromJsonList(passLevelList, UserLevelBean.class));
                        }
                    }
                    if (jsonObject.has(KEY_BIRTHDAY)) {
                        user.setBirthday(jsonObject.optLong(KEY_BIRTHDAY));
                    }
                    if (jsonObject.has(KEY_SEX)) {
                        user.setSex(jsonObject.optInt(KEY_SEX));
                    }
                    if (jsonObject.has(KEY_CAR)) {
                        user.setCarId(jsonObject.optInt(KEY_CAR));
                    }
                    if (jsonObject.has(KEY_HEADGEAR_ID)) {
                        user.setHeadgearId(jsonObject.optInt(KEY_HEADGEAR_ID));
                    }
                    if (jsonObject.has(KEY_INTRO)) {
                        user.setIntro(jsonObject.optString(KEY_INTRO));
                    }
                    if (jsonObject.has(KEY_NEW_USER)) {
                        user.setNewUser(jsonObject.optBoolean(KEY_NEW_USER));
                    }
                    if (jsonObject.has(KEY_CONTRACT)) {
                        // The contract value is read as text and parsed again, so both a nested
                        // object and a string holding JSON work; a missing t gives type 0, and a
                        // missing n or h gives null.
                        String contractStr = jsonObject.optString(KEY_CONTRACT);
                        if (!TextUtils.isEmpty(contractStr)) {
                            JSONObject contractObject = new JSONObject(contractStr);
                            int contractType = contractObject.has(KEY_CONTRACT_TYPE) ? contractObject.optInt(KEY_CONTRACT_TYPE) : 0;
                            String contractName = contractObject.has(KEY_CONTRACT_NAME) ? contractObject.optString(KEY_CONTRACT_NAME) : null;
                            String headUrl = contractObject.has(KEY_CONTRACT_HEAD) ? contractObject.optString(KEY_CONTRACT_HEAD) : null;
                            // The user passed here already carries every field read above it in
                            // this loop iteration.
                            user.setContractInfo(RoomMessageManager.buildContractInfo(user, contractType, contractName, headUrl));
                        }
                    }
                    userList.add(user);
                }
            }
        } catch (JSONException | IllegalStateException e) {
            LogUtil.error("SampleAppRongYun", "RCMultilateralMessage：创建消息失败：" + e.getMessage());
        }
    }

    public List<UserInfo> getOtherUsers() {
        // Returns null for an absent or empty list, and an empty list when there is one user. For
        // users A, B and C it returns [B, C] as a subList view backed by userList, so changes to
        // either show in the other.
        if (userList == null || userList.size() == 0) {
            return null;
        }
        return userList.subList(1, userList.size());
    }

    public UserInfo getFirstUser() {
        // Null when no users were parsed; otherwise the first array element, or the single object
        // when message_extern was not an array.
        if (userList == null || userList.size() == 0) {
            return null;
        }
        return userList.get(0);
    }
}
