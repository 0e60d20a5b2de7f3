package com.lorvovex.voicefun.lantaren.bean;

import com.lorvovex.voicefun.bussinessModel.api.bean.CacheUserSimpleInfo;

/**
 * @function 房间红包信息
 **/
public class RedInfoBean {
    /**
     * Each field is public, with no getters or setters.
     */
    public long time; //时间
    public CacheUserSimpleInfo user; //用户信息
    public int redGoodsLevel; //红包等级
    public String redId; //红包id

}
