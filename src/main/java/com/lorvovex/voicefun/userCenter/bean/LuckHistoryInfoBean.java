/*
 * Read-only record of one draw win, holding the winner, the goods name and the count. It exposes
 * only getters.
 */
package com.lorvovex.voicefun.userCenter.bean;

import com.lorvovex.voicefun.login.bean.UserInfo;

/**
 * A lucky draw win shown in the scrolling list: user won num of the goods name.
 */
public class LuckHistoryInfoBean {
    private UserInfo user;
    // 商品名称
    private String name;
    private int num;

    public UserInfo getUser() {
        return user;
    }

    public String getName() {
        return name;
    }

    public int getNum() {
        return num;
    }
}
