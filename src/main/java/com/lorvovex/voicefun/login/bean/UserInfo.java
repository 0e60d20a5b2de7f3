/*
 * Profile snapshot built from the session User by buildSelf or from a UserDetailBean by
 * buildUserDetail, and written into message extras by toExtraJson. Identity rests on the int
 * userId alone: hashCode returns it and equals compares hash codes. labels and labelsILike hold
 * label ids each followed by a comma; the label helpers split these strings, edit the tokens, and
 * rewrite them in the same form, with checkNativeUserInfoLables and the clear methods resolving
 * ids through PersonalLabelManager. getSex masks the stored sex through VestManager, and the three
 * level getters pick entries from levelList by level type.
 */
package com.lorvovex.voicefun.login.bean;

import android.text.TextUtils;

import app.level.UserLevelUtils;
import app.manager.PersonalLabelManager;
import app.session2.UserSession;
import app.util2.GsonUtils;
import app.vest.VestManager;

import com.lorvovex.voicefun.bussinessModel.api.bean.CacheUserContractInfo;
import com.lorvovex.voicefun.common.bean.PersonalLabelItemBean;
import com.lorvovex.voicefun.userCenter.bean.UserDetailBean;
import com.lorvovex.voicefun.lantaren.bean.AtUser;
import com.lorvovex.voicefun.lantaren.bean.RoomContractInfo;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Description：直播间中用于传输的实体
 */

public class UserInfo {
    /**
     * Sex codes stored in the sex field; getSex can also return 0, which matches neither, when the
     * vest hides sex.
     */
    public static final int FEMALE = 2;
    public static final int MALE = 1;
    /**
     * Sole identity of the object: hashCode returns it, so equals, sets and maps look at nothing
     * else.
     */
    private int userId;
    /**
     * Set alongside userId by setUserId, but the long constructor takes it as a separate argument,
     * so there the two can differ.
     */
    private long userIdLong;
    private int surfing;
    /**
     * String fields start as empty strings, so an instance from the no-arg constructor, or from
     * buildSelf with no session user, reads "" rather than null for them.
     */
    private String nickName = "";
    private String headPic = "";
    private String intro = "";
    private int sex;
    private long birthday;
    private int duration;
    private int micId;
    /**
     * Entries read by getCharmLevel, getFensaRia and getNobleLevel; stays null until set.
     */
    private List<UserLevelBean> levelList;
    private int headgearId;
    private int carId;
    //装饰物--气泡
    private int chatBubbleId;
    //昵称前缀
    private int nickPendantId;
    private int userState;
    public int friendState;
    public int deleteUserId;

    //个人信息
    private String height = "";
    //体重
    private String weight = "";
    //血型
    private String bloodType = "";
    //个人标签
    private String labels = "";
    //喜欢的标签
    private String labelsILike = "";

    public String userDesc = "";

    private int gifType;

    private int creditLevel;

    /**
     * Starts true, unlike the other boolean flags.
     */
    private boolean isChecked = true;

    private String color;
    private int userType;
    //私聊禁言限制时间戳
    private long privateChatBanTime;
    //向某个用户能私聊的消息时间
    public long messageBanTime;

    private String city;
    private long lastActiveTime;
    private boolean online;
    private String currentIntoVoiceTips;

    //上麦记录的时长
    public long voiceTime;

    private List<CacheUserContractInfo> contractList;

    public long userBanTime;

    private boolean isInviteMic;
    private boolean inRoom;

    private boolean onlineHidden;

    public UserInfo() {
    }

    private boolean newUser;

    private RoomContractInfo contractInfo;

