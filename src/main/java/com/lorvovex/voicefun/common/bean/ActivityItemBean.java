/*
 * Holds activity entry lists grouped by where they appear. Gson fills them from JSON keys "1" to
 * "4" and "6", and greenDAO stores each list as a string through ActivityItemConverter.
 * queryIntKey turns a numeric type into a string key, and query turns that key back into the
 * matching list. For example, type 2 gives "roomHomeEnter", which returns roomHomeEnter. An
 * unknown type or key gives null at either step.
 */
package com.lorvovex.voicefun.common.bean;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.util2.GsonUtils;

import org.greenrobot.greendao.converter.PropertyConverter;

public class ActivityItemBean {

    /**
     * Only keys "1" to "4" and "6" have fields, so Gson ignores a list under any other key.
     */
    @SerializedName("1")
    public List<ActivityEnterItem> homeEnter;

    @SerializedName("2")
    public List<ActivityEnterItem> roomHomeEnter;

    @SerializedName("3")
    public List<ActivityEnterItem> roomFuncMenuEnter;

    @SerializedName("4")
    public List<ActivityEnterItem> roomRoomBlessingBag;

    @SerializedName("6")
    public List<ActivityEnterItem> roomRoomWonderfulActivities;

    // 热门活动
    public static String KEY_HOMEENTER = "homeEnter";

    // 房间入口 直播间首页的活动弹窗
    public static String KEY_ROOMHOMEENTER = "roomHomeEnter";

    // 功能菜单 功能入口
    public static String KEY_ROOMFUNCMENUENTER = "roomFuncMenuEnter";

    // 房间 红包，免费的权限
    public static String KEY_ROOMROOMBLESSINGBAG = "roomRoomBlessingBag";
    // 房间 精彩活动
    public static String KEY_ROOMROOMWONDERFULACTIVITIES = "roomRoomWonderfulActivities";

    /**
     * Stores a list as the JSON of each item, with "-:_" after every item; a null list stays null
     * in both directions.
     */
    public static class ActivityItemConverter implements PropertyConverter<List<ActivityEnterItem>, String> {
        @Override
        public String convertToDatabaseValue(List<ActivityEnterItem> entityProperty) {
            if (entityProperty == null) {
                return null;
            }
            StringBuilder builder = new StringBuilder();
            for (ActivityEnterItem item : entityProperty) {
                // Two items give "{...}-:_{...}-:_", and an empty list gives "". Reading back
                // depends on no item's JSON containing "-:_".
                builder.append(GsonUtils.toJson(item)).append("-:_");
            }
            return builder.toString();
        }

        @Override
        public List<ActivityEnterItem> convertToEntityProperty(String databaseValue) {
            if (databaseValue == null) {
                return null;
            }
            // split drops the trailing empty piece, but an empty string still yields one ""
            // element, so an empty value is skipped and reads back as an empty list.
            List<String> pathList = Arrays.asList(databaseValue.split("-:_"));
            List<ActivityEnterItem> result = new ArrayList<>();
            if (!databaseValue.isEmpty()) {
                for (String path : pathList) {
                    // Each remaining piece is parsed on its own; the trailing empty piece was
                    // already dropped by split.
                    result.add(GsonUtils.fromJson(path, ActivityEnterItem.class));
                }
            }
            return result;
        }
    }

    /**
     * Covers the same five types as the JSON keys; 5, 0 and any other number return null.
     */
    public static String queryIntKey(int type) {

        switch (type) {
            case 1:
                return KEY_HOMEENTER;
            case 2:
                return KEY_ROOMHOMEENTER;
            case 3:
                return KEY_ROOMFUNCMENUENTER;
            case 4:
                return KEY_ROOMROOMBLESSINGBAG;
            case 6:
                return KEY_ROOMROOMWONDERFULACTIVITIES;
            default:
                return null;
        }
    }

    public List<ActivityEnterItem> getHomeEnter() {
        return homeEnter;
    }

    public List<ActivityEnterItem> getRoomFuncMenuEnter() {
        return roomFuncMenuEnter;
    }

    public List<ActivityEnterItem> getRoomHomeEnter() {
        return roomHomeEnter;
    }

    public List<ActivityEnterItem> getRoomRoomBlessingBag() {
        return roomRoomBlessingBag;
    }

    public List<ActivityEnterItem> getRoomRoomWonderfulActivities() {
        return roomRoomWonderfulActivities;
    }

    /**
     * Compares the key with each constant in turn; a null or unknown key matches none and returns
     * null.
     */
    public List<ActivityEnterItem> query(String key) {
        if (KEY_HOMEENTER.equals(key)){
            return homeEnter;
        }
        if (KEY_ROOMFUNCMENUENTER.equals(key)){
            return roomFuncMenuEnter;
        }
        if (KEY_ROOMHOMEENTER.equals(key)){
            return roomHomeEnter;
        }
        if (KEY_ROOMROOMBLESSINGBAG.equals(key)){
            return roomRoomBlessingBag;
        }
        if (KEY_ROOMROOMWONDERFULACTIVITIES.equals(key)){
            return roomRoomWonderfulActivities;
        }
        return null;
    }

    public void setHomeEnter(List<ActivityEnterItem> homeEnter) {
        this.homeEnter = homeEnter;
    }

    public void setRoomFuncMenuEnter(List<ActivityEnterItem> roomFuncMenuEnter) {
        this.roomFuncMenuEnter = roomFuncMenuEnter;
    }

    public void setRoomHomeEnter(List<ActivityEnterItem> roomHomeEnter) {
        this.roomHomeEnter = roomHomeEnter;
    }

    public void setRoomRoomBlessingBag(List<ActivityEnterItem> roomRoomBlessingBag) {
        this.roomRoomBlessingBag = roomRoomBlessingBag;
    }

    public void setRoomRoomWonderfulActivities(List<ActivityEnterItem> roomRoomWonderfulActivities) {
        this.roomRoomWonderfulActivities = roomRoomWonderfulActivities;
    }

    /**
     * Stores the five lists exactly as given, in the same order as their JSON keys.
     */
    public ActivityItemBean(List<ActivityEnterItem> homeEnter, List<ActivityEnterItem> roomHomeEnter, List<ActivityEnterItem> roomFuncMenuEnter, List<ActivityEnterItem> roomRoomBlessingBag, List<ActivityEnterItem> roomRoomWonderfulActivities) {
        this.homeEnter = homeEnter;
        this.roomHomeEnter = roomHomeEnter;
        this.roomFuncMenuEnter = roomFuncMenuEnter;
        this.roomRoomBlessingBag = roomRoomBlessingBag;
        this.roomRoomWonderfulActivities = roomRoomWonderfulActivities;
    }

    public ActivityItemBean() {
    }

    /**
     * A single entry; the converter keeps it as one JSON object between separators.
     */
    public static class ActivityEnterItem {
        public byte showType;
        public long showTime;
        public long hiddenTime;
        public String pic;
        public String url;
        public String icon;
        public String name;
        public String taskId;

    }
}
