/*
 * Countdown model that forwards the start and cancel room-match requests to RoomFriendApi, passing
 * the caller's observer through so results arrive there unchanged.
 */
package api.impl;

import app.contract.CountdownContract;

import app.api2.RoomFriendApi;

import app.net.subscriber.ApiObserver;

public class ActionRemoteSource implements CountdownContract.CountdownModel {
    @Override
    public void requestRoomMatch(String tags, long actionId, ApiObserver callback) {
        RoomFriendApi.recommendVoiceMatch(tags, actionId, callback);
    }

    @Override
    public void cancelRoomMatch(ApiObserver callback) {
        RoomFriendApi.cancelVoiceRecommendMatch(callback);
    }
}
