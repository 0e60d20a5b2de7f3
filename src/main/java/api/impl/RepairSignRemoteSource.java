/*
 * Sign model backed by RoomFriendApi in which daily sign-in, cumulative reward claim, missed-day
 * repair and the sign list each map to one request. The days argument passes through unchecked,
 * and no method here depends on another having run first.
 */
package api.impl;

import app.contract.SignContract;

import app.api2.RoomFriendApi;

import app.net.subscriber.ApiObserver;

import com.lorvovex.voicefun.main.bean.DailySignInfoBean;
import com.lorvovex.voicefun.main.bean.RepairSignInfoBean;

import java.util.List;

public class RepairSignRemoteSource implements SignContract.SignModel {
    @Override
    public void dailySign(int days, ApiObserver<List<RepairSignInfoBean.SignGoodsInfoBean>> requestCallback) {
        RoomFriendApi.doDailySign(days, requestCallback);
    }

    @Override
    public void claimCumulativeReward(int days, ApiObserver<List<RepairSignInfoBean.SignGoodsInfoBean>> requestCallback) {
        RoomFriendApi.doCumulativeSign(days, requestCallback);
    }

    /**
     * Unlike the other day-based calls, repair returns a whole RepairSignInfoBean rather than a
     * list of goods.
     */
    @Override
    public void repairSign(int days, ApiObserver<RepairSignInfoBean> requestCallback) {
        RoomFriendApi.redoDailySign(days, requestCallback);
    }

    @Override
    public void loadDailySign(ApiObserver<DailySignInfoBean> requestCallback) {
        RoomFriendApi.getDailySignList(requestCallback);
    }
}
