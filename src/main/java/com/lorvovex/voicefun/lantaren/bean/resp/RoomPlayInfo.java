/*
 * Holds the name and description text of a room play mode, both reached through plain accessors.
 */
package com.lorvovex.voicefun.lantaren.bean.resp;

public class RoomPlayInfo {
    private String playDesc;
    private String playName;

    public String getPlayDesc() {
        return playDesc;
    }

    public String getPlayName() {
        return playName;
    }

    public void setPlayDesc(String playDesc) {
        this.playDesc = playDesc;
    }

    public void setPlayName(String playName) {
        this.playName = playName;
    }
}
