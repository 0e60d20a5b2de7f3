/*
 * Maps the JSON key "1" onto one long field, time, through Gson's SerializedName.
 */
package com.lorvovex.voicefun.userCenter.bean;

import com.google.gson.annotations.SerializedName;

/**
 * 注销账号cd
 */
public class CancelAccountCdBean {
    @SerializedName("1")
    public long time;
}
