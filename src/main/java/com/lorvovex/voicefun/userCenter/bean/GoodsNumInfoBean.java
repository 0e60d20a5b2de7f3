/*
 * Holds a goods id, count and type as ints; BillRespBean.BillDetailBean uses it for its single
 * goods fields and for its revenueGoods list.
 */
package com.lorvovex.voicefun.userCenter.bean;

public class GoodsNumInfoBean {

    private int goodsId;
    private int goodsNum;
    private int goodsType;

    public int getGoodsId() {
        return goodsId;
    }

    public int getGoodsNum() {
        return goodsNum;
    }

    public int getGoodsType() {
        return goodsType;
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
}
