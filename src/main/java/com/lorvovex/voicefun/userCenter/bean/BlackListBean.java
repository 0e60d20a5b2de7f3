/*
 * Carries a page of blocked users: total and index counters, and a list of BlackItemBean entries
 * with each user's id, nickname, picture, sex and time.
 */
package com.lorvovex.voicefun.userCenter.bean;

import java.util.List;

public class BlackListBean {
    public int total;
    public int index;
    public List<BlackItemBean> list;

    public static class BlackItemBean {
        public int userId;
        public String nickName;
        public String headPic;
        public int surfing;
        public int sex;
        public long createTime;
    }
}
