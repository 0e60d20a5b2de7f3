/*
 * Describes one shop goods item: display fields, a cost (consumed goods id, count and type), an
 * up-state, a label and a header-row flag. Through SendGoodInfo it exposes goodsShopId, goodsName
 * and goodsPic. CompareByLevel sorts items from highest grade to lowest. PrizeInfoBean.toShopInfo
 * builds these objects from prize data.
 */
package com.lorvovex.voicefun.shop.bean;

import java.util.Comparator;

/**
 * 商店物品信息
 */

public class ShopInfoBean implements SendGoodInfo {

    private long goodsExpireTime;
    private int goodsGrade;

    private int goodsId;

    private String goodsName;

    private String goodsPic;

    private int goodsShopId;

    private int goodsType;

    private int consumeGoodsId;

    private int consumeGoodsNum;

    private int goodsUpState;

    private String goodsGif;
    private String goodsSvg;
    private String labelId;
    /**
     * Read through isHeaderTitle and written through setIsHeader, so the getter and setter names
     * differ. It is false until set.
     */
    private boolean isHeaderTitle;

    public int getConsumeGoodsId() {
        return consumeGoodsId;
    }

    public int getConsumeGoodsNum() {
        return consumeGoodsNum;
    }

    public int getConsumeGoodsType() {
        return consumeGoodsType;
    }

    public long getGoodsExpireTime() {
        return goodsExpireTime;
    }

    public String getGoodsGif() {
        return goodsGif;
    }

    /**
     * Returns the int boxed as Integer so that CompareByLevel can call compareTo. Because the
     * backing field is a primitive, the result is never null.
     */
    public Integer getGoodsGrade() {
        return goodsGrade;
    }

    public int getGoodsId() {
        return goodsId;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public String getGoodsPic() {
        return goodsPic;
    }

    public int getGoodsShopId() {
        return goodsShopId;
    }

    public String getGoodsSvg() {
        return goodsSvg;
    }

    public int getGoodsType() {
        return goodsType;
    }

    public int getGoodsUpState() {
        return goodsUpState;
    }

    public String getLabelId() {
        return labelId;
    }

    public boolean isHeaderTitle() {
        return isHeaderTitle;
    }

    public void setConsumeGoodsId(int consumeGoodsId) {
        this.consumeGoodsId = consumeGoodsId;
    }

    public void setConsumeGoodsNum(int consumeGoodsNum) {
        this.consumeGoodsNum = consumeGoodsNum;
    }

    /**
     * Declared here, below its getter. Field position has no effect in Java, so
     * getConsumeGoodsType above still reads this field.
     */
    private int consumeGoodsType;

    public void setConsumeGoodsType(int consumeGoodsType) {
        this.consumeGoodsType = consumeGoodsType;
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

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public void setGoodsPic(String goodsPic) {
        this.goodsPic = goodsPic;
    }

    public void setGoodsShopId(int goodsShopId) {
        this.goodsShopId = goodsShopId;
    }

    public void setGoodsSvg(String goodsSvg) {
        this.goodsSvg = goodsSvg;
    }

    public void setGoodsType(int goodsType) {
        this.goodsType = goodsType;
    }

    public void setGoodsUpState(int goodsUpState) {
        this.goodsUpState = goodsUpState;
    }

    public void setIsHeader(boolean b) {
        this.isHeaderTitle = b;
    }

    public void setLabelId(String labelId) {
        this.labelId = labelId;
    }

    // 按等级从高到低排序
    public static class CompareByLevel implements Comparator<ShopInfoBean> {
        @Override
        public int compare(ShopInfoBean lhs, ShopInfoBean rhs) {
            // Comparing rhs against lhs reverses the natural order. For grades 3 (lhs) and 5
            // (rhs), 5.compareTo(3) is positive, so the grade-5 item sorts first. Equal grades
            // return 0, so a stable sort such as Collections.sort keeps their input order.
            return rhs.getGoodsGrade().compareTo(lhs.getGoodsGrade());
        }
    }

    @Override
    public int getSendGoodsId() {
        // Returns goodsShopId, not goodsId. Anything that sends via SendGoodInfo therefore uses
        // the shop entry id.
        return goodsShopId;
    }

    @Override
    public String getSendGoodsName() {
        return goodsName;
    }

    @Override
    public String getSendGoodsPic() {
        return goodsPic;
    }
}
