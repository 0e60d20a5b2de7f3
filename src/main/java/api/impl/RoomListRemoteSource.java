/*
 * Room-list model that pages voice rooms by type through RoomFriendApi, passing typeId, start
 * index and page length unchanged to the search request.
 */
package api.impl;

import app.contract.RoomListContract;

import app.api2.RoomFriendApi;

import app.net.subscriber.ApiObserver;

import com.lorvovex.voicefun.main.bean.RoomListRespBean;

public class RoomListRemoteSource implements RoomListContract.RoomListModel {
    @Override
    public void loadRoomList(String typeId, int index, int length, ApiObserver<RoomListRespBean> callback) {
        RoomFriendApi.searchVoiceRoomsByType(typeId, index, length, callback);
    }
}
