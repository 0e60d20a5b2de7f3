/*
 * Holds what a sign-in, repair or box claim returns: each reward as a SignGoodsInfoBean and the
 * user's updated goods balances as GoodsNumInfoBean. DailySignInfoBean's boxes reuse
 * SignGoodsInfoBean to list their goods.
 */
package com.lorvovex.voicefun.main.bean;

import com.lorvovex.voicefun.userCenter.bean.GoodsNumInfoBean;

import java.util.List;

/**
 * Result of a sign-in, repair or box claim: the goods received (signGoods) and the new balances.
 */
public class RepairSignInfoBean {
    private List<SignGoodsInfoBean> signGoods;
    private List<GoodsNumInfoBean> balance;

    public List<SignGoodsInfoBean> getSignGoods() {
        return signGoods;
    }

    public List<GoodsNumInfoBean> getBalance() {
        return balance;
    }

    /**
     * A goods reward with what the user holds of it afterwards.
     */
    public static class SignGoodsInfoBean {
        private int goodsType;
        private String goodsName;
        private String goodsPic;
        /**
         * Unlike AutoGraphBean.Item, this holds no count of the reward itself, only the user's
         * number and expiry after it.
         */
        private int userGoodsNum;
        private long userGoodsExpire;

        public int getGoodsType() {
            return goodsType;
        }

        public String getGoodsName() {
            return goodsName;
        }

        public String getGoodsPic() {
            return goodsPic;
        }

        public int getUserGoodsNum() {
            return userGoodsNum;
        }

        public long getUserGoodsExpire() {
            return userGoodsExpire;
        }
    }
}
