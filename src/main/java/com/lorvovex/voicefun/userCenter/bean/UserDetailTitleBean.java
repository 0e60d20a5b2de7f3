/*
 * Header row for any item type. It always reports DATA_TYPE_TITLE, so CompareByItemType puts it
 * before the data and no-data rows that share its itemType. The count and filter fields are stored
 * as given.
 */
package com.lorvovex.voicefun.userCenter.bean;

public class UserDetailTitleBean implements UserDetailItem {

    public UserDetailTitleBean(short itemType, String titleContent, int starNum, int totalNum, int noticeType, int giftFilterType) {
        this.itemType = itemType;
        this.titleContent = titleContent;
        this.starNum = starNum;
        this.totalNum = totalNum;
        this.noticeType = noticeType;
        this.giftFilterType = giftFilterType;
    }

    @Override
    public Short getItemType() {
        return itemType;
    }

    @Override
    public Short getDataType() {
        return DATA_TYPE_TITLE;
    }

    public short itemType;
    public String titleContent;
    public int starNum;
    public int totalNum;
    public int noticeType;
    public int giftFilterType;
}
