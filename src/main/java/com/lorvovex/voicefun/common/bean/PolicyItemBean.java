/*
 * Holds one policy record: an id, a title, the contents text, a show flag and two long times for
 * creation and update. Fields are public and also have getters and setters. The boolean's getter
 * is named getShow, not isShow.
 */
package com.lorvovex.voicefun.common.bean;

public class PolicyItemBean {

    /**
     * Boxed, so it can be null, unlike the primitive long times that default to 0.
     */
    public Long id;
    public String title;
    public String contents;
    public boolean show;
    public long createTime;
    public long updateTime;

    public PolicyItemBean(Long id, String title, String contents, boolean show,
                          long createTime, long updateTime) {
        this.id = id;
        this.title = title;
        this.contents = contents;
        this.show = show;
        this.createTime = createTime;
        this.updateTime = updateTime;
    }

    public PolicyItemBean() {
    }

    public String getContents() {
        return this.contents;
    }

    public void setContents(String contents) {
        this.contents = contents;
    }

    public long getCreateTime() {
        return this.createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public boolean getShow() {
        return this.show;
    }

    public void setShow(boolean show) {
        this.show = show;
    }

    public String getTitle() {
        return this.title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public long getUpdateTime() {
        return this.updateTime;
    }

    public void setUpdateTime(long updateTime) {
        this.updateTime = updateTime;
    }


}
