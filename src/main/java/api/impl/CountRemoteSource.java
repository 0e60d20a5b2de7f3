/*
 * Counter model whose single load call delegates to RoomFriendApi's welcome-count request and
 * delivers the integer to the given observer.
 */
package api.impl;

import app.contract.CounterContract;

import app.api2.RoomFriendApi;

import app.net.subscriber.ApiObserver;

public class CountRemoteSource implements CounterContract.CounterModel {
    @Override
    public void loadCounter(ApiObserver<Integer> callback) {
        RoomFriendApi.getVoiceWelcomeCount(callback);
    }
}
