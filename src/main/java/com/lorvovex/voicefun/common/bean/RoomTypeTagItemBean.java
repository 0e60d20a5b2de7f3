/*
 * Holds one room type (a numeric type, a name, an index and a list of tag entries). It also acts
 * as the greenDAO converter for that tag list, storing the list as a single JSON array through
 * GsonUtils. Two instances are equal when their roomType matches, whatever their other fields
 * hold. TagInfoBeansBean carries each tag's color, index, name and id, and getTagColor reduces the
 * color to a single value.
 */
package com.lorvovex.voicefun.common.bean;

import android.text.TextUtils;

import androidx.annotation.Nullable;

import java.util.List;

import app.util2.GsonUtils;

import org.greenrobot.greendao.converter.PropertyConverter;

public class RoomTypeTagItemBean implements PropertyConverter<List<RoomTypeTagItemBean.TagInfoBeansBean>, String> {

    private int roomType;
    private String name;
    private int index;
    private List<TagInfoBeansBean> tagInfoBeans;

    public RoomTypeTagItemBean(int roomType, String name, int index,
                               List<TagInfoBeansBean> tagInfoBeans) {
        this.roomType = roomType;
        this.name = name;
        this.index = index;
        this.tagInfoBeans = tagInfoBeans;
    }

    public RoomTypeTagItemBean() {
    }

    @Override
    public boolean equals(@Nullable Object obj) {
        // Only roomType decides equality. List.contains or indexOf therefore treat two items with
        // the same type as one, even when their names or tags differ.
        return obj instanceof RoomTypeTagItemBean && this.getRoomType() == ((RoomTypeTagItemBean) obj).getRoomType();
    }

    public int getIndex() {
        return this.index;
    }

    public String getName() {
        return this.name;
    }

    public int getRoomType() {
        return this.roomType;
    }

    public List<TagInfoBeansBean> getTagInfoBeans() {
        return this.tagInfoBeans;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setRoomType(int roomType) {
        this.roomType = roomType;
    }

    public void setTagInfoBeans(List<TagInfoBeansBean> tagInfoBeans) {
        this.tagInfoBeans = tagInfoBeans;
    }

    @Override
    public String convertToDatabaseValue(List<TagInfoBeansBean> entityProperty) {
        // The whole list becomes one JSON array string, unlike the "-:_"-joined format the level
        // and personal-label converters use.
        return GsonUtils.toJson(entityProperty);
    }

    @Override
    public List<TagInfoBeansBean> convertToEntityProperty(String databaseValue) {
        // Parses the JSON array text back into tag entries with GsonUtils.
        return GsonUtils.fromJsonList(databaseValue, TagInfoBeansBean.class);
    }

    public static class TagInfoBeansBean {

        private String color;
        private int index;
        private String name;
        private String roomTagId;

        public String getColor() {
            return color;
        }

        public int getIndex() {
            return index;
        }

        public String getName() {
            return name;
        }

        public String getRoomTagId() {
            return roomTagId;
        }

        // 如果color含多个以逗号分隔的颜色，取第一个
        public String getTagColor() {
            if (!TextUtils.isEmpty(color)) {
                if (color.contains(",")) {
                    String[] strings = color.split(",");
                    // Split drops trailing empty pieces. "," alone therefore gives a zero-length
                    // array and falls through to the empty-string return, while ",red" returns ""
                    // as its first piece and "red,blue" returns "red".
                    if (strings.length > 0) {
                        return strings[0];
                    }
                } else {
                    return color;
                }
            }
            // A null or empty color gives "", never null, and so does a color made only of commas.
            return "";
        }

        public void setColor(String color) {
            this.color = color;
        }

        public void setIndex(int index) {
            this.index = index;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setRoomTagId(String roomTagId) {
            this.roomTagId = roomTagId;
        }
    }
}
