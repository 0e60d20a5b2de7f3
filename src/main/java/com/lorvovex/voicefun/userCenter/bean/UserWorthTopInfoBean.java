/*
 * Pairs a cached simple user record with an int worth value and has no logic.
 */
package com.lorvovex.voicefun.userCenter.bean;

import com.lorvovex.voicefun.bussinessModel.api.bean.CacheUserSimpleInfo;

public class UserWorthTopInfoBean {

    public CacheUserSimpleInfo user;

    public int worth;

}
