/*
 * Holds a list of goods entries and a count. Each entry carries a goods id, type, name, number and
 * picture string through plain getters and setters. Neither class has logic, and getLuckList
 * returns null until setLuckList is called.
 */
package com.lorvovex.voicefun.userCenter.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Serializable, together with the inner LuckInfoBean held in luckList.
 */
public class UserLuckGoodsInfoBean implements Serializable {
    /**
     * Fixed stream identifier for this class. Changing it makes earlier serialized instances fail
     * to deserialize with InvalidClassException.
     */
    private static final long serialVersionUID = -1865991696719091181L;
    private List<LuckInfoBean> luckList;
    private int luckTimes;

    public List<LuckInfoBean> getLuckList() {
        return luckList;
    }

    public int getLuckTimes() {
        return luckTimes;
    }

    public void setLuckList(List<LuckInfoBean> luckList) {
        this.luckList = luckList;
    }

    public void setLuckTimes(int luckTimes) {
        this.luckTimes = luckTimes;
    }

    /**
     * Declared as an inner class rather than a static one, so each entry must be created from an
     * outer instance, as in outer.new LuckInfoBean().
     */
    public class LuckInfoBean implements Serializable {
        private int goodsId;
        private int goodsType;
        private String name;
        private int num;
        private String pic;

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
