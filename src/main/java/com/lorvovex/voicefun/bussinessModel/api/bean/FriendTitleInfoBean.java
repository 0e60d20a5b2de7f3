/*
 * Holds a list of title strings and an int version. Both fields are public and also have getters
 * and setters, which read and write the same fields.
 */
package com.lorvovex.voicefun.bussinessModel.api.bean;

import java.util.List;

public class FriendTitleInfoBean {
    public List<String> titles;
    public int version;

    public List<String> getTitles() {
        return titles;
    }

    public int getVersion() {
        return version;
    }

    public void setTitles(List<String> titles) {
        this.titles = titles;
    }

    public void setVersion(int version) {
        this.version = version;
    }
}
