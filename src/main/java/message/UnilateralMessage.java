/*
 * Parses one user, stored as JSON text or a nested object under a chosen key of a message string,
 * into the UserInfo held in userInfo. The one-argument constructor uses message_extern as that key
 * and delegates to the two-argument one. That constructor maps each known key onto a UserInfo
 * setter and then builds a contract list from the cl array, tagging each entry with the user's id.
 * Parsing errors are logged, and userInfo is left null or partly filled depending on where the
 * failure happened.
 */
package message;

import android.text.TextUtils;

import com.lorvovex.voicefun.bussinessModel.api.bean.CacheUserContractInfo;
import com.lorvovex.voicefun.login.bean.UserInfo;
import com.lorvovex.voicefun.login.bean.UserLevelBean;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.util2.GsonUtils;
import app.util2.LogUtil;

public class UnilateralMessage {

    public static final String KEY_USER_ID = "userId";
    public static final String KEY_SURFING = "surfing";
    public static final String KEY_NICK_NAME = "nickName";
    public static final String KEY_HEAD_PIC = "headPic";
    public static final String KEY_PASS_LEVEL_LIST = "passLevelList";
    public static final String KEY_BIRTHDAY = "birthday";
    public static final String KEY_SEX = "sex";
    public static final String KEY_CAR = "car";
    public static final String KEY_INTRO = "intro";
    public static final String KEY_USER_TYPE = "userType";
    public static final String KEY_HEADGEAR_ID = "headgearId";
    public static final String KEY_CHAT_BUBBLE_ID = "chatBubbleId";
    public static final String KEY_NICK_PENDANT_ID = "nickPendantId";
    public static final String KEY_NEW_USER = "newUser";
    public static final String KEY_CONTRACT_LIST = "cl";
    public static final String KEY_CONTRACT_TYPE = "t";
    public static final String KEY_CONTRACT_LEVEL = "l";
    public static final String KEY_CONTRACT_UID = "uid";
    public static final String KEY_CREATE_TIME = "ct";
    public static final String KEY_GIF_TYPE = "gifType";
    public static final String KEY_HEIGHT = "height";
    public static final String KEY_WEIGHT = "weight";
    public static final String KEY_LABELS = "labels";
    public static final String KEY_MESSAGE_BAN_TIME = "messageBanTime";
    public static final String KEY_MESSAGE_EXTERN = "message_extern";
    public static final String KEY_CURRENT_INTO_VOICE_TIPS = "currentIntoVoiceTips";
    /**
     * Null when the key is absent, its value is empty, or the outer string is not JSON; once the
     * inner parse starts it is non-null even if that parse fails.
     */
    public UserInfo userInfo;

    public UnilateralMessage(String messageStr) {
        this(messageStr, KEY_MESSAGE_EXTERN);
    }

