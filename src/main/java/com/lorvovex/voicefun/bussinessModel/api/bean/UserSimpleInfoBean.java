/*
 * Holds one user's summary profile as plain fields with getters and setters, and turns itself into
 * a full UserInfo by copying each field across. Identity is the user id alone: hashCode returns it
 * and equals compares hash codes, so profile differences never make two beans unequal. The
 * creditLevel and newUser fields have no accessors here and are read only by toUserInfo.
 */
package com.lorvovex.voicefun.bussinessModel.api.bean;

import com.lorvovex.voicefun.login.bean.UserInfo;

import androidx.annotation.NonNull;

/**
 * 用户简单信息
 *
 */

public class UserSimpleInfoBean {
    /**
     * Sole basis of hashCode and equals, so changing it on a bean already stored in a HashSet or
     * used as a HashMap key leaves that bean in the wrong bucket.
     */
    private int userId;
    private String nickName;
    private String headPic;
    private String city;
    private int sex;
    private int surfing;
    private long birthday;
    private boolean online;
    private String weight;
    private String height;
    private long lastActiveTime;
    private String userDesc;
    private boolean onlineHidden;
    private String labels;
    private boolean inRoom;
    private boolean newUser;
    private int creditLevel;

    public boolean isInRoom() {
        return inRoom;
    }

    public void setInRoom(boolean inRoom) {
        this.inRoom = inRoom;
    }

    public boolean isOnlineHidden() {
        return onlineHidden;
    }

    public void setOnlineHidden(boolean onlineHidden) {
        this.onlineHidden = onlineHidden;
    }

    public String getWeight() {
        return weight;
    }

    public void setWeight(String weight) {
        this.weight = weight;
    }

    public String getHeight() {
        return height;
    }

    public void setHeight(String height) {
        this.height = height;
    }

    public String getUserDesc() {
        return userDesc;
    }

    public void setUserDesc(String userDesc) {
        this.userDesc = userDesc;
    }

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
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

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public int getSex() {
        return sex;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public int getSurfing() {
        return surfing;
    }

    public void setSurfing(int surfing) {
        this.surfing = surfing;
    }

    public long getBirthday() {
        return birthday;
    }

    public void setBirthday(long birthday) {
        this.birthday = birthday;
    }

    public boolean isOnline() {
        return online;
    }

    public void setOnline(boolean online) {
        this.online = online;
    }

    public long getLastActiveTime() {
        return lastActiveTime;
    }

    public void setLastActiveTime(long lastActiveTime) {
        this.lastActiveTime = lastActiveTime;
    }

    public String getLabels() {
        return labels;
    }

    public void setLabels(String labels) {
        this.labels = labels;
    }

    @Override
    public int hashCode() {
        // Returns the id itself, so beans with the same userId share a hash no matter how their
        // other fields differ.
        return userId;
    }

    @Override
    public boolean equals(@NonNull Object obj) {
        // Equality reduces to comparing user ids through hashCode: two beans with userId 42 but
        // different nicknames are equal, so a set keeps only the first one added. A null argument
        // fails the instanceof test and yields false.
        return obj instanceof UserSimpleInfoBean && ((UserSimpleInfoBean) obj).hashCode() == hashCode();
    }

    public UserInfo toUserInfo() {
        // A new UserInfo is built on every call, so later setter calls on this bean do not change
        // an object already returned.
        UserInfo userInfo = new UserInfo();
        userInfo.setBirthday(birthday);
        userInfo.setCity(city);
        userInfo.setHeadPic(headPic);
        userInfo.setLastActiveTime(lastActiveTime);
        userInfo.setNickName(nickName);
        userInfo.setOnline(online);
        userInfo.setSex(sex);
        userInfo.setSurfing(surfing);
        // The description field lands in UserInfo's intro property, not under a userDesc name.
        userInfo.setIntro(userDesc);
        userInfo.setUserId(userId);
        userInfo.setWeight(weight);
        userInfo.setHeight(height);
        // Neither creditLevel nor newUser has a setter in this class, so on a bean filled only
        // through setters these copy 0 and false.
        userInfo.setCreditLevel(creditLevel);
        userInfo.setInRoom(inRoom);
        userInfo.setNewUser(newUser);
        userInfo.setLabels(labels);
        userInfo.setOnlineHidden(onlineHidden);
        return userInfo;
    }
}
