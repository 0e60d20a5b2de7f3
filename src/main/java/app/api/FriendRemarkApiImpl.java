package app.api;

import ui.contract.RoomContract;
import app.manager.FriendManager2;
import app.net.subscriber.ApiObserver;

/**
 * The room-list entry point actually updates a friend's remark through FriendManager2.
 */
public class FriendRemarkApiImpl implements RoomContract.RoomDataLoader {
    @Override
    public void loadRoomList(int userId, String remark, ApiObserver callback) {
        FriendManager2.getInstance().updateRemarks(userId, remark, callback);
    }
}
