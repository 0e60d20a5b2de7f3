/*
 * Holds one page of bill records: counters plus a list of BillDetailBean entries. Each entry
 * carries goods given, consumed and received as GoodsNumInfoBean values, the other user, and an
 * extend string. getGoodsNumInfo and getGoodsNumInfoList re-read that string through GsonUtils on
 * every call, one as a map and one as a list of GoodsNumInfo. Setting a field computes nothing;
 * all derived data comes from those two readers.
 */
package com.lorvovex.voicefun.userCenter.bean;

import com.lorvovex.voicefun.login.bean.UserInfo;

import bean.GoodsNumInfo;

import java.util.HashMap;
import java.util.List;

import app.util2.GsonUtils;

public class BillRespBean {

    /**
     * index, total and length are stored and returned unchanged, with no range check and no check
     * against the size of list.
     */
    private int index;
    private int total;
    private int length;
    private List<BillDetailBean> list;

    public int getIndex() {
        return index;
    }

    public int getTotal() {
        return total;
    }

    public int getLength() {
        return length;
    }

    public List<BillDetailBean> getList() {
        return list;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public void setLength(int length) {
        this.length = length;
    }

    public void setList(List<BillDetailBean> list) {
        this.list = list;
    }

    /**
     * This is a non-static inner class, so every BillDetailBean instance is bound to an enclosing
     * BillRespBean object.
     */
    public class BillDetailBean {

        private GoodsNumInfoBean goods;
        private GoodsNumInfoBean consumeGoods;
        private int extractState;
        /**
         * Raw text kept as set. The two readers at the bottom parse it afresh on each call, so a
         * setExtend takes effect on the next read and there is no cache to clear.
         */
        private String extend;
        private long createTime;
        private int toUserId;
        private UserInfo toUser;
        private String foreignType;
        private int userId;
        private int goodsNum;
        private int goodsType;

        /**
         * Holds several received goods, whereas goods and consumeGoods each hold a single
         * GoodsNumInfoBean.
         */
        private List<GoodsNumInfoBean> revenueGoods;

        public GoodsNumInfoBean getGoods() {
            return goods;
        }


        public GoodsNumInfoBean getConsumeGoods() {
            return consumeGoods;
        }

        public int getExtractState() {
            return extractState;
        }

        public String getExtend() {
            return extend;
        }

        public long getCreateTime() {
            return createTime;
        }

        public int getToUserId() {
            return toUserId;
        }

        public UserInfo getToUser() {
            return toUser;
        }

        public String getForeignType() {
            return foreignType;
        }

        public int getUserId() {
            return userId;
        }

        public int getGoodsNum() {
            return goodsNum;
        }

        public int getGoodsType() {
            return goodsType;
        }

        public List<GoodsNumInfoBean> getRevenueGoods() {
            return revenueGoods;
        }

        public void setGoods(GoodsNumInfoBean goods) {
            this.goods = goods;
        }


        public void setConsumeGoods(GoodsNumInfoBean consumeGoods) {
            this.consumeGoods = consumeGoods;
        }

        public void setExtractState(int extractState) {
            this.extractState = extractState;
        }

        public void setExtend(String extend) {
            this.extend = extend;
        }

        public void setCreateTime(long createTime) {
            this.createTime = createTime;
        }

        public void setToUserId(int toUserId) {
            this.toUserId = toUserId;
        }

        public void setToUser(UserInfo toUser) {
            this.toUser = toUser;
        }

        public void setForeignType(String foreignType) {
            this.foreignType = foreignType;
        }

        public void setUserId(int userId) {
            this.userId = userId;
        }

        public void setGoodsNum(int goodsNum) {
            this.goodsNum = goodsNum;
        }

        public void setGoodsType(int goodsType) {
            this.goodsType = goodsType;
        }

        public void setRevenueGoods(List<GoodsNumInfoBean> revenueGoods) {
            this.revenueGoods = revenueGoods;
        }

        /**
         * Returns a raw HashMap, so the compiler checks no key or value types and callers must
         * cast entries themselves.
         */
        public HashMap getGoodsNumInfo() {
            return GsonUtils.fromJson(extend, HashMap.class);
        }

        /**
         * Reads the same extend text as a list of bean.GoodsNumInfo, which is a different type
         * from the GoodsNumInfoBean used by the fields above.
         */
        public List<GoodsNumInfo> getGoodsNumInfoList() {
            List<GoodsNumInfo> list = GsonUtils.jsonToList(extend, GoodsNumInfo.class);

            return list;
        }
    }
}
