/*
 * A plain data holder with a full constructor, a no-argument constructor, and getters and setters
 * for every field. The no-argument form leaves the strings null and the numbers zero.
 */
package com.lorvovex.voicefun.common.bean;

/**
 * An item of the friend ice-breaker picture list, kept in the table FriendIceItemDB.
 */
public class FriendIceItemBean {
    private String id;
    /**
     * pic is public, unlike the other fields, so it can be changed directly as well as through
     * setPic.
     */
    public String pic;
    private int type;
    private long time;
    private int state;
    private String title;
    private int showType;

    /**
     * Arguments are taken in field order: id, pic, type, time, state, title, showType. Callers
     * passing them by position must keep that order, since several neighbours share a type and a
     * swap would compile.
     */
    public FriendIceItemBean(String id, String pic, int type, long time, int state, String title, int showType) {
        this.id = id;
        this.pic = pic;
        this.type = type;
        this.time = time;
        this.state = state;
        this.title = title;
        this.showType = showType;
    }

    public FriendIceItemBean() {
    }

    public String getId() {
        return id;
    }

    public String getPic() {
        return pic;
    }

    public int getType() {
        return type;
    }

    public long getTime() {
        return time;
    }

    public int getState() {
        return state;
    }

    public String getTitle() {
        return title;
    }

    public int getShowType() {
        return showType;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public void setState(int state) {
        this.state = state;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setShowType(int showType) {
        this.showType = showType;
    }
}
