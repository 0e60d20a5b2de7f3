/*
 * A four-string holder filled through setters. There is no constructor that takes values, so every
 * field is null until it is set, and callers should treat any field as possibly null.
 */
package com.lorvovex.voicefun.common.bean;

/**
 * An entry of the random room door: name, description, picture and the room tag it opens.
 */
public class RandomDoorItemBean {
    private String name;
    private String desc;
    private String pic;
    private String tag;

    public String getName() {
        return name;
    }

    public String getDesc() {
        return desc;
    }

    public String getPic() {
        return pic;
    }

    public String getTag() {
        return tag;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }
}
