/*
 * Describes one song with its name, singer, path and owning userId, and identifies songs by id
 * alone for equality and hashing.
 */
package com.lorvovex.voicefun.bussinessModel.bean;

import androidx.annotation.Nullable;

public class SongInfo {
    private Long id;
    //歌曲名字
    private String name;
    //歌曲歌手
    private String singer;
    //歌曲地址
    private String path;
    //用于区分歌曲所属用户
    private int userId;

    /**
     * Two songs are equal when their ids match, whatever the other fields hold; id must be
     * non-null on this object before comparing.
     */
    @Override
    public boolean equals(@Nullable Object obj) {
        if (obj instanceof SongInfo) {
            return id.equals(((SongInfo) obj).id);
        }
        return false;
    }

    public Long getId() {
        return this.id;
    }

    public String getName() {
        // String concatenation turns a null name into the text null instead of returning null, and
        // getPath and getSinger do the same.
        return "" + this.name;
    }

    public String getPath() {
        return "" + this.path;
    }

    public String getSinger() {
        return "" + this.singer;
    }

    public int getUserId() {
        return this.userId;
    }

    @Override
    public int hashCode() {
        // Uses the low 32 bits of id, which agrees with equals because equal ids give equal
        // hashes, e.g. id 42 hashes to 42.
        return id.intValue();
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public void setSinger(String singer) {
        this.singer = singer;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public SongInfo(Long id, String name, String singer, String path, int userId) {
        this.id = id;
        this.name = name;
        this.singer = singer;
        this.path = path;
        this.userId = userId;
    }

    public SongInfo() {
    }
}
