/*
 * Builds a display item for a user's gift wall from a GiftWallItemData and its nested
 * GoodsItemBean, and reports item and data type codes through the UserDetailItem interface.
 * getInfo fills only the goods description and ordering fields. The counts, first and max sender
 * data, lock level and biography list keep their defaults until set elsewhere. CompareBySort
 * orders items by goodsShowSort.
 */
package com.lorvovex.voicefun.userCenter.bean;

import com.lorvovex.voicefun.common.bean.GiftBiographyItem;
import com.lorvovex.voicefun.common.bean.GiftWallItemBean;
import com.lorvovex.voicefun.common.bean.GoodsItemBean;
import com.lorvovex.voicefun.login.bean.UserInfo;

import java.util.Comparator;
import java.util.List;

public class GiftWallInfo implements UserDetailItem {
    public int goodsId;
    public int goodsType;
    public String goodsPic;
    public int goodsPrice;

    public String goodsName;
    public String goodsDesc;
    public int goodsNoticeType;
    public int goodsShowSort;
    public int needActiveStatus;
    public int customizableStatus;

    public long createTime;
    public int getNum;

    public byte maxSendState;
    // 单次赠送最大数展示
    public byte maxSendShowType;
    public int maxSendNum;
    public UserInfo maxSendUserInfo;


    // 成就屏蔽展示
    public byte firstSendShowType;
    // 第一次收到礼物
    public byte firstSendState;
    public UserInfo firstSendUser;

    // 礼物标记类型
    public int goodsCurrentType;
    // 握着礼物等级
    public int goodsLockLevel;
    public List<GiftBiographyItem> biographyList;

    // 礼物等级普通
    public static final int GOOD_LEVEL_DEFAULT  = 0;
    // 大礼物
    public static final int GOOD_LEVEL_NOTIFY = 1;
    // 超级大礼物
    public static final int GOOD_LEVEL_HIGH_NOTIFY = 2;

    @Override
    public Short getItemType() {
        // Maps goodsNoticeType to an item type code: 1 gives 1005, 2 gives 1004, and 0 or any
        // other value gives 1006.
        switch (goodsNoticeType){
            case GOOD_LEVEL_NOTIFY:
                return (short) 1005;
            case GOOD_LEVEL_HIGH_NOTIFY:
                return (short) 1004;
            default:
                return (short) 1006;
        }
    }

    @Override
    public Short getDataType() {
        // Every GiftWallInfo reports the same data type code, 2, whatever its fields hold.
        return (short) 2;
    }

    public static GiftWallInfo getInfo(GiftWallItemBean.GiftWallItemData giftInfo) {
        GiftWallInfo data = new GiftWallInfo();
        data.goodsId = giftInfo.goodsId;
        // giftInfo and its goodsData must be non-null, because the following lines dereference
        // both without a check.
        GoodsItemBean goodsData = giftInfo.goodsData;
        data.goodsType = goodsData.goodsType;
        // Names differ between source and target: goodsIoc becomes goodsPic, goodsWorth becomes
        // goodsPrice, and giftInfo.order becomes goodsShowSort.
        data.goodsPic = goodsData.goodsIoc;
        data.goodsPrice = goodsData.goodsWorth;
        data.goodsName = goodsData.goodsName;
        data.goodsDesc = goodsData.goodsDesc;
        data.goodsNoticeType = goodsData.goodsNoticeType;
        data.goodsShowSort = giftInfo.order;
        data.goodsCurrentType = goodsData.goodsCurrentType;
        data.needActiveStatus = giftInfo.needActiveStatus;
        data.customizableStatus = giftInfo.customizableStatus;
        return data;
    }

    public static class CompareBySort implements Comparator<GiftWallInfo> {

        @Override
        public int compare(GiftWallInfo o1, GiftWallInfo o2) {
            // The arguments are swapped, so the order is descending: goodsShowSort values 1, 3, 2
            // sort to 3, 2, 1. Integer.compare avoids the overflow that subtracting two ints could
            // cause.
            return Integer.compare(o2.goodsShowSort, o1.goodsShowSort);
        }
    }
}
