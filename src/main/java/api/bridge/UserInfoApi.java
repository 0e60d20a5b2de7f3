/*
 * Fetches a clicked room member's info, and mutes or unmutes that member's messages, through
 * RoomRequests.
 */
package api.bridge;

import com.lorvovex.voicefun.login.bean.UserInfo;
import com.lorvovex.voicefun.lantaren.bean.resp.UserInfoRespBean;

import app.api2.RoomRequests;
import app.net.subscriber.ApiObserver;
import app.lantaren.contract.UserBanContract;

public class UserInfoApi implements UserBanContract.Model {
    @Override
    public void getUserInfo(int roomId, int roomType, int clickedUserId, ApiObserver<UserInfoRespBean> subscriber) {
        RoomRequests.getRoomUser(roomId, roomType, clickedUserId, subscriber);
    }

    @Override
    public void unmuteUserInRoom(int roomId, int roomType, UserInfo selectedUser, ApiObserver subscriber) {
        // Both the user id and the full selectedUser are sent, with the current user from
        // UserInfo.buildSelf between them, so selectedUser must be non-null.
        RoomRequests.unbanMessage(roomId, roomType, selectedUser.getUserId(), UserInfo.buildSelf(), selectedUser, subscriber);
    }

    @Override
    public void muteUserInRoom(int roomId, int roomType, UserInfo targetUser, long muteDuration, ApiObserver subscriber) {
        // Same argument shape as unmute, plus muteDuration as a long placed right after the target
        // id.
        RoomRequests.banMessage(roomId, roomType, targetUser.getUserId(), muteDuration, UserInfo.buildSelf(), targetUser, subscriber);
    }
}
