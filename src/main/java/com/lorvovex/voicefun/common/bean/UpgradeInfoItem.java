/*
 * Carries one upgrade record: app and version ids, download URL, file name, version code, name and
 * description, several integer state and type values, and a creation time. It is a plain holder
 * with a full constructor, a no-arg constructor, and a getter and setter for each field; nothing
 * checks or links the values.
 */
package com.lorvovex.voicefun.common.bean;

/**
 * 升级信息item
 */
public class UpgradeInfoItem {

    /**
     * Fields are public, so callers can write them without the setters, and any rule added to a
     * setter would not cover those writes.
     */
    public int appId;
    public String appUrl;
    public int appVersionId;
    /**
     * createTime is the only long field; every other number here is an int.
     */
    public long createTime;
    public String fileName;
    public int state;
    public int versionCode;
    public String versionDesc;
    public String versionName;
    public int versionState;
    public int versionType;

    /**
     * Parameters follow the field order, so swapping two same-typed arguments such as versionCode
     * and versionState still compiles but stores the wrong values.
     */
    public UpgradeInfoItem(int appId, String appUrl, int appVersionId,
            long createTime, String fileName, int state, int versionCode,
            String versionDesc, String versionName, int versionState,
            int versionType) {
        this.appId = appId;
        this.appUrl = appUrl;
        this.appVersionId = appVersionId;
        this.createTime = createTime;
        this.fileName = fileName;
        this.state = state;
        this.versionCode = versionCode;
        this.versionDesc = versionDesc;
        this.versionName = versionName;
        this.versionState = versionState;
        this.versionType = versionType;
    }

    /**
     * Leaves every int and the long at 0 and every String null until set.
     */
    public UpgradeInfoItem() {
    }

    public int getAppId() {
        return appId;
    }

    public String getAppUrl() {
        return appUrl;
    }

    public int getAppVersionId() {
        return appVersionId;
    }

    public long getCreateTime() {
        return createTime;
    }

    public String getFileName() {
        return fileName;
    }

    public int getState() {
        return state;
    }

    public int getVersionCode() {
        return versionCode;
    }

    public String getVersionDesc() {
        return versionDesc;
    }

    public String getVersionName() {
        return versionName;
    }

    public int getVersionState() {
        return versionState;
    }

    public int getVersionType() {
        return versionType;
    }

    public void setAppId(int appId) {
        this.appId = appId;
    }

    public void setAppUrl(String appUrl) {
        this.appUrl = appUrl;
    }

    public void setAppVersionId(int appVersionId) {
        this.appVersionId = appVersionId;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public void setState(int state) {
        this.state = state;
    }

    public void setVersionCode(int versionCode) {
        this.versionCode = versionCode;
    }

    public void setVersionDesc(String versionDesc) {
        this.versionDesc = versionDesc;
    }

    public void setVersionName(String versionName) {
        this.versionName = versionName;
    }

    public void setVersionState(int versionState) {
        this.versionState = versionState;
    }

    public void setVersionType(int versionType) {
        this.versionType = versionType;
    }
}
