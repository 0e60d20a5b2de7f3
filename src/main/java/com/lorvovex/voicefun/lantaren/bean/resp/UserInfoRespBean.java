/*
 * Carries one user's room data (id, microphone index, cached profile, contract list and message
 * ban time) and converts it to a UserInfo. equals and hashCode depend only on userId, so instances
 * act as keys identified by user id.
 */
package com.lorvovex.voicefun.lantaren.bean.resp;

import com.lorvovex.voicefun.bussinessModel.api.bean.CacheUserContractInfo;
import com.lorvovex.voicefun.bussinessModel.api.bean.CacheUserSimpleInfo;
import com.lorvovex.voicefun.login.bean.UserInfo;

import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;

public class UserInfoRespBean {
    private int userId;
    private int microphoneIndex;
    private CacheUserSimpleInfo user;
    /**
     * This list has no setter here; it is filled only by whatever populates the field directly,
     * and it may remain null.
     */
    private List<CacheUserContractInfo> cacheUserContractInfoList;
    private long messageBanTime;

    public long getMessageBanTime() {
        return messageBanTime;
    }


    public int getMicrophoneIndex() {
        return microphoneIndex;
    }

    public CacheUserSimpleInfo getUser() {
        return user;
    }

    public int getUserId() {
        return userId;
    }

    public void setMessageBanTime(long messageBanTime) {
        this.messageBanTime = messageBanTime;
    }

    public void setMicrophoneIndex(int microphoneIndex) {
        this.microphoneIndex = microphoneIndex;
    }

    public void setUser(CacheUserSimpleInfo user) {
        this.user = user;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    /**
     * Starts with a UserInfo carrying only userId. If the cached profile exists, that UserInfo is
     * replaced by the profile's conversion, so the userId field is then not applied to the result.
     */
    public UserInfo toUserInfo() {
        UserInfo userInfo = new UserInfo();
        userInfo.setUserId(userId);
        if (user != null) {
            userInfo = user.toUserInfo();
        }
        if (cacheUserContractInfoList != null) {
            // The contract list is copied into a new ArrayList, so later changes to this bean's
            // list are not seen by the UserInfo. The elements themselves are shared.
            userInfo.setContractList(new ArrayList<>(cacheUserContractInfoList));
        }
        // messageBanTime is written in both branches, overriding any value that the profile's
        // conversion may have set.
        userInfo.messageBanTime = messageBanTime;
        return userInfo;
    }

    /**
     * Two beans are equal exactly when their userId values match, regardless of the other fields.
     * For example, two instances with userId 5 but different microphone indexes compare equal.
     */
    @Override
    public boolean equals(@Nullable Object obj) {
        return obj instanceof UserInfoRespBean && hashCode() == obj.hashCode();
    }

    @Override
    public int hashCode() {
        return userId;
    }
}
