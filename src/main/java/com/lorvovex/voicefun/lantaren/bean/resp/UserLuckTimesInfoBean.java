/*
 * Holds a total luck count plus a list of per-reward entries. Each entry has goods type, id and
 * count, a reward integral value, and its own luck count. All values are ints, exposed as public
 * fields with plain accessors.
 */
package com.lorvovex.voicefun.lantaren.bean.resp;

import java.util.List;

public class UserLuckTimesInfoBean {
    /**
     * This outer luckTimes is separate from each entry's luckTimes, and no code here sums the
     * entries into it or checks one against the other.
     */
    public int luckTimes;
    public List<LuckTimesInfoBean> luckTimesInfoBeans;

    /**
     * This is an inner (non-static) class, so creating one with new needs an enclosing
     * UserLuckTimesInfoBean instance.
     */
    public class LuckTimesInfoBean {
        public int goodsType;
        public int rewardIntegral;
        public int goodsNum;
        public int goodsId;
        /**
         * This field is per entry, so the same name means a different value depending on whether
         * it is read from the outer bean or from an entry.
         */
        public int luckTimes;

        public int getGoodsId() {
            return goodsId;
        }

        public int getGoodsNum() {
            return goodsNum;
        }

        public int getGoodsType() {
            return goodsType;
        }

        public int getLuckTimes() {
            return luckTimes;
        }

        public int getRewardIntegral() {
            return rewardIntegral;
        }

        public void setGoodsId(int goodsId) {
            this.goodsId = goodsId;
        }

        public void setGoodsNum(int goodsNum) {
            this.goodsNum = goodsNum;
        }

        public void setGoodsType(int goodsType) {
            this.goodsType = goodsType;
        }

        public void setLuckTimes(int luckTimes) {
            this.luckTimes = luckTimes;
        }

        public void setRewardIntegral(int rewardIntegral) {
            this.rewardIntegral = rewardIntegral;
        }
    }

    public int getLuckTimes() {
        return luckTimes;
    }

    public List<LuckTimesInfoBean> getLuckTimesInfoBeans() {
        return luckTimesInfoBeans;
    }

    public void setLuckTimes(int luckTimes) {
        this.luckTimes = luckTimes;
    }

    public void setLuckTimesInfoBeans(List<LuckTimesInfoBean> luckTimesInfoBeans) {
        this.luckTimesInfoBeans = luckTimesInfoBeans;
    }
}
