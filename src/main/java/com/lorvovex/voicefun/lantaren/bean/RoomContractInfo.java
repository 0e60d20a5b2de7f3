/*
 * Describes a contract shown in a room between two users: a contract type code, the user holding
 * it and the target user. Only the type code is stored; getContractInfo resolves it to a full
 * ContractInfo through the ContractLevelManager singleton on every call, so the result follows
 * whatever that manager holds at call time.
 */
package com.lorvovex.voicefun.lantaren.bean;

import com.lorvovex.voicefun.gift.bean.ContractInfo;
import com.lorvovex.voicefun.login.bean.UserInfo;

import app.manager.ContractLevelManager;

/**
 * 房间内契约
 */
public class RoomContractInfo {

    private int contractType;
    private UserInfo userInfo;

    private UserInfo toUser;

    public ContractInfo getContractInfo() {
        return ContractLevelManager.getInstance().getContractInfo(this.contractType);
    }

    public int getContractType() {
        return contractType;
    }

    public UserInfo getToUser() {
        return toUser;
    }

    public UserInfo getUserInfo() {
        return userInfo;
    }

    public void setContractType(int contractType) {
        this.contractType = contractType;
    }

    public void setToUser(UserInfo toUser) {
        this.toUser = toUser;
    }

    public void setUserInfo(UserInfo userInfo) {
        this.userInfo = userInfo;
    }
}
