/*
 * Holds a user's lucky-draw state: a count of remaining or used draws, two lists of goods-count
 * beans, and a list of won items. Each won item records goods type, id, name, count, picture, a
 * notice level, a worth value and a turntable position. Everything is public, and the accessors
 * only read and write fields.
 */
package com.lorvovex.voicefun.lantaren.bean.resp;

import com.lorvovex.voicefun.userCenter.bean.GoodsNumInfoBean;

import java.util.List;

public class UserLuckGoodsInfoBean {
    public int luckTimes;
    /**
     * Both goods lists share the GoodsNumInfoBean type from userCenter.bean; only the field names
     * tell them apart.
     */
    public List<GoodsNumInfoBean> goodsNumInfoBeanList;
    public List<GoodsNumInfoBean> luckRewardGoodsInfoBeanList;
    //中奖列表
    public List<LuckInfoBean> luckList;

    public List<GoodsNumInfoBean> getGoodsNumInfoBeanList() {
        return goodsNumInfoBeanList;
    }

    public List<LuckInfoBean> getLuckList() {
        return luckList;
    }

    public List<GoodsNumInfoBean> getLuckRewardGoodsInfoBeanList() {
        return luckRewardGoodsInfoBeanList;
    }

    public int getLuckTimes() {
        return luckTimes;
    }

    public void setGoodsNumInfoBeanList(List<GoodsNumInfoBean> goodsNumInfoBeanList) {
        this.goodsNumInfoBeanList = goodsNumInfoBeanList;
    }

    public void setLuckList(List<LuckInfoBean> luckList) {
        this.luckList = luckList;
    }

    public void setLuckRewardGoodsInfoBeanList(List<GoodsNumInfoBean> luckRewardGoodsInfoBeanList) {
        this.luckRewardGoodsInfoBeanList = luckRewardGoodsInfoBeanList;
    }

    public void setLuckTimes(int luckTimes) {
        this.luckTimes = luckTimes;
    }

    /**
     * This is an inner (non-static) class, so creating one with new needs an enclosing
     * UserLuckGoodsInfoBean instance.
     */
    public class LuckInfoBean {
        /**
         * These are compile-time int constants with values 1, 2 and 0, which inner classes may
         * declare as static. Nothing in this class compares them against a field.
         */
        public static final int GOOD_LEVEL_NOTIFY = 1;
        public static final int GOOD_LEVEL_HIGH_NOTIFY = 2;
        public static final int GOOD_LEVEL_DEFAULT = 0;
        public int goodsType;
        public int goodsId;
        public String name;
        public int num;
        public String pic;
        //等级
        public int goodsNoticeType;
        //价格
        public int goodsWorth;
        //在转盘位置
        public int drawPosition;
        public int getGoodsId() {
            return goodsId;
        }

        public int getGoodsType() {
            return goodsType;
        }

        public String getName() {
            return name;
        }

        public int getNum() {
            return num;
        }

        public String getPic() {
            return pic;
        }

        public void setGoodsId(int goodsId) {
            this.goodsId = goodsId;
        }

        public void setGoodsType(int goodsType) {
            this.goodsType = goodsType;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setNum(int num) {
            this.num = num;
        }

        public void setPic(String pic) {
            this.pic = pic;
        }
    }
}
