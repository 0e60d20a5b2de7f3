package com.lorvovex.voicefun.login.bean;

/**
 * 用户等级
 */
public class UserLevelBean {
    public int userId;
    /**
     * Type codes are used by the level getters in UserInfo.
     */
    public int levelType;//1=平民 2=魅力 3=贵族
    public int level;//1...n
    public int levelScore;//当前累计等级数
}
