/*
 * Describes one contract level entry: a level number, the score tied to it, a type kept as a
 * String, and a display name. All are plain getters and setters.
 */
package com.lorvovex.voicefun.bussinessModel.api.bean;

public class ContractLevelInfoBean {

    /**
     * 契约等级
     */
    private int contractLevel;
    /**
     * 	契约分数
     */
    private int contractLevelScore;
    /**
     * 	契约类型
     */
    private String contractLevelType;

    private String contractName;

    public int getContractLevel() {
        return contractLevel;
    }

    public int getContractLevelScore() {
        return contractLevelScore;
    }

    /**
     * The type is a String here, while CacheUserContractInfo and UserContractInfoBean hold
     * contract type as an int. Matching an entry against those classes therefore needs a
     * conversion on one side.
     */
    public String getContractLevelType() {
        return contractLevelType;
    }

    public String getContractName() {
        return contractName;
    }

    public void setContractLevel(int contractLevel) {
        this.contractLevel = contractLevel;
    }

    public void setContractLevelScore(int contractLevelScore) {
        this.contractLevelScore = contractLevelScore;
    }

    public void setContractLevelType(String contractLevelType) {
        this.contractLevelType = contractLevelType;
    }

    public void setContractName(String contractName) {
        this.contractName = contractName;
    }
}
