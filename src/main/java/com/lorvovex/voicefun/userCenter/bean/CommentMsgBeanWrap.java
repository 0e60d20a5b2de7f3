/*
 * Wraps a list of comment messages with a time value and a user map keyed by String. Each
 * CommentMsgBean stores the comment text, ids for the comment, the vlog and its author, a type
 * code and two removal flags, and getUserId picks one of two stored ids by type. Unlike
 * CommentBeanWrap, a null list here is replaced only in the returned value and is never stored.
 */
package com.lorvovex.voicefun.userCenter.bean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class CommentMsgBeanWrap {

    private List<CommentMsgBean> list;
    private long time;
    private HashMap<String, ActiveUserBean> userMap;

    public List<CommentMsgBean> getList() {
        // Returns a new empty ArrayList whenever the field is null but does not store it, so items
        // added to that list are lost and the next call still finds null underneath.
        return list == null ? new ArrayList<>() : list;
    }

    public long getTime() {
        return time;
    }

    public HashMap<String, ActiveUserBean> getUserMap() {
        // No null guard: this returns null until a map is set.
        return userMap;
    }

    public void setList(List<CommentMsgBean> list) {
        this.list = list;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public void setUserMap(HashMap<String, ActiveUserBean> userMap) {
        this.userMap = userMap;
    }

    public static class CommentMsgBean {

        private String comment;
        private String vlogUserId;
        private String commentId;
        private long createTime;
        /**
         * Typed as Object, so its runtime class depends on whatever set it, and callers have to
         * test and cast.
         */
        private Object info;
        private int type;
        private String userId;
        private String vlogId;
        private String pic;
        private String userComment;
        /**
         * remove and parentRemove are independent flags, and nothing here keeps them consistent.
         */
        private boolean remove;
        private boolean parentRemove;

        public String getComment() {
            return comment;
        }

        public String getVlogUserId() {
            return vlogUserId;
        }

        public String getCommentId() {
            return commentId;
        }

        public long getCreateTime() {
            return createTime;
        }

        public Object getInfo() {
            return info;
        }

        public int getType() {
            return type;
        }

        // messages of type 2 are attributed to the vlog's author
        public String getUserId() {
            // Example: with type 2, vlogUserId "7" and userId "9", this returns "7"; with any
            // other type it returns "9". For type 2 messages, setUserId has no effect on what this
            // getter returns.
            return getType() == 2 ? getVlogUserId() : userId;
        }

        public String getVlogId() {
            return vlogId;
        }

        public String getUserComment() {
            return userComment;
        }

        public String getPic() {
            return pic;
        }

        public void setComment(String comment) {
            this.comment = comment;
        }

        public void setVlogUserId(String vlogUserId) {
            this.vlogUserId = vlogUserId;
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

        public void setCommentId(String commentId) {
            this.commentId = commentId;
        }

        public void setCreateTime(long createTime) {
            this.createTime = createTime;
        }

        public void setInfo(Object info) {
            this.info = info;
        }

        public void setPic(String pic) {
            this.pic = pic;
        }

        public void setType(int type) {
            this.type = type;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }

        public void setVlogId(String vlogId) {
            this.vlogId = vlogId;
        }

        public void setUserComment(String userComment) {
            this.userComment = userComment;
        }
    }
}
