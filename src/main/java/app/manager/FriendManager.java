/*
 * Keeps an in-memory list of the current user's friends, wrapped as ExBean. loadFriends or
 * refreshFriends fills it from FriendApi; deleteFriend and clearFriends change it only after the
 * server call succeeds; and once loadFriends has registered the instance on the event bus,
 * friend-apply, user-flag, user-id and friend-removed events add or remove entries on the main
 * thread. isFriend and getFriends read the same list.
 */
package app.manager;

import com.lorvovex.voicefun.base.request.exception.ApiException;
import com.lorvovex.voicefun.bussinessModel.api.bean.UserFriendInfoBean;
import com.lorvovex.voicefun.bussinessModel.api.bean.UserFriendListInfoBean;
import com.lorvovex.voicefun.bussinessModel.bean.ExBean;
import com.lorvovex.voicefun.login.bean.UserInfo;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.ThreadMode;

import app.api2.FriendApi;
import app.chatmessage.FriendApplyMessage;
import app.event.FriendRemovedEvent;
import app.message.UserFlagBean;
import app.message.UserIdRecord;
import app.net.subscriber.ApiObserver;
import app.session2.UserSession;
import app.util2.EventBusHelper;
import org.greenrobot.eventbus.Subscribe;

/**
 * 用户好友列表
 */
public class FriendManager {
    private static FriendManager instance;
    /**
     * Shared by every method and returned directly by getFriends; entries whose user info is null
     * are never matched by findFriend.
     */
    private List<ExBean> friendList = new ArrayList<>();

    /**
     * Wraps the info with no friend or break times and does not check for an existing entry, so
     * the same user can be added twice.
     */
    private void addFriend(UserInfo info) {
        ExBean b = new ExBean();
        b.setUserInfo(info);
        friendList.add(b);
    }

    private void removeFriend(int userId) {
        ExBean b = findFriend(userId);
        if (b != null) {
            friendList.remove(b);
        }
    }

    /**
     * Walks the whole list and keeps overwriting the result, so with duplicate ids the last match
     * is returned; null if none.
     */
    private ExBean findFriend(int userId) {
        ExBean result = null;
        for (ExBean e : friendList) {
            if (e.getUserInfo() != null && e.getUserInfo().getUserId() == userId) {
                result = e;
            }
        }
        return result;
    }

    public static FriendManager getInstance() {
        if (instance == null) {
            instance = new FriendManager();
        }
        return instance;
    }

    public void clearFriends(ApiObserver observer) {
        // The local list is cleared only on success; on error it is left as is and the error is
        // passed on.
        FriendApi.deleteAllFriends(new ApiObserver() {
            @Override
            public void onApiError(ApiException e) {
                observer.onApiError(e);
            }

            @Override
            public void onSuccess(Object data) {
                friendList.clear();
                observer.onSuccess(data);
            }
        });
    }

    public void deleteFriend(int userId, ApiObserver observer) {
        FriendApi.deleteFriend(userId, new ApiObserver() {
            @Override
            public void onSuccess(Object data) {
                removeFriend(userId);
                observer.onSuccess(data);
            }

            @Override
            public void onApiError(ApiException e) {
                observer.onApiError(e);
            }
        });
    }

    /**
     * 获取好友列表
     */
    public List<ExBean> getFriends() {
        // Returns the live list itself, so later loads and events change what the caller holds.
        return friendList;
    }

    /**
     * Registers for the friend events on every call, then replaces the list contents with the
     * results.
     */
    public void loadFriends() {
        EventBusHelper.register(this);
        FriendApi.getSubList(new ApiObserver<UserFriendListInfoBean<UserFriendInfoBean>>() {
            @Override
            public void onSuccess(UserFriendListInfoBean<UserFriendInfoBean> data) {
                // A null response or list leaves the old contents in place, and errors are
                // ignored.
                if (data != null && data.getFriendList() != null) {
                    friendList.clear();
                    for (UserFriendInfoBean userFriendInfoBean : data.getFriendList()) {
                        if (userFriendInfoBean.getUser() == null)
                            continue;
                        ExBean b = new ExBean();
                        b.setBreakTime(userFriendInfoBean.getCreateTime());
                        b.setFriendTime(userFriendInfoBean.getFriendTime());
                        b.setUserInfo(userFriendInfoBean.getUser().toUserInfo());
                        // Passive is true when the deleting user is someone other than the current
                        // user, e.g. current 10 and deleteUserId 20 gives true; with no session
                        // user it is left unset.
                        if (UserSession.getInstance().getUser()!=null){
                            b.setPassive(UserSession.getInstance().getUser().userId != userFriendInfoBean.getDeleteUserId());
                        }
                        friendList.add(b);
                    }
                }
            }

            @Override
            public void onApiError(ApiException e) {

            }
        });
    }

    public boolean isFriend(int userId) {
        if (findFriend(userId) != null) {
            return true;
        }
        return false;
    }

    public void refreshFriends(ApiObserver<List<ExBean>> o) {
        // Cleared before the request, so the list is empty while it is pending and remains empty
        // if it fails.
        friendList.clear();
        FriendApi.getSubList(new ApiObserver<UserFriendListInfoBean<UserFriendInfoBean>>() {
            @Override
            public void onApiError(ApiException e) {
                o.onApiError(e);
            }

            @Override
            public void onSuccess(UserFriendListInfoBean<UserFriendInfoBean> data) {
                if (data != null && data.getFriendList() != null) {
                    for (UserFriendInfoBean userFriendInfoBean : data.getFriendList()) {
                        if (userFriendInfoBean.getUser() == null)
                            continue;
                        ExBean b = new ExBean();
                        b.setBreakTime(userFriendInfoBean.getCreateTime());
                        b.setFriendTime(userFriendInfoBean.getFriendTime());
                        b.setUserInfo(userFriendInfoBean.getUser().toUserInfo());
                        if (UserSession.getInstance().getUser()!=null){
                            b.setPassive(UserSession.getInstance().getUser().userId != userFriendInfoBean.getDeleteUserId());
                        }
                        friendList.add(b);
                    }

                }
                // Called even when the response or its list is null, then with the empty list.
                o.onSuccess(getFriends());
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(FriendApplyMessage message) {
        // States 1, 2 and 4 remove the user, 5 adds them, and any other state is ignored.
        switch (message.friendState) {
            case 1:
                removeFriend(message.userInfo.getUserId());
                break;
            case 2:
                removeFriend(message.userInfo.getUserId());
                break;
            case 4:
                removeFriend(message.userInfo.getUserId());
                break;
            case 5:
                addFriend(message.userInfo);
                break;
        }
    }


    /**
     * 接收UserFlagBean消息
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(UserFlagBean bean) {
        removeFriend(bean.userId);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(UserIdRecord record) {
        // The added entry carries only the user id, without other profile fields.
        UserInfo i = new UserInfo();
        i.setUserId(record.userId);
        addFriend(i);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(FriendRemovedEvent event) {
        removeFriend(event.userId);
    }
}
