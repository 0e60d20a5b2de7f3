/*
 * Holds one recharge option: an id, a balance and its type code, a current and an original price,
 * an index, a platform string, a reward balance, a recharge type and a state. All amounts are ints
 * with no unit stated. Fields are public and also have getters and setters. No logic links the
 * values, so any check between them happens elsewhere.
 */
package com.lorvovex.voicefun.common.bean;

public class RechargeListItemBean {
    public String id;
    public int balance;
    public int balanceType;
    /**
     * currentPrice and originalPrice are stored independently. Nothing here requires the current
     * price to be at or below the original.
     */
    public int currentPrice;
    public int index;
    public int originalPrice;
    public String platformType;
    /**
     * Kept apart from balance; no code in this class adds the two together.
     */
    public int rewardBalance;
    public int rechargeType;
    public int state;

    /**
     * Arguments follow the field order. Five adjacent int parameters (balance, balanceType,
     * currentPrice, index, originalPrice) share one type, so swapping two of them still compiles
     * and silently stores wrong values.
     */
    public RechargeListItemBean(String id, int balance, int balanceType,
                                int currentPrice, int index, int originalPrice, String platformType,
                                int rewardBalance, int rechargeType, int state) {
        this.id = id;
        this.balance = balance;
        this.balanceType = balanceType;
        this.currentPrice = currentPrice;
        this.index = index;
        this.originalPrice = originalPrice;
        this.platformType = platformType;
        this.rewardBalance = rewardBalance;
        this.rechargeType = rechargeType;
        this.state = state;
    }

    /**
     * Leaves every int at 0 and both strings null until they are set.
     */
    public RechargeListItemBean() {
    }

    public int getBalance() {
        return this.balance;
    }

    public int getBalanceType() {
        return this.balanceType;
    }

    public int getCurrentPrice() {
        return this.currentPrice;
    }

    public String getId() {
        return this.id;
    }

    public int getIndex() {
        return this.index;
    }

    public int getOriginalPrice() {
        return this.originalPrice;
    }

    public String getPlatformType() {
        return this.platformType;
    }

    public int getRechargeType() {
        return this.rechargeType;
    }

    public int getRewardBalance() {
        return this.rewardBalance;
    }

    public int getState() {
        return this.state;
    }

    public void setBalance(int balance) {
        this.balance = balance;
    }

    public void setBalanceType(int balanceType) {
        this.balanceType = balanceType;
    }

    public void setCurrentPrice(int currentPrice) {
        this.currentPrice = currentPrice;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public void setOriginalPrice(int originalPrice) {
        this.originalPrice = originalPrice;
    }

    public void setPlatformType(String platformType) {
        this.platformType = platformType;
    }

    public void setRechargeType(int rechargeType) {
        this.rechargeType = rechargeType;
    }

    public void setRewardBalance(int rewardBalance) {
        this.rewardBalance = rewardBalance;
    }

    public void setState(int state) {
        this.state = state;
    }


}
