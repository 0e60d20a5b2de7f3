/*
 * Holds a gift wall split into three lists of GiftWallItemData, filled from the JSON keys "0", "1"
 * and "2". Each entry pairs a goods id with its full GoodsItemBean plus status and order ints. The
 * nested GiftWallListConverter lets greenDAO keep one such list in a single string column. On
 * write, each entry becomes Gson JSON followed by "-:_". On read, the string is split on that
 * separator and each non-empty piece is parsed back, so order is kept and a null list stays null.
 */
package com.lorvovex.voicefun.common.bean;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.util2.GsonUtils;

import org.greenrobot.greendao.converter.PropertyConverter;

/**
 * 礼物墙item响应参数
 */
public class GiftWallItemBean {
    /**
     * Gson fills the three lists from the keys "0", "1" and "2"; a key absent from the JSON leaves
     * its list null.
     */
    @SerializedName(value = "0")
    public List<GiftWallItemData> baseGiftList;
    @SerializedName(value = "1")
    public List<GiftWallItemData> notifyGiftList;
    @SerializedName(value = "2")
    public List<GiftWallItemData> highGiftList;

    public static class GiftWallItemData {
        public int goodsId;
        /**
         * The whole GoodsItemBean is nested inside each entry's JSON, so the converter stores it
         * again within the wall column.
         */
        public GoodsItemBean goodsData;
        public int customizableStatus;
        public int needActiveStatus;
        public int showStatus;
        public int order;
    }

    public static class GiftWallListConverter implements PropertyConverter<List<GiftWallItemData>, String> {

        @Override
        public List<GiftWallItemData> convertToEntityProperty(String databaseValue) {
            if (databaseValue == null) {
                return null;
            }
            // Trailing empty pieces are dropped by split, but an empty stored string still gives a
            // single "" element, which is skipped below.
            List<String> msgInfoList = Arrays.asList(databaseValue.split("-:_"));
            List<GiftWallItemData> datas = new ArrayList<>();
            if (msgInfoList.size() > 0)
                for (String s : msgInfoList) {
                    if (s.isEmpty())
                        continue;
                    datas.add(GsonUtils.fromJson(s, GiftWallItemData.class));
                }
            return datas;
        }

        @Override
        public String convertToDatabaseValue(List<GiftWallItemData> entityProperty) {
            if (entityProperty == null) {
                return null;
            }
            StringBuilder sb = new StringBuilder();
            // Example: two entries give the first entry's JSON, "-:_", the second entry's JSON,
            // "-:_". An empty list gives "", which reads back as an empty list because empty
            // pieces are skipped on read.
            for (GiftWallItemData data : entityProperty) {
                sb.append(GsonUtils.toJson(data));
                sb.append("-:_");
            }
            return sb.toString();
        }
    }

    public List<GiftWallItemData> getBaseGiftList() {
        return baseGiftList;
    }

    public List<GiftWallItemData> getHighGiftList() {
        return highGiftList;
    }

    public List<GiftWallItemData> getNotifyGiftList() {
        return notifyGiftList;
    }

    public void setBaseGiftList(List<GiftWallItemData> baseGiftList) {
        this.baseGiftList = baseGiftList;
    }

    public void setHighGiftList(List<GiftWallItemData> highGiftList) {
        this.highGiftList = highGiftList;
    }

    public void setNotifyGiftList(List<GiftWallItemData> notifyGiftList) {
        this.notifyGiftList = notifyGiftList;
    }

    public GiftWallItemBean(List<GiftWallItemData> baseGiftList, List<GiftWallItemData> notifyGiftList, List<GiftWallItemData> highGiftList) {
        this.baseGiftList = baseGiftList;
        this.notifyGiftList = notifyGiftList;
        this.highGiftList = highGiftList;
    }

    public GiftWallItemBean() {

    }
}
