/*
 * Holds a flat snapshot of one user's profile as plain getters and setters: identity, avatar, sex,
 * birthday, city, online and activity state, level list, body details and tag strings. toUserInfo
 * is the only logic. It builds a new UserInfo from these fields, so code holding this lighter form
 * can pass a full UserInfo to code that expects one.
 */
package com.lorvovex.voicefun.bussinessModel.api.bean;

import com.lorvovex.voicefun.login.bean.UserInfo;
import com.lorvovex.voicefun.login.bean.UserLevelBean;

import java.util.List;

public class CacheUserSimpleInfo {
    /** 用户Id */
    private int userId;

    /** 用户昵称 */
    private String nickName;

    /**
     * Read through isSupperAdmin. It is the one field toUserInfo does not pass on, so a UserInfo
     * built from this object keeps UserInfo's own value for it.
     */
    private boolean supperAdmin;

    /** 用户头像 */
    private String headPic;

    /** 性别 */
    private int sex;

    /**
     * Kept as a long and handed unchanged to UserInfo.setBirthday. Nothing in this class converts
     * it or checks its range or unit.
     */
    private long birthday;

    private String city;
    /**
     * 是否上线
     */
    private boolean online;

    /**
     * 最后上线时间
     */
    private long lastActiveTime;

    /**
     * 在线状态
     */
    private int userState;

    /**
     * 是否新用户
     */
    private boolean newUser;
    /**
     * 用户某个类型等级集合
     */
    private List<UserLevelBean> levelList;

    /** xz 等级 */
    private int surfing;

    // 头帽饰物
    private int headgearId;
    /** 用户类型 */
    private int userType;

    /** 身高 */
    private String height;
    /** 体重 */
    private String weight;
    /** 血型 */
    private String bloodType;
    /** 用户的个人标签 */
    private String labels;
    /** 用户想找的朋友类型标签 */
    private String labelsILike;

    public long getBirthday() {
        return birthday;
    }

    public String getBloodType() {
        return bloodType;
    }

    public String getCity() {
        return city;
    }

    public String getHeadPic() {
        return headPic;
    }

    public int getHeadgearId() {
        return headgearId;
    }

    public String getHeight() {
        return height;
    }

    public String getLabels() {
        return labels;
    }

    public String getLabelsILike() {
        return labelsILike;
    }

    public long getLastActiveTime() {
        return lastActiveTime;
    }

    /**
     * Returns the stored list itself, not a copy, so a caller that adds or removes entries changes
     * this object's level list too.
     */
    public List<UserLevelBean> getLevelList() {
        return levelList;
    }

    public String getNickName() {
        return nickName;
    }

    public int getSex() {
        return sex;
    }

    public int getSurfing() {
        return surfing;
    }

    public int getUserId() {
        return userId;
    }

    public int getUserState() {
        return userState;
    }

    public int getUserType() {
        return userType;
    }

    public String getWeight() {
        return weight;
    }

    public boolean isNewUser() {
        return newUser;
    }

    public boolean isOnline() {
        return online;
    }

    public boolean isSupperAdmin() {
        return supperAdmin;
    }

    public void setBirthday(long birthday) {
        this.birthday = birthday;
    }

    public void setBloodType(String bloodType) {
        this.bloodType = bloodType;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setHeadPic(String headPic) {
        this.headPic = headPic;
    }

    public void setHeadgearId(int headgearId) {
        this.headgearId = headgearId;
    }

    public void setHeight(String height) {
        this.height = height;
    }

    public void setLabels(String labels) {
        this.labels = labels;
    }

    public void setLabelsILike(String labelsILike) {
        this.labelsILike = labelsILike;
    }

    public void setLastActiveTime(long lastActiveTime) {
        this.lastActiveTime = lastActiveTime;
    }

    /**
     * Stores the caller's list reference as is. Later changes the caller makes to that list show
     * through getLevelList and through any UserInfo built afterwards.
     */
    public void setLevelList(List<UserLevelBean> levelList) {
        this.levelList = levelList;
    }

    public void setNewUser(boolean newUser) {
        this.newUser = newUser;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public void setOnline(boolean online) {
        this.online = online;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public void setSupperAdmin(boolean supperAdmin) {
        this.supperAdmin = supperAdmin;
    }

    public void setSurfing(int surfing) {
        this.surfing = surfing;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public void setUserState(int userState) {
        this.userState = userState;
    }

    public void setUserType(int userType) {
        this.userType = userType;
    }

    public void setWeight(String weight) {
        this.weight = weight;
    }

    /**
     * Creates a new UserInfo on every call and copies 19 of the 20 fields one by one, leaving out
     * supperAdmin. A field added to this class reaches UserInfo only if a matching setter line is
     * added here. Otherwise the result keeps UserInfo's default for it.
     */
    public UserInfo toUserInfo() {
        UserInfo userInfo = new UserInfo();
        userInfo.setBirthday(birthday);
        userInfo.setCity(city);
        userInfo.setHeadPic(headPic);
        userInfo.setLastActiveTime(lastActiveTime);
        userInfo.setNickName(nickName);
        userInfo.setOnline(online);
        userInfo.setNewUser(newUser);
        userInfo.setSex(sex);
        userInfo.setSurfing(surfing);
        userInfo.setUserId(userId);
        // This method passes the same list reference rather than a copy. Whether the two objects
        // end up sharing it depends only on what UserInfo.setLevelList does with it.
        userInfo.setLevelList(levelList);
        userInfo.setUserState(userState);
        userInfo.setHeadgearId(headgearId);
        userInfo.setUserType(userType);
        userInfo.setHeight(height);
        userInfo.setWeight(weight);
        userInfo.setBloodType(bloodType);
        userInfo.setLabels(labels);
        userInfo.setLabelsILike(labelsILike);
        return userInfo;
    }
}
