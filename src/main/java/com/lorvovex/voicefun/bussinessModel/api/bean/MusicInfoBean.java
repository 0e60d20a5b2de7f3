/*
 * Holds one music choice for a user: the user's music selection id, the user id, and the song and
 * singer names, through plain getters and setters.
 */
package com.lorvovex.voicefun.bussinessModel.api.bean;

public class MusicInfoBean {

    /**
     * 用户选择的音乐ID
     */
    private int userMusicId;
    /**
     * 用户Id
     */
    private int userId;
    /**
     * 音乐名称
     */
    private String musicName;
    /**
     * 歌手姓名
     */
    private String musicSinger;

    public String getMusicName() {
        return musicName;
    }

    public String getMusicSinger() {
        return musicSinger;
    }

    public int getUserId() {
        return userId;
    }

    public int getUserMusicId() {
        return userMusicId;
    }

    public void setMusicName(String musicName) {
        this.musicName = musicName;
    }

    public void setMusicSinger(String musicSinger) {
        this.musicSinger = musicSinger;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    /**
     * The parameter is named musicId but is stored in userMusicId. It is the same value
     * getUserMusicId returns.
     */
    public void setUserMusicId(int musicId) {
        this.userMusicId = musicId;
    }
}
