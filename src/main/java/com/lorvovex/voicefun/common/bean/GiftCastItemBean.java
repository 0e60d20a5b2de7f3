/*
 * Holds two gift-cast lists that Gson fills from JSON keys "1" (shop) and "2" (package). greenDAO
 * stores each list as a single string through GiftCastItemDataConverter. GiftCastItemData keeps
 * its fields private, so Gson fills them by reflection and callers use the getters and setters.
 */
package com.lorvovex.voicefun.common.bean;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.util2.GsonUtils;

import org.greenrobot.greendao.converter.PropertyConverter;

public class GiftCastItemBean {

    @SerializedName("1")
    public List<GiftCastItemData> shopGiftCastList;

    @SerializedName("2")
    public List<GiftCastItemData> packageGiftCastList;

    public List<GiftCastItemData> getShopGiftCastList() {
        return shopGiftCastList;
    }

    public List<GiftCastItemData> getPackageGiftCastList() {
        return packageGiftCastList;
    }

    public void setPackageGiftCastList(List<GiftCastItemData> packageGiftCastList) {
        this.packageGiftCastList = packageGiftCastList;
    }

    public void setShopGiftCastList(List<GiftCastItemData> shopGiftCastList) {
        this.shopGiftCastList = shopGiftCastList;
    }

    public static class GiftCastItemData {

        private int goodsType;

        private int goodsId;

        private int sendId;

        private int sendNum;

        private int goodsSendId;

        public int getGoodsId() {
            return goodsId;
        }

        public int getGoodsSendId() {
            return goodsSendId;
        }

        public int getGoodsType() {
            return goodsType;
        }

        public int getSendId() {
            return sendId;
        }

        public int getSendNum() {
            return sendNum;
        }

        public void setGoodsId(int goodsId) {
            this.goodsId = goodsId;
        }

        public void setGoodsSendId(int goodsSendId) {
            this.goodsSendId = goodsSendId;
        }

        public void setGoodsType(int goodsType) {
            this.goodsType = goodsType;
        }

        public void setSendId(int sendId) {
            this.sendId = sendId;
        }

        public void setSendNum(int sendNum) {
            this.sendNum = sendNum;
        }


    }


    /**
     * Each item is JSON followed by the "-:_" separator. On reading, null stays null and "" comes
     * back as an empty list.
     */
    public static class GiftCastItemDataConverter implements PropertyConverter<List<GiftCastItemData>, String> {
        @Override
        public String convertToDatabaseValue(List<GiftCastItemData> entityProperty) {
            if (entityProperty == null) {
                return null;
            }
            StringBuilder builder = new StringBuilder();
            for (GiftCastItemData item : entityProperty) {
                // Each entry is written as its JSON followed by "-:_", so an empty list is stored
                // as "".
                builder.append(GsonUtils.toJson(item)).append("-:_");
            }
            return builder.toString();
        }

        @Override
        public List<GiftCastItemData> convertToEntityProperty(String databaseValue) {
            if (databaseValue == null) {
                return null;
            }
            List<String> pathList = Arrays.asList(databaseValue.split("-:_"));
            List<GiftCastItemData> result = new ArrayList<>();
            // A value made only of separators, such as "-:_", splits into no pieces and reads back
            // as an empty list.
            if (pathList.size() > 0) {
                for (String path : pathList) {
                    // Skips empty pieces, such as the leading one in "-:_{a}" or the single piece
                    // that "" splits into.
                    if (!path.isEmpty()) {
                        result.add(GsonUtils.fromJson(path, GiftCastItemData.class));
                    }
                }
            }
            return result;
        }
    }

    /**
     * Keeps both given lists as they are, in the same order as the JSON keys.
     */
    public GiftCastItemBean(List<GiftCastItemData> shopGiftCastList, List<GiftCastItemData> packageGiftCastList) {
        this.shopGiftCastList = shopGiftCastList;
        this.packageGiftCastList = packageGiftCastList;
    }

    public GiftCastItemBean() {
    }


}
