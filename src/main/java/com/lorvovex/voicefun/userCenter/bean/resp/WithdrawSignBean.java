/*
 * Serializable public-field record of account, bank, identity and page-URL strings plus an int
 * state. It declares no serialVersionUID, so Java computes one from the class shape.
 */
package com.lorvovex.voicefun.userCenter.bean.resp;

import java.io.Serializable;

public class WithdrawSignBean implements Serializable {
  public String account;
  public String accountId;
  public String accountType;
  public String bankNo;
  public String bindMobile;
  public String emblemPageUrl;
  public String expiryEnd;
  public String expiryStart;
  public String idNumber;
  public String infoPageUrl;
  public String name;
  public int state;
  public String type;
}
