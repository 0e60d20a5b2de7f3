/*
 * Placeholder row for an item type with nothing to show. It carries the given type and a text
 * string and always reports DATA_TYPE_NO_DATA.
 */
package com.lorvovex.voicefun.userCenter.bean;

public class UserDetailNoDataBean implements UserDetailItem {
    public UserDetailNoDataBean(short itemType, String noContentData) {
        this.itemType = itemType;
        this.noContentData = noContentData;
    }

    @Override
    public Short getItemType() {
        return itemType;
    }

    @Override
    public Short getDataType() {
        return DATA_TYPE_NO_DATA;
    }

    public short itemType;
    public String noContentData;
}
