/*
 * Pairs an int type with a text and an optional uid; the two-argument constructor leaves uid null.
 */
package com.lorvovex.voicefun.userCenter.bean;

public class ContentBean {
    private String text;
    private String uid;
    private int type;

    public ContentBean(int type, String content) {
        this.type = type;
        text = content;
    }


    public ContentBean(int type, String content, String uid) {
        this.type = type;
        this.text = content;
        this.uid = uid;
    }

    public String getText() {
        // Turns a null text into an empty string and stores it, so this never returns null, even
        // after setText(null).
        return text = text == null ? "" : text;
    }

    public int getType() {
        return type;
    }

    public String getUid() {
        return uid;
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }
}
