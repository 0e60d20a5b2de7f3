/*
 * Holds a task id, its group id and an int state, as public fields.
 */
package com.lorvovex.voicefun.main.bean;

/**
 * A task of the user in a task group, with its state.
 */
public class UserTaskInfoBean {
    public String id;
    public String groupId;
    public int state;
}
