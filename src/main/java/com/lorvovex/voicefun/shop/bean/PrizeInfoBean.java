/*
 * Holds one prize's details (id, name, picture, type, grade, count, creation and expiry times, gif
 * and svg) as plain fields with getters and setters. toShopInfo copies most of these into a
 * ShopInfoBean, so a prize can be handled wherever shop items are. createTime and num are not
 * carried over by that conversion.
 */
package com.lorvovex.voicefun.shop.bean;

/**
 * 奖品信息
 *
 */

public class PrizeInfoBean {

    private long createTime;
    private long goodsExpireTime;
    private int goodsId;
    private String name;
    private String pic;
    private int goodsType;
    private int num;
    private int goodsGrade;

    private String goodsGif;
    private String goodsSvg;

    public long getCreateTime() {
        return createTime;
    }

    public long getGoodsExpireTime() {
        return goodsExpireTime;
    }

    public String getGoodsGif() {
        return goodsGif;
    }

    public int getGoodsGrade() {
        return goodsGrade;
    }

    public int getGoodsId() {
        return goodsId;
    }

    public String getGoodsSvg() {
        return goodsSvg;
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

    public void setGoodsGif(String goodsGif) {
        this.goodsGif = goodsGif;
    }

    public void setGoodsGrade(int goodsGrade) {
        this.goodsGrade = goodsGrade;
    }

    public void setGoodsId(int goodsId) {
        this.goodsId = goodsId;
    }

    public void setGoodsSvg(String goodsSvg) {
        this.goodsSvg = goodsSvg;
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

    /**
     * 转换为商店物品信息
     */
    public ShopInfoBean toShopInfo() {
        // A new ShopInfoBean is built on every call. pic maps to goodsPic and name to goodsName.
        // Fields not set here (goodsShopId, the consume fields, goodsUpState, labelId and the
        // header flag) keep their Java defaults of 0, null or false. So getSendGoodsId on the
        // result returns 0.
        ShopInfoBean shopInfoBean = new ShopInfoBean();
        shopInfoBean.setGoodsPic(this.pic);
        shopInfoBean.setGoodsName(this.name);
        shopInfoBean.setGoodsExpireTime(this.goodsExpireTime);
        shopInfoBean.setGoodsId(this.goodsId);
        shopInfoBean.setGoodsGrade(this.goodsGrade);
        shopInfoBean.setGoodsType(this.goodsType);
        shopInfoBean.setGoodsGif(this.goodsGif);
        shopInfoBean.setGoodsSvg(this.goodsSvg);
        return shopInfoBean;
    }
}
