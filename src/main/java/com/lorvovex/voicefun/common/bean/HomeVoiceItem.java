/*
 * Carries one tag record: a color, an id, an index, a name, a parent id and a show-type code, kept
 * private and reached only through getters and setters. HomeVoiceTabBean's payload is a list of
 * these, and the DAO it hands out is the one named for this type.
 */
package com.lorvovex.voicefun.common.bean;

public class HomeVoiceItem {
    private String tagColor;
    private String tagId;
    private int tagIndex;
    private String tagName;
    /**
     * The parent id is an int while tagId is a String, so the two cannot be compared directly
     * without a conversion.
     */
    private int tagParentId;
    private int tagShowType;

    public HomeVoiceItem(String tagColor, String tagId, int tagIndex, String tagName,
                         int tagParentId, int tagShowType) {
        this.tagColor = tagColor;
        this.tagId = tagId;
        this.tagIndex = tagIndex;
        this.tagName = tagName;
        this.tagParentId = tagParentId;
        this.tagShowType = tagShowType;
    }

    /**
     * Leaves the strings null and the ints 0, for callers that create an empty instance and then
     * fill it through the setters.
     */
    public HomeVoiceItem() {
    }

    public String getTagColor() {
        return this.tagColor;
    }

    public String getTagId() {
        return this.tagId;
    }

    public int getTagIndex() {
        return this.tagIndex;
    }

    public String getTagName() {
        return this.tagName;
    }

    public int getTagParentId() {
        return this.tagParentId;
    }

    public int getTagShowType() {
        return this.tagShowType;
    }

    public void setTagColor(String tagColor) {
        this.tagColor = tagColor;
    }

    public void setTagId(String tagId) {
        this.tagId = tagId;
    }

    public void setTagIndex(int tagIndex) {
        this.tagIndex = tagIndex;
    }

    public void setTagName(String tagName) {
        this.tagName = tagName;
    }

    public void setTagParentId(int tagParentId) {
        this.tagParentId = tagParentId;
    }

    public void setTagShowType(int tagShowType) {
        this.tagShowType = tagShowType;
    }

}
