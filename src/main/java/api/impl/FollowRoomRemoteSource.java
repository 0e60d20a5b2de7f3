/*
 * Follow-room model that loads the friend-in-room list through RoomFriendApi and hands the
 * resulting FollowRoomBean list to the caller's observer.
 */
package api.impl;

import app.contract.FollowRoomContract;

import app.api2.RoomFriendApi;

import app.net.subscriber.ApiObserver;

import com.lorvovex.voicefun.main.bean.FollowRoomBean;

import java.util.List;

public class FollowRoomRemoteSource implements FollowRoomContract.FollowRoomModel {
    @Override
    public void loadFollowRooms(ApiObserver<List<FollowRoomBean>> callback) {
        RoomFriendApi.getFriendListInRoom(callback);
    }
}
