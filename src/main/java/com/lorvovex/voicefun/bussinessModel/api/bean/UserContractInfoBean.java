/*
 * Holds one of a user's contracts as seen with the other party: contract type, level, score and
 * id, a creation time, and the friend's CacheUserSimpleInfo profile. getContractInfo turns the
 * stored int type into a ContractInfo by asking ContractLevelManager at call time.
 * CacheUserContractInfo performs the same lookup.
 */
package com.lorvovex.voicefun.bussinessModel.api.bean;

import com.lorvovex.voicefun.gift.bean.ContractInfo;

import app.manager.ContractLevelManager;

public class UserContractInfoBean {

    /**
     * 契约类型
     */
    private int contractType;
    /**
     * 契约等级
     */
    private int contractLevel;
    private long createTime;
    /**
     * 好友用户信息
     */
    private CacheUserSimpleInfo user;

    /**
     * 契约Id
     */
    private int userContractId;

    /**
     * 契约分数
     */
    private int contractScore;

    /**
     * Nothing is cached. Each call hands contractType to the manager's singleton, so the result
     * reflects the type set at that moment and whatever the manager holds then.
     */
    public ContractInfo getContractInfo() {
        return ContractLevelManager.getInstance()
                .getContractInfo(this.contractType);
    }

    public int getContractLevel() {
        return contractLevel;
    }

    public int getContractScore() {
        return contractScore;
    }

    public int getContractType() {
        return contractType;
    }

    public long getCreateTime() {
        return createTime;
    }

    public CacheUserSimpleInfo getUser() {
        return user;
    }

    public int getUserContractId() {
        return userContractId;
    }

    public void setContractLevel(int contractLevel) {
        this.contractLevel = contractLevel;
    }

    public void setContractScore(int contractScore) {
        this.contractScore = contractScore;
    }

    public void setContractType(int contractType) {
        this.contractType = contractType;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    /**
     * Stores the reference given, so the friend profile object is shared with the caller rather
     * than copied.
     */
    public void setUser(CacheUserSimpleInfo user) {
        this.user = user;
    }

    public void setUserContractId(int userContractId) {
        this.userContractId = userContractId;
    }
}
