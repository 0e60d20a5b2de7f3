package api.impl;

import app.contract.RankContract;

import app.api2.RoomFriendApi;

import app.net.subscriber.ApiObserver;

import com.lorvovex.voicefun.main.bean.RankTargetsInfoBean;

/**
 * Each rank period maps to a differently named RoomFriendApi request, so these pairings are not
 * obvious.
 */
public class RankRemoteSource implements RankContract.RankModel {
    @Override
    public void loadDailyRank(ApiObserver<RankTargetsInfoBean> callback) {
        // The daily rank is served by getWeekSendRank.
        RoomFriendApi.getWeekSendRank(callback);
    }

    @Override
    public void loadWeeklyRank(ApiObserver<RankTargetsInfoBean> callback) {
        // The weekly rank is served by getDayRevenueRank.
        RoomFriendApi.getDayRevenueRank(callback);
    }

    @Override
    public void loadMonthlyRank(ApiObserver<RankTargetsInfoBean> callback) {
        RoomFriendApi.getDaySendRank(callback);
    }

    @Override
    public void loadTotalRank(ApiObserver<RankTargetsInfoBean> callback) {
        RoomFriendApi.getWeekRevenueRank(callback);
    }
}
