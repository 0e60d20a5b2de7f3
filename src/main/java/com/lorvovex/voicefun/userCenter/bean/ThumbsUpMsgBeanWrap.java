/*
 * Holds one batch of message records, a string-keyed map of ActiveUserBean entries and a long time
 * value, using plain getters and setters. Only getList has logic. Each nested record carries ids
 * for a vlog, its owner, a comment and a user, plus two removal flags, text, a picture string, an
 * untyped info object and a creation time. Callers can iterate getList without a null check, but
 * getUserMap returns null until setUserMap is called.
 */
package com.lorvovex.voicefun.userCenter.bean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ThumbsUpMsgBeanWrap {
    /**
     * Static nested class, so records can be created without a wrapper instance. remove and
     * parentRemove are separate flags, and either can be set without the other.
     */
    public static class ThumbsUpMsgBean {
        private String vlogUserId;
        private String commentId;
        private boolean remove;
        private boolean parentRemove;
        private String comment;
        /**
         * Typed as Object, so readers must check or cast its runtime type before use.
         */
        private Object info;
        private String pic;
        private String vlogId;
        private long createTime;
        private String userId;

        public String getVlogUserId() {
            return vlogUserId;
        }

        public void setVlogUserId(String vlogUserId) {
            this.vlogUserId = vlogUserId;
        }

        public String getCommentId() {
            return commentId;
        }

        public void setCommentId(String commentId) {
            this.commentId = commentId;
        }

        public boolean isRemove() {
            return remove;
        }

        public void setRemove(boolean remove) {
            this.remove = remove;
        }

        public boolean isParentRemove() {
            return parentRemove;
        }

        public void setParentRemove(boolean parentRemove) {
            this.parentRemove = parentRemove;
        }

        public String getComment() {
            return comment;
        }

        public void setComment(String comment) {
            this.comment = comment;
        }

        public Object getInfo() {
            return info;
        }

        public void setInfo(Object info) {
            this.info = info;
        }

        public String getPic() {
            return pic;
        }

        public void setPic(String pic) {
            this.pic = pic;
        }

        public String getVlogId() {
            return vlogId;
        }

        public void setVlogId(String vlogId) {
            this.vlogId = vlogId;
        }

        public long getCreateTime() {
            return createTime;
        }

        public void setCreateTime(long createTime) {
            this.createTime = createTime;
        }

        public String getUserId() {
            return userId;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }
    }

    private HashMap<String, ActiveUserBean> userMap;

    public List<ThumbsUpMsgBeanWrap.ThumbsUpMsgBean> getList() {
        // Lazily stores a new empty ArrayList when none is set, so this getter never returns null,
        // even after setList(null). Additions made through the returned list are kept.
        if (this.list == null) {
            this.list = new ArrayList<>();
        }
        return this.list;
    }

    private List<ThumbsUpMsgBeanWrap.ThumbsUpMsgBean> list;
    private long time;

    public HashMap<String, ActiveUserBean> getUserMap() {
        return userMap;
    }

    public long getTime() {
        return time;
    }

    public void setList(List<ThumbsUpMsgBeanWrap.ThumbsUpMsgBean> list) {
        this.list = list;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public void setUserMap(HashMap<String, ActiveUserBean> userMap) {
        this.userMap = userMap;
    }
}
