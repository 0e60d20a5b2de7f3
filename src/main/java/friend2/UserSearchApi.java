/*
 * Filters a list of users for search results by removing the signed-in user and every user on the
 * black list, then hands the filtered list to an observer. The black list is fetched once through
 * a manager and kept in a field, which later calls reuse. A failed fetch leaves it null, so the
 * next call fetches again. The ex-friend and friend lists follow the same load-once pattern,
 * running a callback once loading is done.
 */
package friend2;

import app.manager.BlackListManager;
import app.manager.FriendManager;
import app.manager.CurrentFriendManager;
import app.net.subscriber.ApiObserver;
import app.session2.UserSession;

import com.lorvovex.voicefun.base.request.exception.ApiException;
import com.lorvovex.voicefun.bussinessModel.bean.ExBean;
import com.lorvovex.voicefun.friend.bean.resp.FriendInfoBean;
import com.lorvovex.voicefun.login.bean.UserInfo;
import com.lorvovex.voicefun.userCenter.bean.BlackListBean;

import java.util.List;

public class UserSearchApi {
    public List<FriendInfoBean> friendList;
    public List<ExBean> exList;
    public List<BlackListBean.BlackItemBean> blackList;
    public List<FriendInfoBean> friendInfoList;

    /**
     * Removes only the first entry with a matching id and changes the caller's list in place; the
     * break is needed because removing during a for-each loop would make the next iteration throw
     * ConcurrentModificationException.
     */
    private void removeUserById(List<UserInfo> users, int userId) {
        for (UserInfo user : users) {
            if (user.getUserId() == userId) {
                users.remove(user);
                break;
            }
        }
    }


    private void ensureBlackListLoaded(Runnable runnable) {
        if (blackList == null) {
            BlackListManager.getInstance().fetchBlackList(new ApiObserver<List<BlackListBean.BlackItemBean>>() {
                @Override
                public void onApiError(ApiException e) {
                    // On an API error the callback still runs with blackList left null, so
                    // filtering goes on without the black list instead of stalling.
                    runnable.run();
                }

                @Override
                public void onSuccess(List<BlackListBean.BlackItemBean> blackItemBeans) {
                    blackList = blackItemBeans;
                    runnable.run();
                }
            });
        } else {
            runnable.run();
        }
    }

    private void ensureExListLoaded(Runnable runnable) {
        if (exList == null) {
            FriendManager.getInstance().refreshFriends(new ApiObserver<List<ExBean>>() {
                @Override
                public void onApiError(ApiException e) {
                    runnable.run();
                }

                @Override
                public void onSuccess(List<ExBean> exBeans) {
                    exList = exBeans;
                    runnable.run();
                }
            });
        } else {
            runnable.run();
        }
    }


    private void ensureFriendListLoaded(Runnable runnable) {
        if (friendList == null) {
            friendList = CurrentFriendManager.getInstance().getFriends();
        }
        runnable.run();
    }

    public void removeBlockedUsers(List<UserInfo> userInfos, ApiObserver<List<UserInfo>> observer) {
        // With no signed-in user the method returns at once and the observer is never called.
        if (UserSession.getInstance().getUser() == null) return;

        removeUserById(userInfos, UserSession.getInstance().getUser().userId);

        ensureBlackListLoaded(new Runnable() {
            @Override
            public void run() {
                if (blackList != null) {
                    for (BlackListBean.BlackItemBean blackItem : blackList) {
                        removeUser(UserSearchApi.this, userInfos, blackItem.userId);
                    }
                }
                // The observer receives the same list instance that was passed in, now changed in
                // place.
                observer.onSuccess(userInfos);
            }
        });
    }

    public static void removeUser(UserSearchApi api, List<UserInfo> userInfos, int userId) {
        api.removeUserById(userInfos, userId);
    }

}
