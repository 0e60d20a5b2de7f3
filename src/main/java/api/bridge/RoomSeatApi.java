package api.bridge;

import app.api2.RoomRequests;
import app.net.subscriber.ApiObserver;
import app.lantaren.contract.SearchContract;

import com.lorvovex.voicefun.login.bean.UserInfo;

/**
 * searchRoom invites the listed ids, searchUser sends a random invitation, and searchCount reads
 * an Integer for the random-invite button.
 */
public class RoomSeatApi implements SearchContract.Model {

    @Override
    public void searchRoom(int roomId, String roomType, String userIds, ApiObserver subscriber) {
        RoomRequests.inviteToRoom(roomId, roomType, userIds, UserInfo.buildSelf(), subscriber);
    }

    @Override
    public void searchUser(int roomId, String roomType, ApiObserver subscriber) {
        RoomRequests.randomInvitation(roomId, roomType, subscriber);
    }

    @Override
    public void searchCount(int roomId, String roomType, ApiObserver<Integer> subscriber) {
        RoomRequests.getRandomButton(roomId, roomType, subscriber);
    }
}
