/*
 * Gift panel entry backed by a GoodsItemBean, with price, label, tab, send id and special type
 * stored on the entry itself. Most display getters read through goodsInfo and fall back to an
 * empty string, 0 or false when it is null. clone is a shallow field copy.
 */
package com.lorvovex.voicefun.gift.bean;

import com.lorvovex.voicefun.common.bean.GoodsItemBean;

import androidx.annotation.NonNull;

public class GiftInfo implements BaseGiftPanelBean, Cloneable {
    private GoodsItemBean goodsInfo;
    private String labelId;
    private int luckType;
    private int goodsPrice;
    private int tabType;

    private int goodsSendId;

    @NonNull
    @Override
    public Object clone() throws CloneNotSupportedException {
        // Object.clone copies fields, so the clone shares the same GoodsItemBean instance.
        return super.clone();
    }

    @Override
    public GoodsItemBean.GoodsBannerInfo getGiftBanner() {
        // Unlike the guarded getters, this one needs goodsInfo set and throws NullPointerException
        // otherwise.
        return goodsInfo.giftBannerInfo;
    }

    @Override
    public String getGoodsIcon() {
        return goodsInfo == null ? "" : goodsInfo.goodsIoc;
    }

    @Override
    public int getGoodsId() {
        return goodsInfo == null ? 0 : goodsInfo.goodsId;
    }

    @Override
    public GoodsItemBean getGoodsInfo() {
        return goodsInfo;
    }

    @Override
    public String getGoodsName() {
        return goodsInfo == null ? "" : goodsInfo.goodsName;
    }

    @Override
    public int getGoodsPrice() {
        // Price comes from the entry's own field, not from goodsInfo, so it can differ from the
        // goods data.
        return goodsPrice;
    }

    @Override
    public String getGoodsSecondTitle() {
        return goodsInfo == null ? "" : goodsInfo.goodsSecondName;
    }

    @Override
    public int getGoodsSendId() {
        return goodsSendId;
    }

    @Override
    public int getGoodsType() {
        return goodsInfo == null ? 0 : goodsInfo.goodsType;
    }

    @Override
    public String getLabelId() {
        return labelId;
    }

    @Override
    public int getNobleUseLevelScore() {
        // Like getGiftBanner, needs a non-null goodsInfo.
        return goodsInfo.getUseLevelScore(3);
    }

    @Override
    public int getSpecialType() {
        // Returns the value set through setLuckType.
        return luckType;
    }

    @Override
    public int getTabType() {
        return tabType;
    }

    @Override
    public void setGraffitiUseNum(int graffitiUseNum) {

    }

    @Override
    public boolean isShowEffectTag() {
        if (goodsInfo == null) {
            return false;
        }
        // True only when the goods grade is exactly 3.
        return goodsInfo.getGoodsGrade() == 3;
    }


    @Override
    public boolean isShowGoodsSecondTitle() {
        if (goodsInfo == null) {
            return false;
        }
        return goodsInfo.goodsSecondNameState == 1;
    }

    public void setGoodsInfo(GoodsItemBean goodsInfo) {
        this.goodsInfo = goodsInfo;
    }

    public void setGoodsPrice(int goodsPrice) {
        this.goodsPrice = goodsPrice;
    }

    public void setGoodsSendId(int goodsSendId) {
        this.goodsSendId = goodsSendId;
    }

    public void setLabelId(String labelId) {
        this.labelId = labelId;
    }

    public void setLuckType(int luckType) {
        this.luckType = luckType;
    }

    public void setTabType(int tabType) {
        this.tabType = tabType;
    }
}
