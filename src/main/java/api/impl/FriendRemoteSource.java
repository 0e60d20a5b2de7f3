/*
 * Friend model that loads friends through RoomFriendApi's friend-room-list request, which delivers
 * FriendInfoBean items to the supplied observer.
 */
package api.impl;

import app.contract.FriendContract;

import app.api2.RoomFriendApi;

import app.net.subscriber.ApiObserver;

import com.lorvovex.voicefun.friend.bean.resp.FriendInfoBean;

import java.util.List;

public class FriendRemoteSource implements FriendContract.FriendModel {
    @Override
    public void loadFriends(ApiObserver<List<FriendInfoBean>> callback) {
        RoomFriendApi.getFriendRoomList(callback);
    }
}