    /**
     * Copies each argument into its field; levelList, duration, gifType, newUser, contractList,
     * contractInfo and the room flags keep their defaults.
     */
    public UserInfo(int userId, long userIdLong, int surfing, String nickName, String headPic, String intro, int sex,
                    long birthday, int micId, int headgearId, int carId, int chatBubbleId, int nickPendantId,
                    int userState, int friendState, int deleteUserId, String height, String weight, String bloodType,
                    String labels, String labelsILike, String userDesc, long privateChatBanTime, long messageBanTime,
                    String currentIntoVoiceTips, long voiceTime, long userBanTime, int creditLevel, String color,
                    int userType, String city, long lastActiveTime, boolean online, boolean onlineHidden) {
        this.userId = userId;
        this.userIdLong = userIdLong;
        this.surfing = surfing;
        this.nickName = nickName;
        this.headPic = headPic;
        this.intro = intro;
        this.sex = sex;
        this.birthday = birthday;
        this.micId = micId;
        this.headgearId = headgearId;
        this.carId = carId;
        this.chatBubbleId = chatBubbleId;
        this.nickPendantId = nickPendantId;
        this.userState = userState;
        this.friendState = friendState;
        this.deleteUserId = deleteUserId;
        this.height = height;
        this.weight = weight;
        this.bloodType = bloodType;
        this.labels = labels;
        this.labelsILike = labelsILike;
        this.userDesc = userDesc;
        this.privateChatBanTime = privateChatBanTime;
        this.messageBanTime = messageBanTime;
        this.currentIntoVoiceTips = currentIntoVoiceTips;
        this.voiceTime = voiceTime;
        this.userBanTime = userBanTime;
        this.creditLevel = creditLevel;
        this.color = color;
        this.userType = userType;
        this.city = city;
        this.lastActiveTime = lastActiveTime;
        this.online = online;
        this.onlineHidden = onlineHidden;
    }

    /**
     * Starts from a blank instance and fills it only when a session user exists, so with no
     * logged-in user every field keeps its default and userId is 0.
     */
    public static UserInfo buildSelf() {
        UserInfo info = new UserInfo();
        User user = UserSession.getInstance().getUser();
        if (user != null) {
            // Levels come from the session's own level list, not from the User object.
            info.setLevelList(UserSession.getInstance().getUserLevels());
            info.setUserId(user.userId);
            info.setSurfing(user.surfing);
            info.setHeadPic(user.getHeadPic());
            info.setNickName(user.nickName);
            info.setBirthday(user.getBirthday());
            // intro and userDesc are both filled from the same user.userDesc value.
            info.setIntro(user.userDesc);
            // User.getSex is already masked by the vest, so a hidden sex arrives here as 0.
            info.setSex(user.getSex());
            info.setCity(user.city);
            info.setChatBubbleId(user.chatBubbleId);
            info.setUserType(user.userType);
            info.setOnline(user.online);
            info.setHeadgearId(user.headgearId);
            info.setNickPendantId(user.nicknameLabelId);
            info.setPrivateChatBanTime(user.privateChatBanTime);
            info.setCurrentIntoVoiceTips(user.currentIntoVoiceTips);
            info.newUser = user.newUser;
            info.userDesc = user.userDesc;
            info.height = user.height;
            info.weight = user.weight;
            info.bloodType = user.bloodType;
            info.labels = user.labels;
            info.labelsILike = user.labelsILike;
        }
        return info;
    }

    /**
     * Replaces every label id in labels and labelsILike with the dataId of the bean
     * PersonalLabelManager resolves for it; ids that resolve to null are dropped. If "3,x," has
     * only 3 resolving, it becomes that bean's dataId followed by a comma. A list where nothing
     * resolves becomes "".
     */
    public void checkNativeUserInfoLables() {
        StringBuffer stringBuffer = new StringBuffer();
        // Adding a comma before splitting makes an empty string yield no tokens at all, because
        // split drops trailing empty strings.
        String[] array = (labels + ",").split(",");
        for (String s : array) {
            PersonalLabelItemBean bean = PersonalLabelManager.getInstance().getLabelByStringId(s);
            if (bean != null) {
                stringBuffer.append(bean.dataId + ",");
            }
        }
        this.labels = stringBuffer.toString();
        StringBuffer stringBuffer2 = new StringBuffer();
        String[] array2 = (labelsILike + ",").split(",");
        for (String s : array2) {
            PersonalLabelItemBean bean = PersonalLabelManager.getInstance().getLabelByStringId(s);
            if (bean != null) {
                stringBuffer2.append(bean.dataId + ",");
            }
        }
        this.labelsILike = stringBuffer2.toString();
    }

