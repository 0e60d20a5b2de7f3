/*
 * Wraps a list of ThumbsUpBean records, each with a userId, a time and an untyped info object,
 * together with a time value and a user map keyed by String.
 */
package com.lorvovex.voicefun.userCenter.bean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ThumbsUpBeanWrap {

    private long time;
    private List<ThumbsUpBean> list;
    private HashMap<String,ActiveUserBean> userMap;

    public void setList(List<ThumbsUpBean> list) {
        this.list = list;
    }

    public long getTime() {
        return time;
    }

   public List<ThumbsUpBean> getList() {
        // Both getters return a new empty container when the field is null but do not store it, so
        // anything added to the returned list or map is dropped.
        return list == null ? new ArrayList<>() : list;
    }

    public HashMap<String,ActiveUserBean> getUserMap(){
       return userMap == null ? new HashMap<>() : userMap;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public void setUserMap(HashMap<String,ActiveUserBean> userMap) {
        this.userMap = userMap;
    }

    public static class ThumbsUpBean {

        /**
         * Typed as Object, so callers must check its runtime class before casting.
         */
        private Object info;
        private long createTime;
        private String userId;

        public long getCreateTime() {
            return createTime;
        }

        public Object getInfo() {
            return info;
        }

        public String getUserId() {
            return userId;
        }

        public void setCreateTime(long createTime) {
            this.createTime = createTime;
        }

        public void setInfo(Object info) {
            this.info = info;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }
    }
}
