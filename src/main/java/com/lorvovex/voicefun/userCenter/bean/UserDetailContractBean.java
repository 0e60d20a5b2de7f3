/*
 * List row that pairs a contract record with pit data. It reports ITEM_TYPE_CONTRACT and
 * DATA_TYPE_DATA, so CompareByItemType sorts it with the other contract rows.
 */
package com.lorvovex.voicefun.userCenter.bean;

import com.lorvovex.voicefun.bussinessModel.api.bean.UserContractInfoBean;
import com.lorvovex.voicefun.userCenter.bean.resp.ContractPitBean;

public class UserDetailContractBean implements UserDetailItem {

    @Override
    public Short getItemType() {
        return ITEM_TYPE_CONTRACT;
    }

    @Override
    public Short getDataType() {
        return DATA_TYPE_DATA;
    }

    public UserContractInfoBean contractData;
    public ContractPitBean pitData;
}
