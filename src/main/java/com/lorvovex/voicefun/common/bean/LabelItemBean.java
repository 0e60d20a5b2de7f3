/*
 * Holds one label as three public strings (an id, an icon and a name) with getters, setters and
 * two constructors. LabelBean's payload is a list of these, and the empty constructor leaves every
 * field null.
 */
package com.lorvovex.voicefun.common.bean;

public class LabelItemBean {
    public String id;
    public String labelIcon;
    public String labelName;

    public LabelItemBean(String id, String labelIcon, String labelName) {
        this.id = id;
        this.labelIcon = labelIcon;
        this.labelName = labelName;
    }

    public LabelItemBean() {
    }

    public String getId() {
        return this.id;
    }

    public String getLabelIcon() {
        return this.labelIcon;
    }

    public String getLabelName() {
        return this.labelName;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setLabelIcon(String labelIcon) {
        this.labelIcon = labelIcon;
    }

    public void setLabelName(String labelName) {
        this.labelName = labelName;
    }

}
