/*
 * Describes one goods item for Gson and greenDAO: flat id, name, resource, state and display
 * fields, plus a list of ConsumeLevelBean scores and one GoodsBannerInfo. getUseLevelScore looks
 * up a score in that list by level type. Two nested PropertyConverter classes keep the nested
 * parts in string columns. GoodsBannerBeanConverter stores the banner as one JSON string, and
 * ConsumeLevelBeanConverter writes each level's JSON followed by "-:_" and splits on that
 * separator when reading. Both map a null property to a null column and back.
 */
package com.lorvovex.voicefun.common.bean;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.util2.GsonUtils;

import org.greenrobot.greendao.converter.PropertyConverter;

/**
 * 物品信息
 */
public class GoodsItemBean {
    public int goodsId;//"礼物id",
    public String goodsIoc;//"礼物图标",
    public String goodsResource;//"礼物资源地址静态图",
    public String goodsResourceAnimation;//"礼物资源地址动态图"
    public String goodsName;//"礼物名称",
    public long createTime;//"创建时间",
    public int goodsState;//"当前可用状态",
    public int goodsType;//"礼物类型",
    public int goodsGrade;//"礼物等级",
    public int goodsWorth;//"礼物价值",
    public int goodsAddType;//"获到途径"
    public int goodsDelivery;//"货物配送状态",
    public int goodsNoticeType;//可发送礼物信息
    public int goodsCurrentType;//"使用后效果",
    public String goodsDesc;//"礼物描述",
    public String goodsSecondName;//礼物二级分类名称
    public int goodsSecondNameState;//礼物二级分类是否展示
    public int goodsShowSort;//礼物排序
    public int goodsShowType;//"样式",
    public int handPaintedStatus; // 是否支持手绘
    public String labelId;
    /**
     * May be null or hold null entries; getUseLevelScore skips both.
     */
    public List<ConsumeLevelBean> goodsConsumeLevelInfoBeanList;
    /**
     * Stored as a single JSON column through GoodsBannerBeanConverter.
     */
    public GoodsBannerInfo giftBannerInfo;

    public long getCreateTime() {
        return createTime;
    }

    public GoodsBannerInfo getGiftBannerInfo() {
        return giftBannerInfo;
    }

    public int getGoodsAddType() {
        return goodsAddType;
    }

    public List<ConsumeLevelBean> getGoodsConsumeLevelInfoBeanList() {
        return goodsConsumeLevelInfoBeanList;
    }

    public int getGoodsCurrentType() {
        return goodsCurrentType;
    }

    public int getGoodsDelivery() {
        return goodsDelivery;
    }

    public String getGoodsDesc() {
        return goodsDesc;
    }

    public int getGoodsGrade() {
        return goodsGrade;
    }

    public int getGoodsId() {
        return goodsId;
    }

