/*
 * Adapts the ExBean contract to two singletons: clearing, deleting and refreshing go to
 * FriendManager, and the reunion apply goes to ApplyApi. Each method only forwards its arguments
 * and the caller's observer.
 */
package app.friend.bridge;

import com.lorvovex.voicefun.bussinessModel.bean.ExBean;

import app.contract3.ExBeanContract;
import app.manager.ApplyApi;
import app.manager.FriendManager;
import app.net.subscriber.ApiObserver;

import java.util.List;

public class FriendManagerBridge implements ExBeanContract.ExBeanRequest {

    @Override
    public void clearExBeans(ApiObserver callback) {
        FriendManager.getInstance().clearFriends(callback);
    }

    @Override
    public void deleteExBean(int userId, ApiObserver callback) {
        FriendManager.getInstance().deleteFriend(userId, callback);
    }

    @Override
    public void loadExBeanList(ApiObserver<List<ExBean>> callback) {
        FriendManager.getInstance().refreshFriends(callback);
    }

    @Override
    public void sendReunionApply(int userId, String message, ApiObserver callback) {
        // Uses the fixed apply type 6, while ApplySender lets the caller choose the type.
        ApplyApi.getInstance().sendApply(userId, 6, message, callback);
    }
}