    /**
     * keyExtem names the field of the outer object that holds the user; keys absent from the user
     * object leave the matching UserInfo fields untouched.
     */
    public UnilateralMessage(String messageStr, String keyExtem) {
        try {
            JSONObject messageObject = new JSONObject(messageStr);
            if (messageObject.has(keyExtem)) {
                String user = messageObject.optString(keyExtem);
                if (TextUtils.isEmpty(user)) {
                    return;
                }
                // userInfo is created before the inner string is parsed, so user text that is not
                // a JSON object still leaves an empty UserInfo here after the error is logged.
                userInfo = new UserInfo();
                JSONObject jsonObject = new JSONObject(user);
                if (jsonObject.has(KEY_USER_ID)) {
                    userInfo.setUserId(jsonObject.optInt(KEY_USER_ID));
                }
                if (jsonObject.has(KEY_SURFING)) {
                    userInfo.setSurfing(jsonObject.optInt(KEY_SURFING));
                }
                if (jsonObject.has(KEY_HEIGHT)) {
                    userInfo.setHeight(jsonObject.optString(KEY_HEIGHT));
                }
                if (jsonObject.has(KEY_WEIGHT)) {
                    userInfo.setWeight(jsonObject.optString(KEY_WEIGHT));
                }
                if (jsonObject.has(KEY_LABELS)) {
                    userInfo.setLabels(jsonObject.optString(KEY_LABELS));
                }
                if (jsonObject.has(KEY_NICK_NAME)) {
                    userInfo.setNickName(jsonObject.optString(KEY_NICK_NAME));
                }
                if (jsonObject.has(KEY_HEAD_PIC)) {
                    userInfo.setHeadPic(jsonObject.optString(KEY_HEAD_PIC));
                }
                // The level list text is parsed with GsonUtils.fromJsonList only when it is
                // non-empty.
                if (jsonObject.has(KEY_PASS_LEVEL_LIST)) {
                    String passLevelList = jsonObject.optString(KEY_PASS_LEVEL_LIST);
                    if (!TextUtils.isEmpty(passLevelList)) {
                        userInfo.setLevelList(GsonUtils.fromJsonList(passLevelList, UserLevelBean.class));
                    }
                }
                if (jsonObject.has(KEY_BIRTHDAY)) {
                    userInfo.setBirthday(jsonObject.optLong(KEY_BIRTHDAY));
                }
                if (jsonObject.has(KEY_SEX)) {
                    userInfo.setSex(jsonObject.optInt(KEY_SEX));
                }
                if (jsonObject.has(KEY_CHAT_BUBBLE_ID)) {
                    userInfo.setChatBubbleId(jsonObject.optInt(KEY_CHAT_BUBBLE_ID));
                }
                if (jsonObject.has(KEY_NICK_PENDANT_ID)) {
                    userInfo.setNickPendantId(jsonObject.optInt(KEY_NICK_PENDANT_ID));
                }
                if (jsonObject.has(KEY_CAR)) {
                    userInfo.setCarId(jsonObject.optInt(KEY_CAR));
                }
                // gifType, userType, messageBanTime and currentIntoVoiceTips are read here but not
                // by MultilateralMessage, so the two parsers fill different UserInfo fields.
                if (jsonObject.has(KEY_GIF_TYPE)) {
                    userInfo.setGifType(jsonObject.optInt(KEY_GIF_TYPE));
                }
                if (jsonObject.has(KEY_INTRO)) {
                    userInfo.setIntro(jsonObject.optString(KEY_INTRO));
                }
                if (jsonObject.has(KEY_USER_TYPE)) {
                    userInfo.setUserType(jsonObject.optInt(KEY_USER_TYPE));
                }
                if (jsonObject.has(KEY_HEADGEAR_ID)) {
                    userInfo.setHeadgearId(jsonObject.optInt(KEY_HEADGEAR_ID));
                }
                if (jsonObject.has(KEY_NEW_USER)) {
                    userInfo.setNewUser(jsonObject.optBoolean(KEY_NEW_USER));
                }
                if (jsonObject.has(KEY_MESSAGE_BAN_TIME)) {
                    userInfo.setMessageBanTime(jsonObject.optLong(KEY_MESSAGE_BAN_TIME));
                }
                if (jsonObject.has(KEY_CURRENT_INTO_VOICE_TIPS)) {
                    userInfo.setCurrentIntoVoiceTips(jsonObject.optString(KEY_CURRENT_INTO_VOICE_TIPS));
                }
                // The contract list is set only when cl holds non-empty text. An empty array still
                // sets an empty list, while a malformed array or element throws JSONException and
                // leaves the contract list unset.
                if (jsonObject.has(KEY_CONTRACT_LIST)) {
                    List<CacheUserContractInfo> contractInfoList = new ArrayList<>();
                    String contractList = jsonObject.optString(KEY_CONTRACT_LIST);
                    if (!TextUtils.isEmpty(contractList)) {
                        JSONArray jsonArray = new JSONArray(contractList);
                        for (int i = 0; i < jsonArray.length(); i++) {
                            // Each element is turned back into text and parsed again, so it may be
                            // a nested object or a string containing one; an element that is
                            // neither throws JSONException.
                            JSONObject jsonCList = new JSONObject(jsonArray.optString(i));
                            CacheUserContractInfo contractInfo = new CacheUserContractInfo();
                            // Keys inside an entry are ct for creation time, l for level, t for
                            // type and uid for the id given to setToUserId; an absent key leaves
                            // that entry field unset.
                            if (jsonCList.has(KEY_CREATE_TIME)) {
                                contractInfo.setCreatTime(jsonCList.optLong(KEY_CREATE_TIME));
                            }
                            if (jsonCList.has(KEY_CONTRACT_LEVEL)) {
                                contractInfo.setContractLevel(jsonCList.optInt(KEY_CONTRACT_LEVEL));
                            }
                            if (jsonCList.has(KEY_CONTRACT_TYPE)) {
                                contractInfo.setContractType(jsonCList.optInt(KEY_CONTRACT_TYPE));
                            }
                            if (jsonCList.has(KEY_CONTRACT_UID)) {
                                contractInfo.setToUserId(jsonCList.optInt(KEY_CONTRACT_UID));
                            }
                            // Every entry takes the owner's id from userInfo, which relies on
                            // userId having been read before this loop; if userId was absent, the
                            // entry gets whatever getUserId returns for an unset id.
                            contractInfo.setUserId(userInfo.getUserId());
                            contractInfoList.add(contractInfo);
                        }
                        userInfo.setContractList(contractInfoList);
                    }
                }
            }

        } catch (JSONException | IllegalStateException e) {
            LogUtil.error("SampleAppRongYun", "RCUnilateralMessage：：创建消息失败：" + e.getMessage());
        }
    }
}
