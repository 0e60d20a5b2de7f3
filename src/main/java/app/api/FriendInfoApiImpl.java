package app.api;

import com.lorvovex.voicefun.friend.bean.resp.FriendInfoBean;

import ui.contract.FriendContract;
import app.manager.CurrentFriendManager;
import app.net.subscriber.ApiObserver;

/**
 * Answers immediately from the local CurrentFriendManager cache. onApiError is never called from here.
 */
public class FriendInfoApiImpl implements FriendContract.FriendInfoListener {
    @Override
    public void loadFriendInfo(int userId, ApiObserver<FriendInfoBean> callback) {
        // Runs synchronously on the caller's thread, passing whatever findFriend returns.
        callback.onSuccess(CurrentFriendManager.getInstance().findFriend(userId));
    }
}