    /**
     * Removes from labels every id whose resolved label has a labelType among the given types; ids
     * that are empty or don't resolve are kept. For "3,5," where label 3 has a listed type, the
     * result is "5,".
     */
    public void clearType(int... types) {
        try {
            String labels2 = this.labels;
            if (TextUtils.isEmpty(labels2)) {
                // An empty value becomes ",", which splits into no tokens, so labels ends up "".
                labels2 = ",";
            }
            List<String> arrays = new ArrayList<>(Arrays.asList(labels2.split(",")));
            for (Iterator<String> it = arrays.iterator(); it.hasNext(); ) {
                String tempId = it.next();
                if (!TextUtils.isEmpty(tempId)) {
                    PersonalLabelItemBean item = PersonalLabelManager.getInstance().getLabelByStringId(tempId);
                    if (item != null) {
                        // The inner loop calls remove once per matching entry in types; if a
                        // matching type appears twice, the second remove throws
                        // IllegalStateException, the catch swallows it, and labels stays
                        // unchanged.
                        for (int type : types) {
                            if (item.labelType == type) {
                                it.remove();
                            }
                        }
                    }
                }
            }

            StringBuffer stringBuffer = new StringBuffer();
            for (String s : arrays) {
                stringBuffer.append(s + ",");
            }
            // Each kept token is written back with a trailing comma; if anything above threw, this
            // line is never reached and labels keeps its old value.
            this.labels = stringBuffer.toString();
        } catch (Throwable e) {

        }

    }

    /**
     * Same filtering as clearType, but applied to labelsILike.
     */
    public void clearTypeLike(int... types) {
        try {
            String labels2 = this.labelsILike;
            if (TextUtils.isEmpty(labels2)) {
                labels2 = ",";
            }
            List<String> arrays = new ArrayList<>(Arrays.asList(labels2.split(",")));
            for (Iterator<String> it = arrays.iterator(); it.hasNext(); ) {
                String tempId = it.next();
                if (!TextUtils.isEmpty(tempId)) {
                    PersonalLabelItemBean item = PersonalLabelManager.getInstance().getLabelByStringId(tempId);
                    if (item != null) {
                        for (int type : types) {
                            if (item.labelType == type) {
                                it.remove();
                            }
                        }
                    }
                }
            }

            StringBuffer stringBuffer = new StringBuffer();
            for (String s : arrays) {
                stringBuffer.append(s + ",");
            }
            this.labelsILike = stringBuffer.toString();
        } catch (Throwable e) {

        }
    }

    @Override
    public boolean equals(Object obj) {
        // Compares hash codes, so two UserInfo objects with the same userId are equal even when
        // every other field differs.
        return obj instanceof UserInfo && this.hashCode() == obj.hashCode();
    }

    /**
     * Builds the session snapshot, then adds duration and gift type; with no session user only
     * those two values are set.
     */
    public static UserInfo buildSelf(int duration, int gitType) {
        UserInfo info = buildSelf();
        info.setDuration(duration);
        info.setGifType(gitType);
        return info;
    }

    /**
     * Copies fields from a detail bean, which must not be null. Unlike buildSelf it also sets
     * userState, color, voiceTime, friendState and deleteUserId, and it copies userDesc only into
     * intro.
     */
    public static UserInfo buildUserDetail(UserDetailBean user) {
        UserInfo info = new UserInfo();
        info.setUserId(user.userId);
        info.setSurfing(user.surfing);
        info.setUserState(user.userState);
        info.setLevelList(user.levelList);
        info.setHeadPic(user.headPic);
        info.setColor(user.color);
        info.setNickName(user.nickName);
        info.setBirthday(user.birthday);
        info.setIntro(user.userDesc);
        info.setSex(user.getSex());
        info.setChatBubbleId(user.chatBubbleId);
        info.setCity(user.city);
        info.setUserType(user.userType);
        info.setOnline(user.online);
        info.setHeadgearId(user.headgearId);
        info.setNickPendantId(user.nickPendantId);
        info.setVoiceTime(user.voiceTime);
        info.newUser = user.newUser;
        info.height = user.height;
        info.weight = user.weight;
        info.bloodType = user.bloodType;
        info.labels = user.labels;
        info.labelsILike = user.labelsILike;
        info.friendState = user.friendState;
        info.deleteUserId = user.deleteUserId;
        return info;
    }

