/*
 * Defines item and data type codes for the rows of a detail list. It also provides a comparator
 * that orders rows by item type and puts a title row before any other row of the same type.
 */
package com.lorvovex.voicefun.userCenter.bean;

import java.util.Comparator;

public interface UserDetailItem {

    short ITEM_TYPE_TITLE = 500;
    short ITEM_TYPE_NULL = 501;

    /******************【个人资料界面】************************************/
    short ITEM_TYPE_USER_INFO = 1000;//个人资料
    short ITEM_TYPE_CONTRACT = 1002;//契约列表
    short ITEM_TYPE_PIC_LIST = 1003;//照片列表
    short ITEM_TYPE_GIFT_HIGH_NOTIFY = 1004;//高价值礼物公告
    short ITEM_TYPE_GIFT_NOTIFY = 1005;//礼物公告列表
    short ITEM_TYPE_GIFT_LOW = 1006;//低价值礼物列表

    short DATA_TYPE_TITLE = 1;
    short DATA_TYPE_DATA = 2;
    short DATA_TYPE_NO_DATA = 3;

    Short getItemType();

    Short getDataType();

    /*
     * 排序
     * */
    class CompareByItemType implements Comparator<UserDetailItem> {

        @Override
        public int compare(UserDetailItem a, UserDetailItem b) {
            // Rows with equal item types compare only by title status, and two non-title rows
            // return 0. For example, a data row of 1000 sorts before a title row of 1002, because
            // the item types are compared first.
            if (a.getItemType().equals(b.getItemType())) {
                boolean aTitle = a.getDataType() == DATA_TYPE_TITLE;
                boolean bTitle = b.getDataType() == DATA_TYPE_TITLE;
                if (aTitle != bTitle) {
                    return aTitle ? -1 : 1;
                }
                return 0;
            }
            return a.getItemType().compareTo(b.getItemType());
        }
    }
}
