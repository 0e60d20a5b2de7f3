/*
 * Mutable name and value string pair with public fields plus getters and setters. The no-argument
 * constructor leaves both fields null, so callers fill them through the setters or the fields.
 */
package com.lorvovex.voicefun.base.db.bean;

public class HostUrlData {

    public String urlName;
    public String urlValue;

    public HostUrlData(String urlName, String urlValue) {
        this.urlName = urlName;
        this.urlValue = urlValue;
    }

    public HostUrlData() {

    }

    public String getUrlName() {
        return urlName;
    }

    public String getUrlValue() {
        return urlValue;
    }

    public void setUrlName(String urlName) {
        this.urlName = urlName;
    }

    public void setUrlValue(String urlValue) {
        this.urlValue = urlValue;
    }
}
