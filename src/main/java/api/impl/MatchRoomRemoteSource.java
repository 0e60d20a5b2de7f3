/*
 * Match-room model that fetches invitation room info from RoomFriendApi and reports the
 * MxMatchRoomResultBean to the caller's observer without processing it.
 */
package api.impl;

import app.contract.MatchRoomContract;

import app.api2.RoomFriendApi;

import app.net.subscriber.ApiObserver;

import com.lorvovex.voicefun.bussinessModel.api.bean.MxMatchRoomResultBean;

public class MatchRoomRemoteSource implements MatchRoomContract.MatchRoomModel {
    @Override
    public void loadMatchRoom(ApiObserver<MxMatchRoomResultBean> callback) {
        RoomFriendApi.getMxInvitationRoomInfo(callback);
    }
}
