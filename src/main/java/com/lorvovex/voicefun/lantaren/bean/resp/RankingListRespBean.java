/*
 * Pairs a UserInfo with an int rank value to form one ranking row. Both fields are reached only
 * through plain accessors.
 */
package com.lorvovex.voicefun.lantaren.bean.resp;

import com.lorvovex.voicefun.login.bean.UserInfo;

public class RankingListRespBean {
    private UserInfo user;
    private int rankVal;

    public int getRankVal() {
        return rankVal;
    }

    public UserInfo getUser() {
        return user;
    }

    public void setRankVal(int rankVal) {
        this.rankVal = rankVal;
    }

    public void setUser(UserInfo user) {
        this.user = user;
    }
}
