/*
 * Holds one withdrawal record as public fields; most are Strings, while money and userExtractId
 * are ints and createTime is a long.
 */
package com.lorvovex.voicefun.userCenter.bean;

public class DiamondWithdrawListBean {

    public String accountType;
    public long createTime;
    public String extractGoodsType;
    public String extractNo;
    public String extractState;
    public String foreignKey;
    public String foreignType;
    public int money;
    public int userExtractId;
}
