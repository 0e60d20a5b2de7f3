/*
 * Common view of an item shown in the gift panel, implemented by GiftInfo for gifts and
 * PackageInfoBean for owned package items, so the panel can read icon, name, price, ids, tab and
 * special type without knowing which one it holds.
 */
package com.lorvovex.voicefun.gift.bean;

import com.lorvovex.voicefun.common.bean.GoodsItemBean;

public interface BaseGiftPanelBean {
    int TAB_TYPE_PACKAGE = 10021;

    GoodsItemBean.GoodsBannerInfo getGiftBanner();

    String getGoodsIcon();

    int getGoodsId();

    String getGoodsName();

    int getGoodsPrice();

    String getGoodsSecondTitle();

    int getGoodsSendId();

    int getGoodsType();

    String getLabelId();

    int getNobleUseLevelScore();

    int getSpecialType();

    int getTabType();

    void setGraffitiUseNum(int graffitiUseNum);

    boolean isShowEffectTag();

    GoodsItemBean getGoodsInfo();

    boolean isShowGoodsSecondTitle();

    int SPECIAL_TYPE_ROLL_EGG = 1;
    int SPECIAL_TYPE_ROOM_LUCK = 2;
    int SPECIAL_TYPE_RED_PACKAGE = 3;
}
