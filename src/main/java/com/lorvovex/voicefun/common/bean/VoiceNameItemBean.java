/*
 * Pairs a name with a list of integer tag ids. The constructor and setter store the given list
 * reference as it is, so later changes to that list show through getTagIds.
 */
package com.lorvovex.voicefun.common.bean;

import java.util.List;

/**
 * 声鉴名字item
 */
public class VoiceNameItemBean {

    private String name;
    private List<Integer> tagIds;

    public VoiceNameItemBean(String name, List<Integer> tagIds) {
        this.name = name;
        this.tagIds = tagIds;
    }

    public VoiceNameItemBean() {
    }

    public String getName() {
        return name;
    }

    public List<Integer> getTagIds() {
        return tagIds;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setTagIds(List<Integer> tagIds) {
        this.tagIds = tagIds;
    }
}
