/*
 * Holds one named, colored group of topics and the greenDAO converter that stores the group's
 * topic list in one string column. TalkListConverter writes each TopicBean as JSON followed by a
 * separator and splits on that separator when reading, so both directions must keep the same
 * separator.
 */
package com.lorvovex.voicefun.common.bean;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.util2.GsonUtils;

import org.greenrobot.greendao.converter.PropertyConverter;

/**
 * 话题item
 */
public class TopicItemBean {

    public String color;
    public String groupName;
    public List<TopicBean> talkList;

    public TopicItemBean(String groupName, String color, List<TopicBean> talkList) {
        this.color = color;
        this.groupName = groupName;
        this.talkList = talkList;
    }

    public TopicItemBean() {
    }

    public String getColor() {
        return color;
    }

    public String getGroupName() {
        return groupName;
    }

    public List<TopicBean> getTalkList() {
        return talkList;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public void setTalkList(List<TopicBean> talkList) {
        this.talkList = talkList;
    }

    /**
     * One topic entry with its text and numeric id; the converter writes and reads it as JSON
     * through GsonUtils.
     */
    public static class TopicBean {
        public String talk;
        public int talkId;
    }

    /**
     * 话题
     */
    public static class TalkListConverter implements PropertyConverter<List<TopicBean>, String> {

        // 每个话题序列化为 JSON，以 "-:_" 分隔后存储
        @Override
        public String convertToDatabaseValue(List<TopicBean> entityProperty) {
            if (entityProperty == null) {
                return null;
            }
            // A separator follows every element, the last included, so two topics give
            // "{...}-:_{...}-:_" and an empty list gives an empty string.
            StringBuilder sb = new StringBuilder();
            for (TopicBean user : entityProperty) {
                sb.append(GsonUtils.toJson(user));
                sb.append("-:_");
            }
            return sb.toString();
        }

        @Override
        public List<TopicBean> convertToEntityProperty(String databaseValue) {
            if (databaseValue == null) {
                return null;
            }
            // String.split drops trailing empty pieces, so the separator after the last topic adds
            // no extra element.
            List<String> usersAsStrings = Arrays.asList(databaseValue.split("-:_"));
            List<TopicBean> talkList = new ArrayList<>();
            // An empty stored string splits into one empty piece, so this check returns an empty
            // list instead of parsing that piece.
            if (!databaseValue.isEmpty()) {
                for (String string : usersAsStrings) {
                    talkList.add(GsonUtils.fromJson(string, TopicBean.class));
                }
            }
            return talkList;
        }
    }

}
