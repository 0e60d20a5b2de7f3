/*
 * Holds one activity post as a serializable bean: text, a picture list, like and comment counts,
 * state flags and a map of related users keyed by string. Only getUserMap has logic: it creates
 * and stores an empty map when none is set, so callers can add to it without a null check.
 * ActiveBeanWrap groups a list of these beans with a time value and a user map of its own.
 */
package com.lorvovex.voicefun.userCenter.bean;

import java.io.Serializable;
import java.util.HashMap;
import java.util.List;

public class ActiveBean implements Serializable {

    /**
     * A fixed serial version keeps serialized instances readable across builds as long as the
     * field set stays compatible.
     */
    private static final long serialVersionUID = 86834892189L;
    private int commentNum;
    private String content;
    private long createTime;
    private ActiveUserBean info;
    private List<String> pics;
    private boolean praise;
    private int praiseNum;
    private int showState;
    private List<Integer> tipUserIds;
    private boolean top;
    private String userId;
    /**
     * May be null after deserialization or a null setter call; getUserMap fills it lazily.
     */
    private HashMap<String, ActiveUserBean> userMap;
    private int verifyState;
    private String vlogId;

    public int getCommentNum() {
        return this.commentNum;
    }

    public String getContent() {
        return this.content;
    }

    public long getCreateTime() {
        return this.createTime;
    }

    public ActiveUserBean getInfo() {
        return this.info;
    }

    /**
     * Returns the stored list itself, so a caller's changes show in this bean; null when never
     * set.
     */
    public List<String> getPics() {
        return this.pics;
    }

    public int getPraiseNum() {
        return this.praiseNum;
    }

    public int getShowState() {
        return this.showState;
    }

    public List<Integer> getTipUserIds() {
        return this.tipUserIds;
    }

    public String getUserId() {
        return this.userId;
    }

    public HashMap<String, ActiveUserBean> getUserMap() {
        // Reads the field once into a local, creates and stores an empty map only when it is null,
        // and returns that same map on later calls.
        HashMap<String, ActiveUserBean> userMap = this.userMap;
        if (userMap == null) {
            userMap = new HashMap<>();
            this.userMap = userMap;
        }
        return userMap;
    }

    public int getVerifyState() {
        return this.verifyState;
    }

    public String getVlogId() {
        return this.vlogId;
    }

    public boolean isPraise() {
        return this.praise;
    }

    public boolean isTop() {
        return this.top;
    }

    public void setCommentNum(int commentNum) {
        this.commentNum = commentNum;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public void setInfo(ActiveUserBean info) {
        this.info = info;
    }

    public void setPics(List<String> pics) {
        this.pics = pics;
    }

    public void setPraise(boolean praise) {
        this.praise = praise;
    }

    public void setPraiseNum(int praiseNum) {
        this.praiseNum = praiseNum;
    }

    public void setShowState(int showState) {
        this.showState = showState;
    }

    public void setTipUserIds(List<Integer> tipUserIds) {
        this.tipUserIds = tipUserIds;
    }

    public void setTop(boolean top) {
        this.top = top;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setUserMap(HashMap<String, ActiveUserBean> userMap) {
        this.userMap = userMap;
    }

    public void setVerifyState(int verifyState) {
        this.verifyState = verifyState;
    }

    public void setVlogId(String vlogId) {
        this.vlogId = vlogId;
    }

    /**
     * Unlike the outer bean's getter, getUserMap here returns null when no map was set.
     */
    public static class ActiveBeanWrap {
        private List<ActiveBean> list;
        private long time;
        private HashMap<String, ActiveUserBean> userMap;

        public List<ActiveBean> getList() {
            return this.list;
        }

        public long getTime() {
            return this.time;
        }

        public HashMap<String, ActiveUserBean> getUserMap() {
            return this.userMap;
        }

        public void setList(List<ActiveBean> list) {
            this.list = list;
        }

        public void setTime(long time) {
            this.time = time;
        }

        public void setUserMap(HashMap<String, ActiveUserBean> userMap) {
            this.userMap = userMap;
        }
    }
}
