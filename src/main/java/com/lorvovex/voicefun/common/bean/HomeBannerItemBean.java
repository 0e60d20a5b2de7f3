/*
 * Holds one item's six values (an id, an index, a picture string, a state, a target URL and a
 * time) as public fields with matching getters and setters, so callers can read them either way.
 * It has no logic. The full constructor fills every field at once, and the empty one leaves
 * strings null and ints 0 for code that fills the fields one by one.
 */
package com.lorvovex.voicefun.common.bean;

public class HomeBannerItemBean {
    public String id;
    public int index;
    public String pic;
    public int state;
    public String targetUrl;
    public int time;

    public HomeBannerItemBean(String id, int index, String pic, int state, String targetUrl, int time) {
        this.id = id;
        this.index = index;
        this.pic = pic;
        this.state = state;
        this.targetUrl = targetUrl;
        this.time = time;
    }

    public HomeBannerItemBean() {
    }

    public String getId() {
        return this.id;
    }

    public int getIndex() {
        return this.index;
    }

    public String getPic() {
        return this.pic;
    }

    public int getState() {
        return this.state;
    }

    public String getTargetUrl() {
        return this.targetUrl;
    }

    public int getTime() {
        return this.time;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public void setState(int state) {
        this.state = state;
    }

    public void setTargetUrl(String targetUrl) {
        this.targetUrl = targetUrl;
    }

    public void setTime(int time) {
        this.time = time;
    }


}
