/*
 * Wraps a comment list, a user map keyed by String and a time value. CommentBean keeps replies of
 * its own type in commentInfoList, so a thread forms a tree. Both list getters swap a null list
 * for a new ArrayList and store it, so anything callers add to the returned list stays in the
 * object.
 */
package com.lorvovex.voicefun.userCenter.bean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class CommentBeanWrap {


    private List<CommentBean> list;
    /**
     * Starts as an empty map, but setUserMap does no check and can still replace it with null.
     */
    private HashMap<String, ActiveUserBean> userMap = new HashMap<>();

    public List<CommentBean> getList() {
        // Assigns before returning, so repeated calls share one list; with nothing set, two calls
        // return the same empty ArrayList.
        return list = list == null ? new ArrayList<>() : list;
    }

    public HashMap<String, ActiveUserBean> getUserMap() {
        return userMap;
    }

    public void setList(List<CommentBean> list) {
        this.list = list;
    }

    public void setUserMap(HashMap<String, ActiveUserBean> userMap) {
        this.userMap = userMap;
    }

    public static class CommentBean {

        private String comment;
        private String vlogId;
        private String userId;
        private String id;
        private long createTime;
        private boolean praise;
        private int praiseNum;
        private List<CommentBean> commentInfoList;

        public String getComment() {
            return comment;
        }

        public String getVlogId() {
            return vlogId;
        }

        public String getUserId() {
            return userId;
        }

        public String getId() {
            return id;
        }

        public long getCreateTime() {
            return createTime;
        }

        public boolean isPraise() {
            return praise;
        }

        public int getPraiseNum() {
            return praiseNum;
        }

        public List<CommentBean> getCommentInfoList() {
            // Same lazy fill as getList: a null reply list becomes a stored empty ArrayList, so a
            // comment without replies reports zero replies rather than null.
            return commentInfoList = commentInfoList == null ? new ArrayList<>() : commentInfoList;
        }

        public void setComment(String comment) {
            this.comment = comment;
        }

        public void setVlogId(String vlogId) {
            this.vlogId = vlogId;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setCreateTime(long createTime) {
            this.createTime = createTime;
        }

        public void setPraise(boolean praise) {
            this.praise = praise;
        }

        public void setPraiseNum(int praiseNum) {
            this.praiseNum = praiseNum;
        }

        public void setCommentInfoList(List<CommentBean> commentInfoList) {
            this.commentInfoList = commentInfoList;
        }
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    private long time;
}
