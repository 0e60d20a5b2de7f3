/*
 * Holds the whole daily sign-in screen state in one object. The sign list gives one entry per day
 * with its reward goods and the user's state for that day. The box list gives the treasure boxes
 * tied to sign-in counts, and signTotal gives the running count of signed days. All fields are
 * read through getters only.
 */
package com.lorvovex.voicefun.main.bean;

import java.util.List;

/**
 * Daily sign-in state: the seven days (sign), the cumulative boxes (box) and the number of days
 * signed so far (signTotal).
 */
public class DailySignInfoBean {
    private List<DailySignAndUserInfoBean> sign;
    private List<SignUserCumulativeBean> box;
    private int signTotal;

    public List<DailySignAndUserInfoBean> getSign() {
        return sign;
    }

    public List<SignUserCumulativeBean> getBox() {
        return box;
    }

    public int getSignTotal() {
        return signTotal;
    }

    /**
     * One day of the seven-day sign-in: its reward goods and the user's state for that day
     * (isSign 0 not signed, 1 or 2 signed / missed).
     */
    public static class DailySignAndUserInfoBean {
        // 第几天
        private int goodsDays;
        /**
         * Reward fields for the day; the count is an int and the expiry a long.
         */
        private int goodsType;
        private String goodsName;
        private String goodsIoc;
        private int goodsCount;
        private long goodsExpirationTime;
        /**
         * isSign is an int rather than a boolean, so it can hold more than two states.
         */
        private int isSign;
        private int checkHighlight;
        // 补签所需金币
        private int goldCoin;

        public int getGoodsDays() {
            return goodsDays;
        }

        public int getGoodsType() {
            return goodsType;
        }

        public String getGoodsName() {
            return goodsName;
        }

        public String getGoodsIoc() {
            return goodsIoc;
        }

        public int getGoodsCount() {
            return goodsCount;
        }

        public long getGoodsExpirationTime() {
            return goodsExpirationTime;
        }

        public int getIsSign() {
            return isSign;
        }

        public int getCheckHighlight() {
            return checkHighlight;
        }

        public int getGoldCoin() {
            return goldCoin;
        }
    }

    /**
     * A treasure box for a cumulative sign-in count (treasureBoxStatus 0 locked, 1 claimable).
     */
    public static class SignUserCumulativeBean {
        private int signDays;
        private int treasureBoxStatus;
        /**
         * Box goods reuse RepairSignInfoBean.SignGoodsInfoBean, so a box lists its goods with the
         * same fields as a sign-in result, including the user's holding and its expiry.
         */
        private List<RepairSignInfoBean.SignGoodsInfoBean> goods;

        public int getSignDays() {
            return signDays;
        }

        public int getTreasureBoxStatus() {
            return treasureBoxStatus;
        }

        public List<RepairSignInfoBean.SignGoodsInfoBean> getGoods() {
            return goods;
        }
    }
}
