/*
 * Holds a user id and a list of goods ids. The accessors are named getGoodsList and setGoodsList
 * but read and write the goodsIdList field, so tools that go by fields see goodsIdList and tools
 * that go by accessors see goodsList.
 */
package com.lorvovex.voicefun.bussinessModel.api.bean;

import java.util.List;

public class LuckResultMessageBean {

    private List<Integer> goodsIdList;
    private int userId;

    public List<Integer> getGoodsList() {
        return goodsIdList;
    }

    public int getUserId() {
        return userId;
    }

    public void setGoodsList(List<Integer> goodsList) {
        this.goodsIdList = goodsList;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

}
