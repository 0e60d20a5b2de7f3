/*
 * Holds three lists of level entries, and supplies helpers that store and order them.
 * LevelListConverter turns a list into one database string and back, and LevelComparator sorts
 * entries by their level number. On write, each LevelContentBean becomes JSON text through
 * GsonUtils, followed by the "-:_" separator. On read, the string is split on that separator and
 * each piece is parsed back into an entry.
 */
package com.lorvovex.voicefun.common.bean;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;

import app.util2.GsonUtils;

import org.greenrobot.greendao.converter.PropertyConverter;

/**
 * Groups three level lists under SerializedName "1", "2" and "3". The keys, not the field names, decide
 * which list a value goes to.
 */
public class LevelItemBean {

    @SerializedName("1")
    public List<LevelContentBean> wealthList;

    public List<LevelContentBean> getWealthList() {
        return this.wealthList;
    }

    public void setWealthList(List<LevelContentBean> wealthList) {
        this.wealthList = wealthList;
    }

    @SerializedName("2")
    public List<LevelContentBean> charmList;

    public List<LevelContentBean> getCharmList() {
        return this.charmList;
    }

    public void setCharmList(List<LevelContentBean> charmList) {
        this.charmList = charmList;
    }

    @SerializedName("3")
    public List<LevelContentBean> nobleLevelList;

    public List<LevelContentBean> getNobleLevelList() {
        return this.nobleLevelList;
    }

    public void setNobleLevelList(List<LevelContentBean> nobleLevelList) {
        this.nobleLevelList = nobleLevelList;
    }

    public static class LevelListConverter implements PropertyConverter<List<LevelContentBean>, String> {

        @Override
        public List<LevelContentBean> convertToEntityProperty(String databaseValue) {
            if (databaseValue == null) {
                return null;
            }
            // String.split drops trailing empty pieces, so the separator after the last entry adds
            // no extra element: "A-:_B-:_" splits into ["A", "B"].
            List<String> list = Arrays.asList(databaseValue.split("-:_"));
            List<LevelContentBean> mIds = new ArrayList<>();
            // An empty list is written as "". Splitting "" gives one empty string, so an empty
            // value is read back as an empty list.
            if (!databaseValue.isEmpty()) {
                for (String id : list) {
                    mIds.add(GsonUtils.fromJson(id, LevelContentBean.class));
                }
            }
            return mIds;
        }

        @Override
        public String convertToDatabaseValue(List<LevelContentBean> entityProperty) {
            if (entityProperty == null) {
                // Null stays null, so the column reads back as null rather than as an empty list.
                return null;
            } else {
                StringBuilder sb = new StringBuilder();
                // Every entry, the last one included, gets a trailing separator: two entries give
                // "{...}-:_{...}-:_", and an empty list gives "".
                for (LevelContentBean string : entityProperty) {
                    sb.append(GsonUtils.toJson(string));
                    sb.append("-:_");
                }
                return sb.toString();
            }
        }
    }

    /**
     * A plain entry with public fields. Each stored element is this object's JSON form.
     */
    public static class LevelContentBean {
        public int level;
        public String levelName;
        public String levelResource;
        public int levelScore;
        public int levelType;
    }

    public static class LevelComparator implements Comparator<LevelContentBean> {
        @Override
        public int compare(LevelContentBean o1, LevelContentBean o2) {
            // Sorts in ascending order of level. compareTo avoids the overflow that a subtraction
            // could hit. For example, levels 3 and 1 give a positive result, so level 1 sorts
            // first.
            return Integer.valueOf(o1.level).compareTo(o2.level);
        }
    }


    public LevelItemBean(List<LevelContentBean> wealthList, List<LevelContentBean> charmList,
            List<LevelContentBean> nobleLevelList) {
        this.wealthList = wealthList;
        this.charmList = charmList;
        this.nobleLevelList = nobleLevelList;
    }

    public LevelItemBean() {
    }


}
