/*
 * Rank model that maps each of four rank queries, daily or weekly, onto one RoomFriendApi request,
 * with no state or caching; every result reaches the supplied observer as a RankTargetsInfoBean.
 */
package api.impl;

import app.contract.RankContract;

import app.api2.RoomFriendApi;

import app.net.subscriber.ApiObserver;

import com.lorvovex.voicefun.main.bean.RankTargetsInfoBean;

/**
 * Wealth ranks come from the send-rank requests and charm ranks from the revenue-rank requests.
 */
public class RankRemoteSource implements RankContract.RankModel {
    @Override
    public void loadWealthWeeklyRank(ApiObserver<RankTargetsInfoBean> callback) {
        RoomFriendApi.getWeekSendRank(callback);
    }

    /**
     * Daily and weekly methods are not grouped here, and each override stands alone, so callers
     * may invoke them in any order.
     */
    @Override
    public void loadCharmDailyRank(ApiObserver<RankTargetsInfoBean> callback) {
        RoomFriendApi.getDayRevenueRank(callback);
    }

    @Override
    public void loadWealthDailyRank(ApiObserver<RankTargetsInfoBean> callback) {
        RoomFriendApi.getDaySendRank(callback);
    }

    @Override
    public void loadCharmWeeklyRank(ApiObserver<RankTargetsInfoBean> callback) {
        RoomFriendApi.getWeekRevenueRank(callback);
    }
}
