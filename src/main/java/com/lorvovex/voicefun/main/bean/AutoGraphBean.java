/*
 * Plain holders for the sign-in days in a response: a list of Result days, each carrying the goods
 * Items given for it. Every field is read through getters only, except Result's status and
 * currentDay, which can be changed after the object is built.
 */
package com.lorvovex.voicefun.main.bean;

import java.util.List;

/**
 * Sign-in (autograph) days of the current user.
 */
public class AutoGraphBean {
    private List<Result> result;

    public List<Result> getResult() {
        return result;
    }

    /**
     * A goods item handed out for a signed day.
     */
    public static class Item {
        private int goodsType;
        private String goodsIoc;
        private int goodsNum;
        /**
         * The expiry is a long, like the other expiry fields in these beans, so it can hold time
         * values beyond int range.
         */
        private long goodsExpireTime;
        private int specialEffectStatus;

        public int getGoodsType() {
            return goodsType;
        }

        public String getGoodsIoc() {
            return goodsIoc;
        }

        public int getGoodsNum() {
            return goodsNum;
        }

        public long getGoodsExpireTime() {
            return goodsExpireTime;
        }

        public int getSpecialEffectStatus() {
            return specialEffectStatus;
        }
    }

    /**
     * One sign-in day: its date, status and items; currentDay is the label set on the client.
     */
    public static class Result {
        private String signDate;
        private int status;
        private List<Item> lists;
        /**
         * currentDay has a setter but no getter in this class.
         */
        private String currentDay;

        public String getSignDate() {
            return signDate;
        }

        public int getStatus() {
            return status;
        }

        public List<Item> getLists() {
            return lists;
        }

        /**
         * status is the only server field here with a setter, so a day's state can be changed
         * locally after parsing.
         */
        public void setStatus(int status) {
            this.status = status;
        }

        public void setCurrentDay(String currentDay) {
            this.currentDay = currentDay;
        }
    }
}
