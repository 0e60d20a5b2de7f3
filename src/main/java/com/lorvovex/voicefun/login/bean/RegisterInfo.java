/*
 * Serializable holder for a new profile's birthday, nickname, picture URL and sex, whose toString
 * prints all four in the form RegisterInfo{sex=..., nickName='...', picUrl='...', birthday='...'}.
 */
package com.lorvovex.voicefun.login.bean;

import java.io.Serializable;

public class RegisterInfo implements Serializable {

    public String birthday;
    public String nickName;
    public String picUrl;
    public int    sex;

    @Override
    public String toString() {
        return "RegisterInfo{" +
                "sex=" + sex +
                ", nickName='" + nickName + '\'' +
                ", picUrl='" + picUrl + '\'' +
                ", birthday='" + birthday + '\'' +
                '}';
    }
}
