/*
 * Carries the state of one microphone slot (its index, state, counters, timestamps, display
 * status, and the seated user's id and cached profile) as returned in a list. Aside from plain
 * accessors, toMicInfo copies a subset of these fields into a MicInfo and builds its user from
 * either the cached profile or the bare id.
 */
package com.lorvovex.voicefun.lantaren.bean.resp;

import com.lorvovex.voicefun.bussinessModel.api.bean.CacheUserSimpleInfo;
import com.lorvovex.voicefun.login.bean.UserInfo;
import com.lorvovex.voicefun.lantaren.bean.MicInfo;

public class MicInfoListRespBean {
    private long time;
    private int microphoneIndex;
    private long initTime;
    private int microphoneState;
    private int fireNum;
    private int giftNum;
    private int userId;
    private CacheUserSimpleInfo user;
    private int displayStatus;
    private long joinTime;
    private long birthday;
    private int medalLevel;


    public long getBirthday() {
        return birthday;
    }

    public int getDisplayStatus() {
        return displayStatus;
    }

    public int getFireNum() {
        return fireNum;
    }

    public int getGiftNum() {
        return giftNum;
    }

    public long getInitTime() {
        return initTime;
    }

    public long getJoinTime() {
        return joinTime;
    }

    public int getMedalLevel() {
        return medalLevel;
    }

    public int getMicrophoneIndex() {
        return microphoneIndex;
    }

    public int getMicrophoneState() {
        return microphoneState;
    }

    public long getTime() {
        return time;
    }

    public CacheUserSimpleInfo getUser() {
        return user;
    }

    public int getUserId() {
        return userId;
    }

    public void setBirthday(long birthday) {
        this.birthday = birthday;
    }

    public void setDisplayStatus(int displayStatus) {
        this.displayStatus = displayStatus;
    }

    public void setFireNum(int fireNum) {
        this.fireNum = fireNum;
    }

    public void setGiftNum(int giftNum) {
        this.giftNum = giftNum;
    }

    public void setInitTime(long initTime) {
        this.initTime = initTime;
    }

    public void setJoinTime(long joinTime) {
        this.joinTime = joinTime;
    }

    public void setMedalLevel(int medalLevel) {
        this.medalLevel = medalLevel;
    }

    public void setMicrophoneIndex(int microphoneIndex) {
        this.microphoneIndex = microphoneIndex;
    }

    public void setMicrophoneState(int microphoneState) {
        this.microphoneState = microphoneState;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public void setUser(CacheUserSimpleInfo user) {
        this.user = user;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    /**
     * Builds a new MicInfo on each call: fireNum becomes profits, giftNum becomes giffits, and
     * joinTime becomes takeUpTime. initTime, birthday and medalLevel are not copied.
     */
    public MicInfo toMicInfo() {
        MicInfo micInfo = new MicInfo();
        micInfo.setMicId(microphoneIndex);
        micInfo.setMicState(microphoneState);
        micInfo.setProfits(fireNum);
        micInfo.setGiffits(giftNum);
        micInfo.setTime(time);
        // displayStatus feeds both the show state and the show-edit state, so both start out
        // equal.
        micInfo.setMicShowState(displayStatus);
        micInfo.setMicShowEditState(displayStatus);
        micInfo.setTakeUpTime(joinTime);
        // A userId of 0 means no user is attached, and micUser is then left unset. For example,
        // userId 0 yields a MicInfo with no user, while userId 42 with user null yields a UserInfo
        // that carries only id 42.
        if (userId != 0) {
            UserInfo uf = new UserInfo();
            uf.setUserId(userId);
            // When the cached profile is present, its converted UserInfo wins and the id-only uf
            // is discarded, so the result then takes its id from the profile rather than from the
            // userId field.
            micInfo.setMicUser(this.user != null ? this.user.toUserInfo() : uf);
        }
        return micInfo;
    }
}