    public String getGoodsIoc() {
        return goodsIoc;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public int getGoodsNoticeType() {
        return goodsNoticeType;
    }

    public String getGoodsResource() {
        return goodsResource;
    }

    public String getGoodsResourceAnimation() {
        return goodsResourceAnimation;
    }

    public String getGoodsSecondName() {
        return goodsSecondName;
    }

    public int getGoodsSecondNameState() {
        return goodsSecondNameState;
    }

    public int getGoodsShowSort() {
        return goodsShowSort;
    }

    public int getGoodsShowType() {
        return goodsShowType;
    }

    public int getGoodsState() {
        return goodsState;
    }

    public int getGoodsType() {
        return goodsType;
    }

    public int getGoodsWorth() {
        return goodsWorth;
    }

    public int getHandPaintedStatus() {
        return handPaintedStatus;
    }

    public String getLabelId() {
        return labelId;
    }

    /**
     * Returns the levelScore of the first non-null entry whose levelType equals the argument. It
     * returns 0 when the list is null or empty, or when no entry matches. Example: with entries
     * {levelType 1, levelScore 50} and {levelType 2, levelScore 80}, levelType 2 gives 80 and
     * levelType 3 gives 0.
     */
    public int getUseLevelScore(int levelType) {
        int levelScore = 0;
        if (goodsConsumeLevelInfoBeanList != null && goodsConsumeLevelInfoBeanList.size() != 0) {
            for (ConsumeLevelBean consumeLevelBean : goodsConsumeLevelInfoBeanList) {
                if (consumeLevelBean == null) {
                    continue;
                }
                // The scan runs in list order and stops at the first match, so when two entries
                // share a levelType, position decides which score is returned.
                if (consumeLevelBean.levelType == levelType) {
                    levelScore = consumeLevelBean.levelScore;
                    break;
                }
            }
        }
        return levelScore;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public void setGiftBannerInfo(GoodsBannerInfo giftBannerInfo) {
        this.giftBannerInfo = giftBannerInfo;
    }

    public void setGoodsAddType(int goodsAddType) {
        this.goodsAddType = goodsAddType;
    }

    public void setGoodsConsumeLevelInfoBeanList(List<ConsumeLevelBean> goodsConsumeLevelInfoBeanList) {
        this.goodsConsumeLevelInfoBeanList = goodsConsumeLevelInfoBeanList;
    }

    public void setGoodsCurrentType(int goodsCurrentType) {
        this.goodsCurrentType = goodsCurrentType;
    }

    public void setGoodsDelivery(int goodsDelivery) {
        this.goodsDelivery = goodsDelivery;
    }

    public void setGoodsDesc(String goodsDesc) {
        this.goodsDesc = goodsDesc;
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

    public void setGoodsNoticeType(int goodsNoticeType) {
        this.goodsNoticeType = goodsNoticeType;
    }

    public void setGoodsResource(String goodsResource) {
        this.goodsResource = goodsResource;
    }

    public void setGoodsResourceAnimation(String goodsResourceAnimation) {
        this.goodsResourceAnimation = goodsResourceAnimation;
    }

    public void setGoodsSecondName(String goodsSecondName) {
        this.goodsSecondName = goodsSecondName;
    }

    public void setGoodsSecondNameState(int goodsSecondNameState) {
        this.goodsSecondNameState = goodsSecondNameState;
    }

    public void setGoodsShowSort(int goodsShowSort) {
        this.goodsShowSort = goodsShowSort;
    }

    public void setGoodsShowType(int goodsShowType) {
        this.goodsShowType = goodsShowType;
    }

    public void setGoodsState(int goodsState) {
        this.goodsState = goodsState;
    }

    public void setGoodsType(int goodsType) {
        this.goodsType = goodsType;
    }

    public void setGoodsWorth(int goodsWorth) {
        this.goodsWorth = goodsWorth;
    }

    public void setHandPaintedStatus(int handPaintedStatus) {
        this.handPaintedStatus = handPaintedStatus;
    }

    public void setLabelId(String labelId) {
        this.labelId = labelId;
    }

    /**
     * Sets every field from its argument; the level list and the banner are kept by reference, not
     * copied.
     */
    public GoodsItemBean(int goodsId,
                         String goodsIoc,
                         String goodsResource,
                         String goodsResourceAnimation,
                         String goodsName,
                         long createTime,
                         int goodsState,
                         int goodsType,
                         int goodsGrade,
                         int goodsWorth,
                         int goodsAddType,
                         int goodsDelivery,
                         int goodsNoticeType,
                         int goodsCurrentType,
                         String goodsDesc,
                         String goodsSecondName,
                         int goodsSecondNameState,
                         int goodsShowSort,
                         int goodsShowType,
                         int handPaintedStatus,
                         String labelId,
                         List<ConsumeLevelBean> goodsConsumeLevelInfoBeanList,
                         GoodsBannerInfo giftBannerInfo) {
        this.goodsId = goodsId;
        this.goodsIoc = goodsIoc;
        this.goodsResource = goodsResource;
        this.goodsResourceAnimation = goodsResourceAnimation;
        this.goodsName = goodsName;
        this.createTime = createTime;
        this.goodsState = goodsState;
        this.goodsType = goodsType;
        this.goodsGrade = goodsGrade;
        this.goodsWorth = goodsWorth;
        this.goodsAddType = goodsAddType;
        this.goodsDelivery = goodsDelivery;
        this.goodsNoticeType = goodsNoticeType;
        this.goodsCurrentType = goodsCurrentType;
        this.goodsDesc = goodsDesc;
        this.goodsSecondName = goodsSecondName;
        this.goodsSecondNameState = goodsSecondNameState;
        this.goodsShowSort = goodsShowSort;
        this.goodsShowType = goodsShowType;
        this.handPaintedStatus = handPaintedStatus;
        this.labelId = labelId;
        this.goodsConsumeLevelInfoBeanList = goodsConsumeLevelInfoBeanList;
        this.giftBannerInfo = giftBannerInfo;
    }

    /**
     * Leaves every field at its default: 0 for numbers, and null for strings, the level list and
     * the banner.
     */
    public GoodsItemBean() {

    }

    /**
     * Converts the banner to and from one JSON string with no separator; null stays null in both
     * directions.
     */
    public static class GoodsBannerBeanConverter implements PropertyConverter<GoodsBannerInfo, String> {

        public GoodsBannerBeanConverter() {

        }

        @Override
        public GoodsBannerInfo convertToEntityProperty(String databaseValue) {
            if (databaseValue == null) {
                return null;
            }
            // Only null is checked here, so an empty column string is passed to GsonUtils.fromJson
            // as it is.
            return GsonUtils.fromJson(databaseValue, GoodsBannerInfo.class);
        }

        @Override
        public String convertToDatabaseValue(GoodsBannerInfo entityProperty) {
            if (entityProperty == null) {
                return null;
            }
            return GsonUtils.toJson(entityProperty);
        }
    }

    /**
     * Example: two levels are stored as the first level's JSON, "-:_", the second level's JSON,
     * "-:_", and reading splits that back into two beans in the same order.
     */
    public static class ConsumeLevelBeanConverter implements PropertyConverter<List<ConsumeLevelBean>, String> {

        public ConsumeLevelBeanConverter() {

        }

        @Override
        public List<ConsumeLevelBean> convertToEntityProperty(String databaseValue) {
            // A null column reads as a null list, matching the null written for a null list.
            if (databaseValue == null) {
                return null;
            }
            // An empty stored string still yields one element, "", which is skipped below.
            List<String> msgInfoList = Arrays.asList(databaseValue.split("-:_"));
            List<ConsumeLevelBean> datas = new ArrayList<>();
            if (msgInfoList.size() > 0)
                for (String s : msgInfoList) {
                    if (s.isEmpty())
                        continue;
                    // Each piece is parsed on its own, so the separator must not occur inside a
                    // serialized ConsumeLevelBean; with only two int fields, its JSON cannot
                    // contain it.
                    datas.add(GsonUtils.fromJson(s, ConsumeLevelBean.class));
                }
            return datas;
        }

        @Override
        public String convertToDatabaseValue(List<ConsumeLevelBean> entityProperty) {
            // A null list gives a null column, while an empty list gives "". The two stay distinct
            // when read back: null and an empty list.
            if (entityProperty == null) {
                return null;
            }
            StringBuilder sb = new StringBuilder();
            // Entries are written in list order, each followed by the separator, so the output for
            // a non-empty list always ends with "-:_".
            for (ConsumeLevelBean msgInfo : entityProperty) {
                sb.append(GsonUtils.toJson(msgInfo));
                sb.append("-:_");
            }
            return sb.toString();
        }
    }

    /**
     * 物品消耗等级
     */
    public static class ConsumeLevelBean {
        /**
         * Matched against the argument of getUseLevelScore.
         */
        public int levelType;       //等级类型
        /**
         * The value getUseLevelScore returns for a matching levelType.
         */
        public int levelScore;      //等级积分
    }

    /**
     * 礼物流动、公告
     */
    public static class GoodsBannerInfo {
        public int goodsSendId;     //发送的礼物id
        public String explainContent;   //礼物名称、描述
        public String explainLink;   //描述链接
        public String namingContent;   //冠名内容
        public String bannerContent;   //礼物流动内容
        public int bannerStatus;     //礼物流动状态
        public int namingStatus;     //冠名状态
        public int explainStatus;     //赠送描述状态
        public String bannerBackgroundIcon;   //礼物流动背景图标
        public String bannerContextColor;   //礼物流动内容颜色
        public String namingContextColor;   //冠名内容颜色
        public String explainContextColor;   //描述内容颜色
    }
}
