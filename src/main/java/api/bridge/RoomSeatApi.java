package api.bridge;

import app.api2.RoomRequests;
import app.net.subscriber.ApiObserver;
import app.lantaren.contract.SearchContract;

import com.lorvovex.voicefun.login.bean.UserInfo;

/**
 * inviteUsers invites the listed ids, sendRandomInvitation sends a random invitation, and
 * loadRandomButton reads an Integer for the random-invite button.
 */
public class RoomSeatApi implements SearchContract.Model {

    @Override
    public void inviteUsers(int roomId, String roomType, String userIds, ApiObserver subscriber) {
        RoomRequests.inviteToRoom(roomId, roomType, userIds, UserInfo.buildSelf(), subscriber);
    }

    @Override
    public void sendRandomInvitation(int roomId, String roomType, ApiObserver subscriber) {
        RoomRequests.randomInvitation(roomId, roomType, subscriber);
    }

    @Override
    public void loadRandomButton(int roomId, String roomType, ApiObserver<Integer> subscriber) {
        RoomRequests.getRandomButton(roomId, roomType, subscriber);
    }
}
