/*
 * Serializable holder of a post or comment author's userId, nickName, headPic and sex, filled
 * through its setters. Being Serializable lets it travel in a Bundle or Intent extra.
 */
package com.lorvovex.voicefun.userCenter.bean;

import java.io.Serializable;

/**
 * The author of a post or comment as shown beside it.
 */
public class ActiveUserBean implements Serializable {
    private String userId;
    private String nickName;
    private String headPic;
    /**
     * Kept as the int it arrives with; its codes are not interpreted here.
     */
    private int sex;

    public String getNickName() {
        return nickName;
    }

    public String getHeadPic() {
        return headPic;
    }

    public int getSex() {
        return sex;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public void setHeadPic(String headPic) {
        this.headPic = headPic;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }
}
