/*
 * Holds one page of user summaries, with an index and a total beside the list. It has no logic,
 * and list stays null until assigned.
 */
package com.lorvovex.voicefun.userCenter.bean;

import java.util.List;

public class UserListBean {

    public int index;

    public int total;

    public List<UserListBean.UserData> list;

    public static class UserData {

        public int userId;

        public String nickName;

        public String headPic;

        public int sex;

        public int surfing;

        public int friendState;

        public int primeFriendState;

        public long birthday;

        public long createTime;

        public int vipLevel;

        public int medalLevel;

    }

}
