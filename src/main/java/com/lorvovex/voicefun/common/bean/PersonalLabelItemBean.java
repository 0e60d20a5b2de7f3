/*
 * Holds one personal label (an id, a name and a type code) together with its child labels, so
 * labels can nest into a tree. PersonalLabelConverter stores a list of them as one string: each
 * label is written as JSON through GsonUtils and followed by "-:_". Reading splits the string on
 * that separator and parses each piece back.
 */
package com.lorvovex.voicefun.common.bean;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.util2.GsonUtils;

import org.greenrobot.greendao.converter.PropertyConverter;

public class PersonalLabelItemBean {

    public int dataId;
    public String labelName;
    public int labelType;


    /**
     * Children are of this same type, so a label can nest to any depth.
     */
    public List<PersonalLabelItemBean> childrenList;

    public PersonalLabelItemBean(List<PersonalLabelItemBean> childrenList, int dataId, String labelName, int labelType) {
        this.childrenList = childrenList;
        this.dataId = dataId;
        this.labelName = labelName;
        this.labelType = labelType;
    }

    public PersonalLabelItemBean() {
    }

    public List<PersonalLabelItemBean> getChildrenList() {
        return this.childrenList;
    }

    public void setChildrenList(List<PersonalLabelItemBean> childrenList) {
        this.childrenList = childrenList;
    }

    public int getDataId() {
        return this.dataId;
    }

    public void setDataId(int dataId) {
        this.dataId = dataId;
    }

    public String getLabelName() {
        return this.labelName;
    }

    public void setLabelName(String labelName) {
        this.labelName = labelName;
    }

    public int getLabelType() {
        return this.labelType;
    }

    public void setLabelType(int labelType) {
        this.labelType = labelType;
    }

    public static class PersonalLabelConverter implements PropertyConverter<List<PersonalLabelItemBean>, String> {

        @Override
        public List<PersonalLabelItemBean> convertToEntityProperty(String databaseValue) {
            // Null round-trips as null, which is distinct from an empty list.
            if (databaseValue == null) {
                return null;
            }
            // Split drops trailing empty pieces, so the separator after the last item does not add
            // an element.
            List<String> list = Arrays.asList(databaseValue.split("-:_"));
            List<PersonalLabelItemBean> mIds = new ArrayList<>();
            // An empty column value means an empty list. Without this check, splitting "" would
            // yield one empty piece to parse.
            if (!databaseValue.isEmpty()) {
                for (String id : list) {
                    mIds.add(GsonUtils.fromJson(id, PersonalLabelItemBean.class));
                }
            }
            return mIds;
        }

        @Override
        public String convertToDatabaseValue(List<PersonalLabelItemBean> entityProperty) {
            if (entityProperty == null) {
                return null;
            } else {
                StringBuilder sb = new StringBuilder();
                // A separator follows every item, the last one included. Two labels become
                // "{..}-:_{..}-:_", and an empty list becomes "", which reads back as empty.
                for (PersonalLabelItemBean string : entityProperty) {
                    sb.append(GsonUtils.toJson(string));
                    sb.append("-:_");
                }
                return sb.toString();
            }
        }
    }
}
