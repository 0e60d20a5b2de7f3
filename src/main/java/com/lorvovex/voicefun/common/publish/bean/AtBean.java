/*
 * Plain data holder for one mention-like item: a short name, a full name, a start and end
 * position, and optional url, uid and clazz strings. The three constructors fill more fields in
 * turn, and whatever a constructor omits stays null until its setter runs. Nothing is validated or
 * derived here, so callers own the consistency of startPos and endPos.
 */
package com.lorvovex.voicefun.common.publish.bean;

public class AtBean {
    public String getAll_name() {
        return all_name;
    }

    public String getClazz() {
        return clazz;
    }

    public int getEndPos() {
        return endPos;
    }

    public String getName() {
        return name;
    }

    public int getStartPos() {
        return startPos;
    }

    public String getUid() {
        return uid;
    }

    public String getUrl() {
        return url;
    }

    public void setAll_name(String all_name) {
        this.all_name = all_name;
    }

    public void setClazz(String clazz) {
        this.clazz = clazz;
    }

    public void setEndPos(int endPos) {
        this.endPos = endPos;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setStartPos(int startPos) {
        this.startPos = startPos;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    /**
     * Leaves url, uid and clazz null.
     */
    public AtBean(String name, String all_name, int startPos, int endPos) {
        this.name = name;
        this.all_name = all_name;
        this.startPos = startPos;
        this.endPos = endPos;
    }

    /**
     * url comes before startPos and endPos in the parameter list; uid and clazz stay null.
     */
    public AtBean(String name, String all_name, String url, int startPos, int endPos) {
        this.name = name;
        this.all_name = all_name;
        this.startPos = startPos;
        this.endPos = endPos;
        this.url = url;
    }

    public AtBean(String name, String all_name, String url, int startPos, int endPos, String uid,String clazz) {
        this.name = name;
        this.all_name = all_name;
        this.startPos = startPos;
        this.endPos = endPos;
        this.url = url;
        this.uid = uid;
        this.clazz = clazz;
    }

    private String name;
    private String all_name;
    /**
     * No check keeps startPos at or below endPos.
     */
    private int startPos;
    private int endPos;
    private String url;
    private String uid;
    private String clazz;
}
