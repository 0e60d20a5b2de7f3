/*
 * The entity read and written by TitleBeanDao. id stays null until it is set, or until the DAO
 * stores the insert's rowid in it.
 */
package com.lorvovex.voicefun.bussinessModel.bean;

/**
 * A friend title kept in the local database; userId 0 marks a recommended title.
 */
public class TitleBean {
    /**
     * Long rather than long, so that null can stand for no key yet.
     */
    private Long id;
    private int userId;
    private String title;

    public Long getId() {
        return id;
    }

    public int getUserId() {
        return userId;
    }

    public String getTitle() {
        return title;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
