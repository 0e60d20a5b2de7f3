/*
 * Plain public-field record: position id, worth, sort order, status and a creation timestamp.
 */
package com.lorvovex.voicefun.userCenter.bean.resp;

public class ContractPitBean {
  public long createTime;
  public int positionId;
  public int positionWorth;
  public int sortNum;
  public int status;
}
