/*
 * User-match model that gathers friend and matching requests behind one interface. Most calls
 * forward to RoomFriendApi or the ApplyApi singleton. Several wrap the caller's observer in an
 * inner one that relays errors, then either passes results through or, for the home user page,
 * converts UserSimpleInfoBean items to UserInfo. A null list from the server becomes an error on
 * the caller's observer rather than a success.
 */
package api.impl;

import app.contract.UserMatchContract;

import app.api2.RoomFriendApi;

import app.manager.ApplyApi;

import app.net.subscriber.ApiObserver;

import com.lorvovex.voicefun.base.request.exception.ApiException;
import com.lorvovex.voicefun.bussinessModel.api.bean.UserSimpleInfoBean;
import com.lorvovex.voicefun.login.bean.UserInfo;
import com.lorvovex.voicefun.main.bean.UserApplyNumBean;
import com.lorvovex.voicefun.main.bean.UserMatchBean;
import com.lorvovex.voicefun.userCenter.bean.UserDetailBean;

import java.util.ArrayList;
import java.util.List;

import friend2.UserSearchApi;

public class UserRemoteSource implements UserMatchContract.UserMatchModel {
    /**
     * Created per instance; filterUserInfos relies on it to drop blocked users from a list.
     */
    public UserSearchApi blockedUserFilter = new UserSearchApi();

    @Override
    public boolean isApplied(int userId) {
        return ApplyApi.getInstance().isApplied(userId);
    }

    @Override
    public void loadUserMatch(int userId, ApiObserver<UserMatchBean> callback) {
        RoomFriendApi.getUserMatchPercentage(userId, callback);
    }

    @Override
    public void loadUserDetails(List<String> userIdList, ApiObserver<List<UserDetailBean>> callback) {
        RoomFriendApi.getUserDetailList(userIdList, new ApiObserver<List<UserDetailBean>>() {
            @Override
            public void onApiError(ApiException e) {
                callback.onApiError(e);
            }

            @Override
            public void onSuccess(List<UserDetailBean> userSimpleInfoBeans) {
                // A null list becomes a generic Throwable passed to onError, so callers never get
                // onSuccess with null, while an empty list still counts as success.
                if (userSimpleInfoBeans == null) {
                    callback.onError(new Throwable());
                    return;
                }
                callback.onSuccess(userSimpleInfoBeans);
            }
        });
    }

    @Override
    public void sendMatchRequest(int userId, ApiObserver callback) {
        // The constant 5 is passed unchanged to ApplyApi.apply along with the user id; isApplied
        // reads from the same singleton.
        ApplyApi.getInstance().apply(userId, 5, callback);
    }

    @Override
    public void sendFriendApplies(List<String> userIdList, ApiObserver<Integer> callback) {
        // Relays both the error and the count unchanged; unlike the detail and page loads, a null
        // count still goes to onSuccess.
        RoomFriendApi.applyFriends(userIdList, new ApiObserver<Integer>() {
            @Override
            public void onApiError(ApiException e) {
                callback.onApiError(e);
            }

            @Override
            public void onSuccess(Integer o) {
                callback.onSuccess(o);
            }
        });
    }

    @Override
    public void filterUserInfos(List<UserInfo> userInfoList, ApiObserver<List<UserInfo>> callback) {
        blockedUserFilter.removeBlockedUsers(userInfoList, callback);
    }

    @Override
    public void loadFriendApplyCount(ApiObserver<Integer> callback) {
        // Uses the same relay as sendFriendApplies: the count, null or not, reaches the caller
        // unchanged.
        RoomFriendApi.getFriendApplyCount(new ApiObserver<Integer>() {
            @Override
            public void onApiError(ApiException e) {
                callback.onApiError(e);
            }

            @Override
            public void onSuccess(Integer count) {
                callback.onSuccess(count);
            }
        });
    }

    @Override
    public void loadUserPage(int sex, int roleId, ApiObserver<List<UserInfo>> callback) {
        RoomFriendApi.getHomeFindCpUsers(sex, roleId, new ApiObserver<List<UserSimpleInfoBean>>() {
            @Override
            public void onApiError(ApiException e) {
                callback.onApiError(e);
            }

            @Override
            public void onSuccess(List<UserSimpleInfoBean> userSimpleInfoBeans) {
                // Uses the same null guard as loadUserDetails, but a non-null list is converted
                // before delivery, so the caller receives List<UserInfo>.
                if (userSimpleInfoBeans == null) {
                    callback.onError(new Throwable());
                    return;
                }
                callback.onSuccess(convertSimpleUsers(userSimpleInfoBeans));
            }
        });
    }

    @Override
    public void loadApplyNum(ApiObserver<UserApplyNumBean> callback) {
        RoomFriendApi.getFriendApplyNum(callback);
    }

    /**
     * Builds a new list in the same order with one toUserInfo() result per entry, and an empty
     * input gives an empty list. For example, three beans yield three UserInfo objects at indices
     * 0 to 2. A null entry would make the toUserInfo call throw.
     */
    private List<UserInfo> convertSimpleUsers(List<UserSimpleInfoBean> simpleInfoBeans) {
        List<UserInfo> userInfoList = new ArrayList<>();
        for (int i = 0; i < simpleInfoBeans.size(); i++) {
            userInfoList.add(simpleInfoBeans.get(i).toUserInfo());
        }
        return userInfoList;
    }
}
