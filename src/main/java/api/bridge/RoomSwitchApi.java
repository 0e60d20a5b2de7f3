/*
 * Follow model for rooms. follow and unfollow each build the current user's UserInfo at call time
 * and pass it with the room ids to RoomRequests, so callers supply no user.
 */
package api.bridge;

import app.api2.RoomRequests;
import app.net.subscriber.ApiObserver;
import app.lantaren.contract.ManageContract;

import com.lorvovex.voicefun.login.bean.UserInfo;

public class RoomSwitchApi implements ManageContract.Model {
    @Override
    public void follow(int roomId, int roomType, ApiObserver subscriber) {
        RoomRequests.followRoom(roomId, roomType, UserInfo.buildSelf(), subscriber);
    }

    @Override
    public void unfollow(int roomId, int roomType, ApiObserver subscriber) {
        RoomRequests.unfollowRoom(roomId, roomType, UserInfo.buildSelf(), subscriber);
    }
}
