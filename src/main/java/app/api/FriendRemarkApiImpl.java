/*
 * Forwards remark edits to the shared CurrentFriendManager singleton without any checks of its
 * own.
 */
package app.api;

import ui.contract.RoomContract;
import app.manager.CurrentFriendManager;
import app.net.subscriber.ApiObserver;

/**
 * Updates a friend's remark through CurrentFriendManager.
 */
public class FriendRemarkApiImpl implements RoomContract.RoomDataLoader {
    @Override
    public void saveRemark(int userId, String remark, ApiObserver callback) {
        // The caller's callback goes straight to the manager.
        CurrentFriendManager.getInstance().updateRemarks(userId, remark, callback);
    }
}
