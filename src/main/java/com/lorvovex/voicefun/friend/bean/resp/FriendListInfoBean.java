/*
 * Friend list response whose getter fills in missing user profiles from a local cache before
 * returning. Entries whose user is absent and not cached are left out of the returned list, and a
 * detail request is started so the cache can hold that user for a later call.
 */
package com.lorvovex.voicefun.friend.bean.resp;

import com.lorvovex.voicefun.base.request.exception.ApiException;
import com.lorvovex.voicefun.login.bean.UserInfo;
import com.lorvovex.voicefun.userCenter.bean.UserDetailBean;

import java.util.ArrayList;
import java.util.List;

import app.api2.UserApi2;

import app.net.subscriber.ApiObserver;

import util.LuckResultDialog;

public class FriendListInfoBean {

    private long time;// 当前系统时间
    private List<FriendInfoBean> friendList;

    public List<FriendInfoBean> getFriendList() {
        // Null or empty lists are returned as they are, not as a new list.
        if (friendList == null || friendList.size() == 0) {
            return friendList;
        }
        // A new list is built on every call, but entries are updated in place, so the stored beans
        // keep the cached user they receive.
        List<FriendInfoBean> list = new ArrayList<>();
        for (FriendInfoBean friendInfoBean : friendList) {
            if (friendInfoBean.getUser() == null) {
                UserInfo userInfo = LuckResultDialog.getCachedUser(friendInfoBean.getUserId());
                if (userInfo == null) {
                    // 缓存中没有该用户时请求详情并缓存，本次不加入列表
                    UserApi2.getUserDetail(String.valueOf(friendInfoBean.getUserId()), new ApiObserver<UserDetailBean>() {
                        @Override
                        public void onSuccess(UserDetailBean userDetailBean) {
                            // Only fills the cache; the list already returned is not updated, so
                            // the entry appears on a later getFriendList call once this response
                            // has arrived. Errors are ignored.
                            LuckResultDialog.cacheUser(UserInfo.buildUserDetail(userDetailBean));
                        }

                        @Override
                        public void onApiError(ApiException e) {

                        }
                    });
                } else {
                    friendInfoBean.setUser(userInfo);
                    list.add(friendInfoBean);
                }
            } else {
                list.add(friendInfoBean);
            }
        }
        return list;
    }

    public long getTime() {
        return time;
    }

    public void setFriendList(List<FriendInfoBean> friendList) {
        this.friendList = friendList;
    }

    public void setTime(long time) {
        this.time = time;
    }
}
