/*
 * Count model that checks sign status for a single date.
 */
package api.impl;

import app.contract.CountContract;

import app.api2.RoomFriendApi;

import app.net.subscriber.ApiObserver;

import app.util2.TimeUtils;

public class SignCountRemoteSource implements CountContract.CountModel {
    @Override
    public void loadCounts(ApiObserver<Integer> callback, String... signDates) {
        // With no date given, TimeUtils' current date is sent; otherwise only the first argument
        // is used and any extra dates are ignored.
        RoomFriendApi.checkSign(signDates.length == 0 ? TimeUtils.getCurrentDate() : signDates[0], callback);
    }
}
