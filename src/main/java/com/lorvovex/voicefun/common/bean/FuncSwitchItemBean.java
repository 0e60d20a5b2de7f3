/*
 * A key and state pair. Both fields are public, so the getters and setters are only optional
 * routes to the same values.
 */
package com.lorvovex.voicefun.common.bean;

/**
 * A feature switch: the feature key and its state.
 */
public class FuncSwitchItemBean {
    public String key;
    public int state;

    public FuncSwitchItemBean(String key, int state) {
        this.key = key;
        this.state = state;
    }

    /**
     * Leaves key null and state 0.
     */
    public FuncSwitchItemBean() {
    }

    public String getKey() {
        return key;
    }

    public int getState() {
        return state;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public void setState(int state) {
        this.state = state;
    }
}
