/*
 * Holds one cached contract between a user and a target user as plain fields: type, level and
 * creation time. getContractInfo is the only method with logic; it resolves the stored type into a
 * ContractInfo through ContractLevelManager on each call instead of keeping it in a field.
 */
package com.lorvovex.voicefun.bussinessModel.api.bean;

import com.lorvovex.voicefun.gift.bean.ContractInfo;

import app.manager.ContractLevelManager;

public class CacheUserContractInfo {
    private int userId;
    private int toUserId;
    /**
     * 契约类型
     */
    private int contractType;
    /**
     * 契约等级
     */
    private int contractLevel;
    /**
     * 契约创建时间
     */
    private long creatTime;

    /**
     * Nothing is cached here. Each call passes contractType to the manager's singleton, so calling
     * setContractType first changes which info comes back.
     */
    public ContractInfo getContractInfo() {
        return ContractLevelManager.getInstance()
                .getContractInfo(this.contractType);
    }

    public int getContractLevel() {
        return contractLevel;
    }

    public int getContractType() {
        return contractType;
    }

    public long getCreatTime() {
        return creatTime;
    }

    public int getToUserId() {
        return toUserId;
    }

    public int getUserId() {
        return userId;
    }

    public void setContractLevel(int contractLevel) {
        this.contractLevel = contractLevel;
    }

    public void setContractType(int contractType) {
        this.contractType = contractType;
    }

    public void setCreatTime(long creatTime) {
        this.creatTime = creatTime;
    }

    public void setToUserId(int toUserId) {
        this.toUserId = toUserId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }
}
