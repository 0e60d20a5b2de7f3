/*
 * Admin model for a room. addAdmin and removeAdmin pass the room ids and the target UserInfo to
 * the matching RoomRequests call, and the outcome reaches the caller only through its subscriber.
 */
package api.bridge;

import app.api2.RoomRequests;
import app.net.subscriber.ApiObserver;
import app.lantaren.contract.FollowContract;

import com.lorvovex.voicefun.login.bean.UserInfo;

public class RoomManageApi implements FollowContract.Model {

    @Override
    public void removeAdmin(int roomId, int roomType, UserInfo userInfo, ApiObserver subscriber) {
        RoomRequests.removeRoomAdmin(roomId, roomType, userInfo, subscriber);
    }

    @Override
    public void addAdmin(int roomId, int roomType, UserInfo userInfo, ApiObserver subscriber) {
        RoomRequests.addRoomAdmin(roomId, roomType, userInfo, subscriber);
    }
}
