/*
 * Wraps a map from String keys to lists of ContractLevelInfoBean entries. The getter returns the
 * stored map itself, not a copy.
 */
package com.lorvovex.voicefun.bussinessModel.api.bean;

import java.util.List;
import java.util.Map;

public class ContractLevelResult {
    private Map<String,List<ContractLevelInfoBean>> levelMap;

    public Map<String, List<ContractLevelInfoBean>> getLevelMap() {
        return levelMap;
    }

    public void setLevelMap(Map<String, List<ContractLevelInfoBean>> levelMap) {
        this.levelMap = levelMap;
    }
}