    public int getUserId() {
        return userId;
    }

    public UserInfo setUserId(int userId) {
        // Both id fields are kept in step here; returns this so calls can be chained.
        this.userId = userId;
        this.userIdLong = userId;
        return this;
    }

    public int getMicId() {
        return micId;
    }

    public void setMicId(int micId) {
        this.micId = micId;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getHeadPic() {
        return headPic;
    }

    public void setHeadPic(String headPic) {
        this.headPic = headPic;
    }

    public int getSex() {
        // Returns 0 instead of the stored value whenever the current vest hides sex; setSex stores
        // the raw value either way.
        return VestManager.getInstance().getVest().isSexVisible() ? sex : 0;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public long getBirthday() {
        return birthday;
    }

    public void setBirthday(long birthday) {
        this.birthday = birthday;
    }


    public void setUserIdLong(long userId) {
    }

    public int getDuration() {
        return duration;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public List<UserLevelBean> getLevelList() {
        return levelList;
    }

    public void setLevelList(List<UserLevelBean> levelList) {
        this.levelList = levelList;
    }

    public String getIntro() {
        return intro;
    }

    public void setIntro(String intro) {
        this.intro = intro;
    }

    public String getUserDesc() {
        return userDesc;
    }

    public void setUserDesc(String userDesc) {
        this.userDesc = userDesc;
    }

    public int getHeadgearId() {
        return headgearId;
    }

    public void setHeadgearId(int headgearId) {
        this.headgearId = headgearId;
    }

    public int getCarId() {
        return carId;
    }

    public void setCarId(int carId) {
        this.carId = carId;
    }

    public boolean getOnline() { return online; }

    public boolean isOnline() { return online; }

    public void setOnline(boolean online) { this.online = online; }

    public boolean getOnlineHidden() {
        return onlineHidden;
    }

    public boolean isOnlineHidden() {
        return onlineHidden;
    }

    public void setOnlineHidden(boolean onlineHidden) {
        this.onlineHidden = onlineHidden;
    }

    /**
     * Boxes the primitive field, so the result is never null.
     */
    public Long getLastActiveTime() { return lastActiveTime; }

    public void setLastActiveTime(long lastActiveTime) { this.lastActiveTime = lastActiveTime; }

    /**
     * 魅力等级
     */
    public int getCharmLevel() {
        // Uses levelType 2, matching the codes documented in UserLevelBean.
        return UserLevelUtils.getLevelByType(getLevelList(), (byte) 2);
    }

    public int getChatBubbleId() {
        return chatBubbleId;
    }

    public void setChatBubbleId(int chatBubbleId) {
        this.chatBubbleId = chatBubbleId;
    }

    public boolean isInviteMic() {
        return isInviteMic;
    }

    public void setInviteMic(boolean inviteMic) {
        isInviteMic = inviteMic;
    }

    public boolean isInRoom() {
        return inRoom;
    }

    public void setInRoom(boolean inRoom) {
        this.inRoom = inRoom;
    }

    public int getUserState() {
        return userState;
    }

    public void setUserState(int userState) {
        this.userState = userState;
    }

    /**
     * 平民等级
     */
    public int getFensaRia() {
        // Uses levelType 1 from levelList.
        return UserLevelUtils.getLevelByType(getLevelList(), (byte) 1);
    }

    /**
     * 贵族等级
     */
    public int getNobleLevel() {
        // Uses levelType 3 from levelList.
        return UserLevelUtils.getLevelByType(getLevelList(), (byte) 3);
    }

    public List<CacheUserContractInfo> getContractList() {
        return contractList;
    }

    public void setContractList(List<CacheUserContractInfo> contractList) {
        this.contractList = contractList;
    }

    public int getGifType() {
        return gifType;
    }

    public void setGifType(int gifType) {
        this.gifType = gifType;
    }

    public int getCreditLevel() {
        return creditLevel;
    }

    public void setCreditLevel(int creditLevel) {
        this.creditLevel = creditLevel;
    }

    public int getSurfing() {
        return surfing;
    }

    public void setSurfing(int surfing) {
        this.surfing = surfing;
    }

    public boolean isChecked() {
        return isChecked;
    }

    public void setChecked(boolean checked) {
        isChecked = checked;
    }

    public String getColor() {
        return color;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public String getHeight() {
        return height;
    }

    public void setHeight(String height) {
        this.height = height;
    }

    public String getWeight() {
        return weight;
    }

    public void setWeight(String weight) {
        this.weight = weight;
    }

    public String getBloodType() {
        return bloodType;
    }

    public void setBloodType(String bloodType) {
        this.bloodType = bloodType;
    }

    public int getUserType() {
        return userType;
    }

    public void setUserType(int userType) {
        this.userType = userType;
    }

    public long getPrivateChatBanTime() {
        return privateChatBanTime;
    }

    public void setPrivateChatBanTime(long privateChatBanTime) {
        this.privateChatBanTime = privateChatBanTime;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public boolean isNewUser() {
        return newUser;
    }

    public void setNewUser(boolean newUser) {
        this.newUser = newUser;
    }

    /**
     * Copies only the listed display fields from the other instance; userId, sex, labels, micId,
     * ban times and the room flags stay as they were. levelList is shared by reference, not
     * copied.
     */
    public void update(UserInfo userInfo) {
        this.nickName = userInfo.nickName;
        this.headPic = userInfo.headPic;
        this.birthday = userInfo.birthday;
        this.levelList = userInfo.levelList;
        this.intro = userInfo.intro;
        this.city = userInfo.city;
        this.userType = userInfo.userType;
        this.headgearId = userInfo.headgearId;
        this.lastActiveTime = userInfo.lastActiveTime;
        this.online = userInfo.online;
        this.chatBubbleId = userInfo.chatBubbleId;
        this.nickPendantId = userInfo.nickPendantId;
        this.newUser = userInfo.newUser;
    }

    public String getCurrentIntoVoiceTips() {
        return currentIntoVoiceTips;
    }

    public void setCurrentIntoVoiceTips(String currentIntoVoiceTips) {
        this.currentIntoVoiceTips = currentIntoVoiceTips;
    }

    public long getMessageBanTime() {
        return messageBanTime;
    }

    public void setMessageBanTime(long messageBanTime) {
        this.messageBanTime = messageBanTime;
    }

    public long getUserBanTime() {
        return userBanTime;
    }

    public void setUserBanTime(long userBanTime) {
        this.userBanTime = userBanTime;
    }

    public RoomContractInfo getContractInfo() {
        return contractInfo;
    }

    public void setContractInfo(RoomContractInfo contractInfo) {
        this.contractInfo = contractInfo;
    }

    public String getLabels() {
        return labels;
    }

    public void setLabels(String labels) {
        this.labels = labels;
    }

    public String getLabelsILike() {
        return labelsILike;
    }

    public void setLabelsILike(String labelsILike) {
        this.labelsILike = labelsILike;
    }

    public int getFriendState() {
        return friendState;
    }

    public void setFriendState(int friendState) {
        this.friendState = friendState;
    }

    public int getDeleteUserId() {
        return deleteUserId;
    }

    public void setDeleteUserId(int deleteUserId) {
        this.deleteUserId = deleteUserId;
    }

    /**
     * Writes the sender's display fields into a JSONObject, then adds the optional mention list
     * and contract block. A JSONException stops filling and returns whatever was put so far.
     */
    public JSONObject toExtraJson(List<AtUser> atUserList, RoomContractInfo receiverInfo) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("userId", this.getUserId());
            jsonObject.put("surfing", this.getSurfing());
            jsonObject.put("nickName", this.getNickName());
            jsonObject.put("headPic", this.getHeadPic());
            // The level list goes in as a JSON string produced by Gson, not as a nested array.
            jsonObject.put("passLevelList", GsonUtils.toJson(this.getLevelList()));
            jsonObject.put("birthday", this.getBirthday());
            // Uses the masked getSex, so a hidden sex is sent as 0.
            jsonObject.put("sex", this.getSex());
            // carId is written under the key "car".
            jsonObject.put("car", this.getCarId());
            jsonObject.put("headgearId", this.getHeadgearId());
            jsonObject.put("chatBubbleId", this.getChatBubbleId());
            jsonObject.put("nickPendantId", this.getNickPendantId());
            jsonObject.put("intro", this.getIntro());
            jsonObject.put("newUser", this.isNewUser());
            // A duration of 0 or less leaves the key out entirely.
            if (this.getDuration() > 0) {
                jsonObject.put("duration", this.getDuration());
            }
            // A null list omits atUsers; an empty list writes an empty array.
            if (atUserList != null) {
                JSONArray atUserArray = new JSONArray();
                for (AtUser atUser : atUserList) {
                    JSONObject atUserJson = new JSONObject();
                    atUserJson.put("position", atUser.position);
                    atUserJson.put("len", atUser.length);
                    atUserJson.put("userId", atUser.userId);
                    atUserArray.put(atUserJson);
                }
                jsonObject.put("atUsers", atUserArray);
            }

            if (receiverInfo != null) {//说明发送的对象是有标签的，此时需要将他们所有的关联关系全部传达
                JSONObject contractInfo = new JSONObject();
                UserInfo contractUserInfo;
                // Needs a non-null toUser and a logged-in session user. When the receiver is the
                // current user, the other party is receiverInfo's own user, otherwise it is
                // toUser, so the block always describes the counterpart.
                if (receiverInfo.getToUser().getUserId() == UserSession.getInstance().getUser().userId) {
                    contractUserInfo = receiverInfo.getUserInfo();
                } else {
                    contractUserInfo = receiverInfo.getToUser();
                }

                // When the chosen side is null, no "c" key is written.
                if (contractUserInfo != null) {
                    contractInfo.put("n", contractUserInfo.getNickName());
                    contractInfo.put("h", contractUserInfo.getHeadPic());
                    contractInfo.put("t", receiverInfo.getContractType());
                    jsonObject.put("c", contractInfo);
                }
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObject;
    }

    public long getVoiceTime() {
        return voiceTime;
    }

    public void setVoiceTime(long voiceTime) {
        this.voiceTime = voiceTime;
    }

    public int getNickPendantId() {
        return nickPendantId;
    }

    public void setNickPendantId(int nickPendantId) {
        this.nickPendantId = nickPendantId;
    }

    /**
     * Appends each non-empty comma-separated id in addValue to labels if it is not already
     * present, keeping the existing order. For labels "3,5," and addValue "5,7" the result is
     * "3,5,7,".
     */
    public void putlabelsValue(String addValue) {
        try {
            addValue = addValue + ",";
            String labels2 = this.labels;
            if (TextUtils.isEmpty(labels2)) {
                labels2 = ",";
            }
            List<String> arrays = new ArrayList<>(Arrays.asList(labels2.split(",")));
            for (String adds : addValue.split(",")) {
                if (!TextUtils.isEmpty(adds)) {

                    // The contains check also covers ids added earlier in the same call, so a
                    // repeated id within addValue is added once.
                    if (!arrays.contains(adds)) {
                        arrays.add(adds);
                    }
                }
            }

            StringBuffer stringBuffer = new StringBuffer();
            for (String s : arrays) {
                stringBuffer.append(s + ",");
            }
            this.labels = stringBuffer.toString();
        } catch (Throwable e) {
            // On any failure labels is left unchanged and the stack trace is printed.
            e.printStackTrace();
        }

    }

    /**
     * Same merge as putlabelsValue, but into labelsILike.
     */
    public void putlabelsLikeValue(String addValue) {
        try {
            addValue = addValue + ",";
            String labels2 = this.labelsILike;
            if (TextUtils.isEmpty(labels2)) {
                labels2 = ",";
            }
            List<String> arrays = new ArrayList<>(Arrays.asList(labels2.split(",")));
            for (String adds : addValue.split(",")) {
                if (!TextUtils.isEmpty(adds)) {

                    if (!arrays.contains(adds)) {
                        arrays.add(adds);
                    }
                }
            }

            StringBuffer stringBuffer = new StringBuffer();
            for (String s : arrays) {
                stringBuffer.append(s + ",");
            }
            this.labelsILike = stringBuffer.toString();
        } catch (Throwable e) {
            e.printStackTrace();
        }

    }

    public long getUserIdLong() {
        return userIdLong;
    }

    /**
     * Returns userId itself, the value equals relies on.
     */
    @Override
    public int hashCode() {
        return userId;
    }
}
