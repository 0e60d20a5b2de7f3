/*
 * Public-field data holder with no logic of its own; it carries account registration details
 * (channel, IP, IMEI, app id, type, version) and last-login system, version and time.
 */
package com.lorvovex.voicefun.login.bean;

public class BindPhoneBean {

    public String channel;
    public Long createTime;
    public String email;
    public String lastLoginSystem;
    public String lastLoginSystemVersion;
    public Long lastLoginTime;
    public Integer loginId;
    public String loginKey;
    public Integer registerAppId;
    public String registerImei;
    public String registerIp;
    public Integer registerType;
    public String registerVersion;
}
