/*
 * Keeps an in-memory list of blocked user ids and applies it to the friend cache in
 * CurrentFriendManager. block drops that user from the cached friends at once. unblock reloads the
 * friend list, and setFriendList passes every server list through filterBlocked, so unblocked
 * users come back and blocked ones stay out. refresh replaces the ids from the server, and clear
 * empties them.
 */
package app.manager;

import com.lorvovex.voicefun.base.request.exception.ApiException;
import com.lorvovex.voicefun.friend.bean.resp.FriendInfoBean;
import com.lorvovex.voicefun.userCenter.bean.BlackListBean;

import java.util.ArrayList;
import java.util.List;

import app.api2.UserApi2;
import app.net.subscriber.ApiObserver;

public class BlackListCache {
    /**
     * Ids are kept in insertion order. block keeps them unique, but refresh adds server entries
     * exactly as they arrive.
     */
    private List<Integer> blockedIds = new ArrayList<>();
    /**
     * Created eagerly, so getInstance always returns this same object.
     */
    private static final BlackListCache instance = new BlackListCache();

    public static BlackListCache getInstance() {
        return instance;
    }

    private BlackListCache() {
    }


    /**
     * A repeated block is a no-op, so the friend is removed only the first time.
     */
    public void block(int userId) {
        if (blockedIds.contains(userId)) {
            return;
        } else {
            blockedIds.add(userId);
        }
        CurrentFriendManager.getInstance().removeFriend(userId);
    }

    /**
     * Returns null for a null or empty input. When nothing is blocked, it returns the same list
     * instead of a copy.
     */
    public List<FriendInfoBean> filterBlocked(List<FriendInfoBean> friends) {
        if (friends == null || friends.size() == 0) {
            return null;
        }
        if (blockedIds.size() == 0) {
            // 没有黑名单数据
            return friends;
        }
        // The loop walks the original list and removes from the copy, so it never changes the list
        // it is iterating. For example, friends 1, 2 and 3 with 2 blocked give 1 and 3.
        List<FriendInfoBean> temp = new ArrayList<>(friends);
        for (FriendInfoBean item : friends) {
            for (Integer blocked : blockedIds) {
                if (item.getUserId() == blocked) {
                    temp.remove(item);
                    break;
                }
            }
            // 从黑名单的好友里面减掉在黑名单的成员
        }
        return temp;
    }

    public void clear() {
        blockedIds.clear();
    }

    /**
     * The list is cleared before it is checked, so an empty or null response leaves no one
     * blocked. Only the first 500 entries are fetched.
     */
    public void refresh() {
        UserApi2.getBlackList(0, 500, new ApiObserver<BlackListBean>() {
            @Override
            public void onSuccess(BlackListBean blackListBean) {
                blockedIds.clear();
                if (blackListBean == null) {
                    return;
                }
                if (blackListBean.list == null || blackListBean.list.size() == 0) {
                    return;
                }
                for (BlackListBean.BlackItemBean item : blackListBean.list) {
                    blockedIds.add(item.userId);
                }
            }

            // Errors are ignored, so the ids from the previous refresh stay in place.
            @Override
            public void onApiError(ApiException e) {
            }
        });
    }

    public void unblock(List<String> userIds) {
        if (userIds == null || userIds.size() == 0) {
            return;
        }
        for (String item : userIds) {
            // Integer.valueOf makes this remove by value rather than by index. Text that is not a
            // number throws.
            blockedIds.remove(Integer.valueOf(item));
        }
        // Reloading lets the users just unblocked reappear, because setFriendList filters only
        // against the ids that are still blocked. If a load is already running, this call is
        // dropped by the loading flag.
        CurrentFriendManager.getInstance().loadFriendList();
    }
}
