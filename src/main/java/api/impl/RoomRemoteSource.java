/*
 * Room model that splits its requests between two APIs: room info and the status check go through
 * RoomRequests, and the online count goes through RoomFriendApi. Each method only passes the
 * caller's observer on.
 */
package api.impl;

import app.contract.RoomInfoContract;

import app.api2.RoomFriendApi;
import app.api2.RoomRequests;

import app.net.subscriber.ApiObserver;

import com.lorvovex.voicefun.main.bean.OnlineNumBean;
import com.lorvovex.voicefun.lantaren.bean.RoomInfo;

public class RoomRemoteSource implements RoomInfoContract.RoomModel {
    @Override
    public void loadRoomInfo(ApiObserver<RoomInfo> subscriber) {
        RoomRequests.recommendInvitation(subscriber);
    }

    @Override
    public void loadOnlineNum(ApiObserver<OnlineNumBean> callback) {
        RoomFriendApi.getFriendRoomFirst(callback);
    }

    @Override
    public void checkRoomStatus(ApiObserver<Object> subscriber) {
        RoomRequests.getUserIndexAb(subscriber);
    }
}
