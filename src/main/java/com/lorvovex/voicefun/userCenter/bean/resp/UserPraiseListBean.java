/*
 * Pairs one UserInfo with an int worth, read and written through plain getters and setters.
 */
package com.lorvovex.voicefun.userCenter.bean.resp;

import com.lorvovex.voicefun.login.bean.UserInfo;

/**
 * 点赞列表
 */
public class UserPraiseListBean {

  private UserInfo user;
  private int worth;

  public UserInfo getUser() {
    return user;
  }

  public int getWorth() {
    return worth;
  }

  public void setUser(UserInfo user) {
    this.user = user;
  }

  public void setWorth(int worth) {
    this.worth = worth;
  }
}
