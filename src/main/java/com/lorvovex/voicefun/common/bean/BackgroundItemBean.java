/*
 * Holds three background lists that Gson fills from JSON keys "1", "2" and "3": splash, room and
 * user-detail backgrounds. greenDAO stores each list as a single string through BackListConverter.
 * Each BackgroundContentBean is one background entry, and isActive reports whether its resource is
 * a video file.
 */
package com.lorvovex.voicefun.common.bean;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.util2.GsonUtils;

import org.greenrobot.greendao.converter.PropertyConverter;

public class BackgroundItemBean {
    /**
     * Keys "1" to "3" map to splash, room and user-detail lists in that order.
     */
    @SerializedName("1")
    public List<BackgroundContentBean> splashBackList;
    @SerializedName("2")
    public List<BackgroundContentBean> roomBgList;
    @SerializedName("3")
    public List<BackgroundContentBean> userDetailBackList;


    public static class BackgroundContentBean {
        /**
         * True only for a non-empty backgroundSvga ending in ".mp4": "a.mp4" gives true, while
         * "a.svga", "" and null give false.
         */
        public boolean isActive() {
            return !TextUtils.isEmpty(backgroundSvga) && backgroundSvga.endsWith(".mp4");
        }

        public long createTime;
        public String backgroundIcon;
        public String id;
        public int sort;
        public int backgroundType;
        public String backgroundSvga;
        public int backgroundStatus;
        public String linkUrl;
    }

    /**
     * Uses the same "-:_" separator format as the other list converters. A null list stays null,
     * while an empty list becomes "" and reads back as an empty list.
     */
    public static class BackListConverter implements PropertyConverter<List<BackgroundContentBean>, String> {
        @Override
        public String convertToDatabaseValue(List<BackgroundContentBean> entityProperty) {
            if (entityProperty == null) {
                return null;
            }
            StringBuilder builder = new StringBuilder();
            for (BackgroundContentBean item : entityProperty) {
                // Every item is written as its JSON followed by "-:_", so the stored string always
                // ends with the separator unless the list is empty.
                builder.append(GsonUtils.toJson(item)).append("-:_");
            }
            return builder.toString();
        }

        @Override
        public List<BackgroundContentBean> convertToEntityProperty(String databaseValue) {
            if (databaseValue == null) {
                return null;
            }
            // split drops the trailing empty piece after the last separator, so "{a}-:_{b}-:_"
            // yields two pieces.
            List<String> pathList = Arrays.asList(databaseValue.split("-:_"));
            List<BackgroundContentBean> result = new ArrayList<>();
            // "" splits into one empty piece, and this guard stops that piece from being parsed as
            // an item.
            if (!databaseValue.isEmpty()) {
                for (String path : pathList) {
                    result.add(GsonUtils.fromJson(path, BackgroundContentBean.class));
                }
            }
            return result;
        }
    }

    public List<BackgroundContentBean> getRoomBgList() {
        return roomBgList;
    }

    public List<BackgroundContentBean> getSplashBackList() {
        return splashBackList;
    }

    public List<BackgroundContentBean> getUserDetailBackList() {
        return userDetailBackList;
    }

    public void setRoomBgList(List<BackgroundContentBean> roomBgList) {
        this.roomBgList = roomBgList;
    }

    public void setSplashBackList(List<BackgroundContentBean> splashBackList) {
        this.splashBackList = splashBackList;
    }

    public void setUserDetailBackList(List<BackgroundContentBean> userDetailBackList) {
        this.userDetailBackList = userDetailBackList;
    }

    /**
     * Stores the lists as given, in the same order as the JSON keys.
     */
    public BackgroundItemBean(List<BackgroundContentBean> splashBackList, List<BackgroundContentBean> roomBgList, List<BackgroundContentBean> userDetailBackList) {
        this.splashBackList = splashBackList;
        this.roomBgList = roomBgList;
        this.userDetailBackList = userDetailBackList;
    }

    public BackgroundItemBean() {
    }

}
