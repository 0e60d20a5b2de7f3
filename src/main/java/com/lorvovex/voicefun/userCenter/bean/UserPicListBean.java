/*
 * Photo-list row of a detail list, reporting ITEM_TYPE_PIC_LIST and DATA_TYPE_DATA. It holds a
 * user id and the full photo list, set either by setters or through the two-argument constructor.
 * getPicList() returns the stored list as is, while getPicList(boolean) builds a new filtered
 * list.
 */
package com.lorvovex.voicefun.userCenter.bean;

import com.lorvovex.voicefun.login.bean.User;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class UserPicListBean implements Serializable, UserDetailItem {
    public int userId;
    //上传认证和审核通过的用户照片列表
    public List<User.PicListData> picList;

    public UserPicListBean() {
        super();
    }


    @Override
    public Short getItemType() {
        return ITEM_TYPE_PIC_LIST;
    }

    @Override
    public Short getDataType() {
        return DATA_TYPE_DATA;
    }

    public List<User.PicListData> getPicList() {
        return picList;
    }

    public int getUserId() {
        return userId;
    }

    public void setPicList(List<User.PicListData> picList) {
        this.picList = picList;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }


    public UserPicListBean(int userId, List<User.PicListData> picList) {
        this.userId = userId;
        this.picList = picList;
    }

    public List<User.PicListData> getPicList(boolean self) {
        // Filters the same way as UserDetailBean.getPicList. A null or empty list gives null and
        // entries with index 1 are dropped. self keeps verifyState 1 or 2, while others keep only
        // 2, so a list with every entry filtered out yields an empty list, not null.
        if (picList == null || picList.size() == 0) {
            return null;
        }

        List<User.PicListData> picListData = new ArrayList<>();
        for (User.PicListData picData : picList) {
            if (picData.index == 1) {
                continue;
            }
            if (self) {
                if (picData.verifyState == 1 || picData.verifyState == 2) {
                    picListData.add(picData);
                }
            } else {
                if (picData.verifyState == 2) {
                    picListData.add(picData);
                }
            }
        }

        return picListData;
    }
}
