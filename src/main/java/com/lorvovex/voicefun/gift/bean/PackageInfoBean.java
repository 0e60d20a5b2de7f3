/*
 * Item from the user's package shown in the gift panel. Most fields are stored copies from the
 * response, but getGoodsInfo, getGiftBanner and getLabelId look the goods up in GoodsManager by
 * goodsType and goodsId on every call and return null when nothing is found. Several interface
 * methods map onto package fields: price is goodsWorth, send id is goodsId, tab type is always
 * TAB_TYPE_PACKAGE, and the effect tag and noble score are fixed at false and 0. CompareGoodsState
 * sorts by comparatorid, which has to be set on every item first.
 */
package com.lorvovex.voicefun.gift.bean;

import com.lorvovex.voicefun.common.bean.GoodsItemBean;

import app.manager.GoodsManager;

import java.util.Comparator;

public class PackageInfoBean implements BaseGiftPanelBean {

    private int userGoodsId;
    private int goodsId;
    private int goodsNum;
    private int goodsType;
    /**
     * Spelled goodsIoc here and in its accessors; getGoodsIcon returns the same value.
     */
    private String goodsIoc;
    private String goodsSvg;
    private String goodsName;
    private String goodsGif;
    private String goodsSecondName;
    private int goodsSecondNameState;
    private long expireTime;
    private int goodsState;
    private long goodsExpireTime;
    private int goodsGrade;
    private int goodsWorth;
    private int decomposed;
    private int fragmentsNum;
    /**
     * Boxed so it can be compared with compareTo; if left null it makes CompareGoodsState throw
     * NullPointerException.
     */
    private Integer comparatorid;// 排序使用
    private boolean isHeaderTitle;


    public Integer getComparatorid() {
        return comparatorid;
    }

    public int getDecomposed() {
        return decomposed;
    }

    public long getExpireTime() {
        return expireTime;
    }

    public int getFragmentsNum() {
        return fragmentsNum;
    }

    @Override
    public GoodsItemBean.GoodsBannerInfo getGiftBanner() {
        // Looked up on each call, so it reflects the current GoodsManager data; goods not found
        // gives a null banner.
        GoodsItemBean goodsInfo = getGoodsInfo();
        if (goodsInfo == null) {
            return null;
        }
        return goodsInfo.getGiftBannerInfo();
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

    @Override
    public String getGoodsIcon() {
        return goodsIoc;
    }

    @Override
    public int getGoodsId() {
        return goodsId;
    }

    @Override
    public GoodsItemBean getGoodsInfo() {
        // Lookup key is the pair of goodsType and goodsId, so both must be set for a match.
        return GoodsManager.getInstance().getGoods(goodsType, goodsId);
    }

    public String getGoodsIoc() {
        return goodsIoc;
    }

    @Override
    public String getGoodsName() {
        return goodsName;
    }

    public int getGoodsNum() {
        return goodsNum;
    }

    @Override
    public int getGoodsPrice() {
        // The panel price is the item's worth, so getGoodsPrice and getGoodsWorth return the same
        // number.
        return goodsWorth;
    }

    public String getGoodsSecondName() {
        return goodsSecondName;
    }

    public int getGoodsSecondNameState() {
        return goodsSecondNameState;
    }

    @Override
    public String getGoodsSecondTitle() {
        return goodsSecondName;
    }

    @Override
    public int getGoodsSendId() {
        // Send id is the goods id itself.
        return goodsId;
    }

    public int getGoodsState() {
        return goodsState;
    }

    public String getGoodsSvg() {
        return goodsSvg;
    }

    @Override
    public int getGoodsType() {
        return goodsType;
    }

    public int getGoodsWorth() {
        return goodsWorth;
    }

    public int getGraffitiUseNum() {
        return graffitiUseNum;
    }

    /**
     * Written only through the interface method setGraffitiUseNum and read back through
     * getGraffitiUseNum.
     */
    private int graffitiUseNum;

    @Override
    public String getLabelId() {
        GoodsItemBean goodsInfo = getGoodsInfo();
        if (goodsInfo == null) {
            return null;
        }
        return goodsInfo.getLabelId();
    }

    @Override
    public int getNobleUseLevelScore() {
        return 0;
    }

    /**
     * Set through setLuckType and reported as the special type.
     */
    private int luckType;

    @Override
    public int getSpecialType() {
        return luckType;
    }

    @Override
    public int getTabType() {
        // Fixed value, independent of any received data.
        return TAB_TYPE_PACKAGE;
    }

    public int getUserGoodsId() {
        return userGoodsId;
    }

    public boolean isHeaderTitle() {
        return isHeaderTitle;
    }

    @Override
    public boolean isShowEffectTag() {
        // Always false, unlike GiftInfo, which checks for grade 3; goodsGrade here is not
        // consulted.
        return false;
    }

    @Override
    public boolean isShowGoodsSecondTitle() {
        // Same rule as GiftInfo, but read from this item's own field instead of the looked-up
        // goods.
        return goodsSecondNameState == 1;
    }

    public void setComparatorid(Integer comparatorid) {
        this.comparatorid = comparatorid;
    }

    public void setDecomposed(int decomposed) {
        this.decomposed = decomposed;
    }

    public void setExpireTime(long expireTime) {
        this.expireTime = expireTime;
    }

    public void setFragmentsNum(int fragmentsNum) {
        this.fragmentsNum = fragmentsNum;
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

    public void setGoodsIoc(String goodsIoc) {
        this.goodsIoc = goodsIoc;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public void setGoodsNum(int goodsNum) {
        this.goodsNum = goodsNum;
    }

    public void setGoodsSecondName(String goodsSecondName) {
        this.goodsSecondName = goodsSecondName;
    }

    public void setGoodsSecondNameState(int goodsSecondNameState) {
        this.goodsSecondNameState = goodsSecondNameState;
    }

    public void setGoodsState(int goodsState) {
        this.goodsState = goodsState;
    }

    public void setGoodsSvg(String goodsSvg) {
        this.goodsSvg = goodsSvg;
    }

    public void setGoodsType(int goodsType) {
        this.goodsType = goodsType;
    }

    public void setGoodsWorth(int goodsWorth) {
        this.goodsWorth = goodsWorth;
    }

    @Override
    public void setGraffitiUseNum(int graffitiUseNum) {
        this.graffitiUseNum = graffitiUseNum;
    }

    public void setHeaderTitle(boolean headerTitle) {
        isHeaderTitle = headerTitle;
    }

    public void setLuckType(int luckType) {
        this.luckType = luckType;
    }

    public void setUserGoodsId(int userGoodsId) {
        this.userGoodsId = userGoodsId;
    }

    public static class CompareGoodsState implements Comparator<PackageInfoBean> {

        @Override
        public int compare(PackageInfoBean t1, PackageInfoBean t2) {
            // Ascending by comparatorid: ids 2 and 5 put 2 first. Every item needs a non-null
            // comparatorid, or compareTo throws NullPointerException.
            return t1.getComparatorid().compareTo(t2.getComparatorid());
        }

    }

}
