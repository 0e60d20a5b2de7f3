/*
 * Holds the result of sending bags: a list of GoodsNumInfoBean balances, an int index, and a list
 * of DataBean entries. Each DataBean ties a bag id and a user id to a list of goods ids. All lists
 * are stored and returned by reference.
 */
package com.lorvovex.voicefun.bussinessModel.api.bean;

import com.lorvovex.voicefun.userCenter.bean.GoodsNumInfoBean;

import java.util.List;

public class SendLuckBagResultBean {

    private List<GoodsNumInfoBean> balance;
    private List<DataBean> data;
    private int index;

    public List<GoodsNumInfoBean> getBalance() {
        return balance;
    }

    public List<DataBean> getData() {
        return data;
    }

    public int getIndex() {
        return index;
    }

    public void setBalance(List<GoodsNumInfoBean> balance) {
        this.balance = balance;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    /**
     * DataBean is static, so it can be created and filled without an outer SendLuckBagResultBean
     * instance. Its goodsList holds Integer goods ids, and the getter and setter pass that list by
     * reference.
     */
    public static class DataBean {

        private int bagId;
        private int userId;
        private List<Integer> goodsList;

        public int getBagId() {
            return bagId;
        }

        public List<Integer> getGoodsList() {
            return goodsList;
        }

        public int getUserId() {
            return userId;
        }

        public void setBagId(int bagId) {
            this.bagId = bagId;
        }

        public void setGoodsList(List<Integer> goodsList) {
            this.goodsList = goodsList;
        }

        public void setUserId(int userId) {
            this.userId = userId;
        }
    }
}
