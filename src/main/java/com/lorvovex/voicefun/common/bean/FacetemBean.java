/*
 * Describes one face group: its name, icon and description, plus a list of FaceResourceInfo
 * entries. greenDAO stores that list as one string through FaceConverter. toEmojInfo turns each
 * entry into the EmojInfo model, choosing the emoji type from the file suffix of pic.
 * getFaceResourceInfoList never returns null.
 */
package com.lorvovex.voicefun.common.bean;

import android.text.TextUtils;

import com.lorvovex.voicefun.lantaren.bean.EmojInfo;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.util2.GsonUtils;

import org.greenrobot.greendao.converter.PropertyConverter;

public class FacetemBean {

    public String name;
    public String icon;
    public String description;
    public List<FaceResourceInfo> faceResourceInfoList;

    public static class FaceResourceInfo {
        /**
         * 表情ID
         */
        public int code;

        /**
         * 表情名称
         */
        public String name;

        /**
         * 表情icon
         */
        public String ioc;

        /**
         * Animation resource; its ending decides the emoji type set in toEmojInfo.
         */
        public String pic;

        public int type;

        public int showType;
        /**
         * 表情持续时间
         */
        public long time;

        public String description;
        /**
         * 表情资源
         */
        public String svga;

        /**
         * Always marks the result online and copies code, name and ioc into id, name and picture.
         */
        public EmojInfo toEmojInfo() {
            EmojInfo emojInfo = new EmojInfo();
            emojInfo.setOnline(true);
            emojInfo.setEmojId(code);
            emojInfo.setEmojName(name);
            emojInfo.setEmojPic(ioc);
            // When pic is null or empty, neither the animation nor the type is set, so both keep
            // whatever EmojInfo starts with.
            if (!TextUtils.isEmpty(pic)) {
                // The check is on the bare ending, without a dot: "x.gif" and "x.png" give type 1,
                // and "x.webp" gives type 0.
                if (pic.endsWith("gif") || pic.endsWith("png")) {
                    emojInfo.setAnim(pic);
                    emojInfo.setEmojType(1);
                } else {
                    emojInfo.setAnim(pic);
                    emojInfo.setEmojType(0);
                }
            }
            // The long time is narrowed to int, which keeps only its low 32 bits.
            emojInfo.setResultShowTime((int) time);
            return emojInfo;

        }

    }

    /**
     * Joins the items with "-:_". On reading, "" becomes an empty list and null stays null.
     */
    public static class FaceConverter implements PropertyConverter<List<FaceResourceInfo>, String> {
        @Override
        public String convertToDatabaseValue(List<FaceResourceInfo> entityProperty) {
            if (entityProperty == null) {
                return null;
            }
            StringBuilder builder = new StringBuilder();
            for (FaceResourceInfo faceResourceInfo : entityProperty) {
                // Each entry is written as its JSON followed by "-:_".
                builder.append(GsonUtils.toJson(faceResourceInfo)).append("-:_");
            }
            return builder.toString();
        }

        @Override
        public List<FaceResourceInfo> convertToEntityProperty(String databaseValue) {
            if (databaseValue == null) {
                return null;
            }
            List<String> pathList = Arrays.asList(databaseValue.split("-:_"));
            List<FaceResourceInfo> result = new ArrayList<>();
            // The size can be 0: "-:_".split gives no pieces, so that value reads back as an empty
            // list.
            if (pathList.size() > 0) {
                for (String path : pathList) {
                    // Skips empty pieces, such as the leading one in "-:_{a}" or the single piece
                    // that "" splits into.
                    if (!TextUtils.isEmpty(path)) {
                        result.add(GsonUtils.fromJson(path, FaceResourceInfo.class));
                    }
                }
            }
            return result;
        }
    }


    public String getDescription() {
        return description;
    }

    public List<FaceResourceInfo> getFaceResourceInfoList() {
        // A null list gives a new empty list on each call, so adding to that list does not change
        // the bean.
        return faceResourceInfoList == null ? new ArrayList<>() : faceResourceInfoList;
    }

    public String getIcon() {
        return icon;
    }

    public String getName() {
        return name;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setFaceResourceInfoList(List<FaceResourceInfo> faceResourceInfoList) {
        this.faceResourceInfoList = faceResourceInfoList;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * Keeps the given list itself as the field, so later changes to it show through the getter.
     */
    public FacetemBean(String name, String icon, String description, List<FaceResourceInfo> faceResourceInfoList) {
        this.name = name;
        this.icon = icon;
        this.description = description;
        this.faceResourceInfoList = faceResourceInfoList;
    }

    public FacetemBean() {
    }

}
