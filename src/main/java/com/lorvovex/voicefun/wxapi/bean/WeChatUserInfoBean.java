/*
 * A plain holder of public mutable fields with no behavior or validation.
 */
package com.lorvovex.voicefun.wxapi.bean;

/**
 * The WeChat user's profile from sns/userinfo; sex 1 male, 2 female.
 */
public class WeChatUserInfoBean {
    public String nickname;
    public int sex;
    public String headimgurl;
}
