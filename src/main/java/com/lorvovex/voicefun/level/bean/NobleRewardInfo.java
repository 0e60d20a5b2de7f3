/*
 * Holds the goods rewards listed for a level, each with picture, name and count.
 */
package com.lorvovex.voicefun.level.bean;

import java.util.List;

/**
 * The rewards given for reaching a level.
 */
public class NobleRewardInfo {
    public List<NobleRewardItem> reward;

    /**
     * A goods reward: pic, name and num.
     */
    public static class NobleRewardItem {
        public String pic;
        public String name;
        public int num;
    }
}
