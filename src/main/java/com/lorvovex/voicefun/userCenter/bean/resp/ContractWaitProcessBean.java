/*
 * Public fields hold one pending entry from userId to toUserId, with sender UserInfo, expiry time,
 * result code, type codes and keys.
 */
package com.lorvovex.voicefun.userCenter.bean.resp;

import com.lorvovex.voicefun.login.bean.UserInfo;

/**
 * 待处理的邀请/协议
 */
public class ContractWaitProcessBean {
  public String drawKey;
  public long expireTime;
  public int processResult;
  public int foreignType;
  public int userId;
  public UserInfo userInfoBean;
  public int toUserId;
  public String foreignKey;
  public int contractType;
  public int num;
  public long createTime;
}
