/*
 * Carries the outcome of a roll: the luckTimes count, the won items as LuckListBean entries, and a
 * list of GoodsNumInfoBean. The setters store the caller's list objects directly and the getters
 * hand back those same objects, so the bean and its callers share them. Both lists stay null until
 * their setters are called.
 */
package com.lorvovex.voicefun.shop.bean;

import com.lorvovex.voicefun.userCenter.bean.GoodsNumInfoBean;

import java.util.List;

public class RollResultBean {

    private int luckTimes;
    /**
     * Null until setLuckList is called; readers must handle null as well as an empty list.
     */
    private List<LuckListBean> luckList;
    private List<GoodsNumInfoBean> goodsNumInfoBeanList;

    public List<GoodsNumInfoBean> getGoodsNumInfoBeanList() {
        return goodsNumInfoBeanList;
    }

    public List<LuckListBean> getLuckList() {
        return luckList;
    }

    public int getLuckTimes() {
        return luckTimes;
    }

    public void setGoodsNumInfoBeanList(List<GoodsNumInfoBean> goodsNumInfoBeanList) {
        this.goodsNumInfoBeanList = goodsNumInfoBeanList;
    }

    public void setLuckList(List<LuckListBean> luckList) {
        this.luckList = luckList;
    }

    public void setLuckTimes(int luckTimes) {
        this.luckTimes = luckTimes;
    }

    /**
     * Holds the same fields as PrizeInfoBean apart from the gif and svg. It has no conversion to
     * ShopInfoBean, so any such mapping has to be done by the caller.
     */
    public static class LuckListBean {

        private long createTime;
        private long goodsExpireTime;
        private int goodsGrade;
        private int goodsId;
        private String name;
        private String pic;
        private int goodsType;
        private int num;

        public long getCreateTime() {
            return createTime;
        }

        public long getGoodsExpireTime() {
            return goodsExpireTime;
        }

        public int getGoodsGrade() {
            return goodsGrade;
        }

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

        public void setCreateTime(long createTime) {
            this.createTime = createTime;
        }

        public void setGoodsExpireTime(long goodsExpireTime) {
            this.goodsExpireTime = goodsExpireTime;
        }

        public void setGoodsGrade(int goodsGrade) {
            this.goodsGrade = goodsGrade;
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
