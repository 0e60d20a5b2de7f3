/*
 * Holds user luck ranking data: one separately held entry plus a list of entries of the same
 * nested type. Each entry pairs an int score with a cached simple user profile.
 */
package com.lorvovex.voicefun.lantaren.bean.resp;

import com.lorvovex.voicefun.bussinessModel.api.bean.CacheUserSimpleInfo;

import java.util.List;

public class UserLuckRanksInfoBean {
    /**
     * The single entry is stored apart from the list, and nothing here checks whether it also
     * appears in rankInfoBeanList.
     */
    public UserLuckRankInfoBean userLuckRankInfoBean;
    public List<UserLuckRankInfoBean> rankInfoBeanList;

    /**
     * This is an inner (non-static) class, so creating one with new needs an enclosing
     * UserLuckRanksInfoBean instance.
     */
    public class UserLuckRankInfoBean {
        public int score;
        public CacheUserSimpleInfo user;

        public int getScore() {
            return score;
        }

        public CacheUserSimpleInfo getUser() {
            return user;
        }

        public void setScore(int score) {
            this.score = score;
        }

        public void setUser(CacheUserSimpleInfo user) {
            this.user = user;
        }
    }

    public List<UserLuckRankInfoBean> getRankInfoBeanList() {
        return rankInfoBeanList;
    }

    public UserLuckRankInfoBean getUserLuckRankInfoBean() {
        return userLuckRankInfoBean;
    }

    public void setRankInfoBeanList(List<UserLuckRankInfoBean> rankInfoBeanList) {
        this.rankInfoBeanList = rankInfoBeanList;
    }

    public void setUserLuckRankInfoBean(UserLuckRankInfoBean userLuckRankInfoBean) {
        this.userLuckRankInfoBean = userLuckRankInfoBean;
    }
}
