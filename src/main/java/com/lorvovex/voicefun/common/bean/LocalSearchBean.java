/*
 * Holds one public field, Name, which the constructor sets and the no-argument form leaves null.
 */
package com.lorvovex.voicefun.common.bean;

/**
 * A search keyword kept in the local search history.
 */
public class LocalSearchBean {
    public String Name;

    public LocalSearchBean(String Name) {
        this.Name = Name;
    }

    public LocalSearchBean() {
    }
}
