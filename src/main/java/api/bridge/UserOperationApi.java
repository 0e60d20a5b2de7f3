/*
 * User-operation model for a room. It kicks a user off the mic, or out of the room for a given
 * time. It also invites a user to a numbered mic seat, refuses a mic invite and loads a user's
 * profile. Room actions go through RoomRequests, while the profile comes from UserApi2.
 */
package api.bridge;

import app.api2.RoomRequests;
import app.api2.UserApi2;
import app.net.subscriber.ApiObserver;
import app.lantaren.contract.UserDetailContract;

import com.lorvovex.voicefun.login.bean.UserInfo;
import com.lorvovex.voicefun.userCenter.bean.UserDetailBean;

/**
 * 用户操作
 */
public class UserOperationApi implements UserDetailContract.Model {

    @Override
    public void kickFromMic(int roomId, int roomType, UserInfo userInfo, ApiObserver subscriber) {
        RoomRequests.kickMicrophoneUser(roomId, roomType, userInfo, subscriber);
    }


    @Override
    public void kickFromRoom(int roomId, int roomType, UserInfo userInfo, long time, ApiObserver subscriber) {
        RoomRequests.kickFromRoom(roomId, roomType, userInfo, time, subscriber);
    }

    @Override
    public void inviteToMic(int roomId, int roomType, UserInfo userInfo, int micId, ApiObserver subscriber) {
        RoomRequests.inviteToMicrophone(roomId, roomType, userInfo, micId, subscriber);
    }

    @Override
    public void loadUserDetail(int userId, ApiObserver<UserDetailBean> callback) {
        // getUserDetail takes the id as text, so the int is turned into a String by concatenation;
        // for example, 1024 becomes "1024".
        UserApi2.getUserDetail(userId + "", callback);
    }

    /**
     * Turns down a mic invite as the current user.
     */
    @Override
    public void refuseMicInvite(int roomId, int roomType, ApiObserver subscriber) {
        RoomRequests.refuseMicrophoneInvite(roomId, roomType, UserInfo.buildSelf(), subscriber);
    }
}
