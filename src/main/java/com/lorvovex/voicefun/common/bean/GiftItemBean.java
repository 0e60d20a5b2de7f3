/*
 * Models a gift category (type id, icon, sort number, show scene and name) that holds a list of
 * GiftItemData entries. The nested GiftItemDataConverter is a greenDAO PropertyConverter that
 * keeps that list in one string column. On write it appends each entry's Gson JSON followed by
 * "-:_". On read it splits on that separator and parses each piece, so list order is kept. A null
 * list and a null column map to each other, and an empty list is written as "" and read back as an
 * empty list.
 */
package com.lorvovex.voicefun.common.bean;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.util2.GsonUtils;

import org.greenrobot.greendao.converter.PropertyConverter;

public class GiftItemBean {

    public int goodsSendTypeId;
    public String goodsSendTypeIoc;
    public int sortNum;
    public String goodsSendShowScene;
    public String goodsSendTypeName;
    /**
     * May be null; the converter maps a null list to a null column and back.
     */
    public List<GiftItemData> goods;

    public GiftItemBean(int goodsSendTypeId, String goodsSendTypeIoc, int sortNum, String goodsSendShowScene, String goodsSendTypeName, List<GiftItemData> goods) {
        this.goodsSendTypeId = goodsSendTypeId;
        this.goodsSendTypeIoc = goodsSendTypeIoc;
        this.sortNum = sortNum;
        this.goodsSendShowScene = goodsSendShowScene;
        this.goodsSendTypeName = goodsSendTypeName;
        this.goods = goods;
    }

    public List<GiftItemData> getGoods() {
        return goods;
    }

    public String getGoodsSendShowScene() {
        return goodsSendShowScene;
    }

    public int getGoodsSendTypeId() {
        return goodsSendTypeId;
    }

    public String getGoodsSendTypeIoc() {
        return goodsSendTypeIoc;
    }

    public String getGoodsSendTypeName() {
        return goodsSendTypeName;
    }

    public int getSortNum() {
        return sortNum;
    }

    public void setGoods(List<GiftItemData> goods) {
        this.goods = goods;
    }

    public void setGoodsSendShowScene(String goodsSendShowScene) {
        this.goodsSendShowScene = goodsSendShowScene;
    }

    public void setGoodsSendTypeId(int goodsSendTypeId) {
        this.goodsSendTypeId = goodsSendTypeId;
    }

    public void setGoodsSendTypeIoc(String goodsSendTypeIoc) {
        this.goodsSendTypeIoc = goodsSendTypeIoc;
    }

    public void setGoodsSendTypeName(String goodsSendTypeName) {
        this.goodsSendTypeName = goodsSendTypeName;
    }

    public void setSortNum(int sortNum) {
        this.sortNum = sortNum;
    }

    public static class GiftItemData {
        public int goodsSendId;
        public int goodsId;
        public int goodsSendTypeId;
        public String labelId;
        public String goodsSendTypeName;
        public int consumeGoodsType;
        public int consumeGoodsNum;

        public int consumeGoodsId;
    }

    /**
     * Example: entries A and B are stored as A's JSON, then "-:_", then B's JSON, then "-:_".
     */
    public static class GiftItemDataConverter implements PropertyConverter<List<GiftItemData>, String> {
        @Override
        public List<GiftItemData> convertToEntityProperty(String databaseValue) {
            if (databaseValue == null) {
                return null;
            }
            if (databaseValue.isEmpty()) {
                return new ArrayList<>();
            }
            // String.split drops trailing empty strings, so the final "-:_" does not add an empty
            // element. An empty column is returned as an empty list before splitting.
            List<String> msgInfoList = Arrays.asList(databaseValue.split("-:_"));
            List<GiftItemData> datas = new ArrayList<>();
            if (msgInfoList.size() > 0)
                for (String s : msgInfoList) {
                    // Each piece is parsed on its own, so a serialized entry must not contain
                    // "-:_". labelId and goodsSendTypeName are free strings, and that separator
                    // inside either would split the entry across two pieces.
                    datas.add(GsonUtils.fromJson(s, GiftItemData.class));
                }
            return datas;
        }

        @Override
        public String convertToDatabaseValue(List<GiftItemData> entityProperty) {
            if (entityProperty == null) {
                return null;
            }
            StringBuilder sb = new StringBuilder();
            for (GiftItemData data : entityProperty) {
                sb.append(GsonUtils.toJson(data));
                sb.append("-:_");
            }
            return sb.toString();
        }
    }

    /**
     * Leaves all fields at their defaults: 0 for the ints, null for the strings and the goods
     * list.
     */
    public GiftItemBean() {

    }
}
