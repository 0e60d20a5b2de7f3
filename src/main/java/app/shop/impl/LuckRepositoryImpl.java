/*
 * Stateless forwarder for luck features, spread over three request classes. History comes from
 * UserApi2, draws go through GoodsApi and remaining times come from RoomRequests. Each method
 * returns immediately, and outcomes reach the caller only through the callback.
 */
package app.shop.impl;

import com.lorvovex.voicefun.shop.bean.RollResultBean;
import com.lorvovex.voicefun.userCenter.bean.LuckHistoryInfoBean;
import com.lorvovex.voicefun.lantaren.bean.resp.UserLuckTimesInfoBean;

import java.util.List;

import app.api2.GoodsApi;
import app.api2.RoomRequests;
import app.api2.UserApi2;
import app.net.subscriber.ApiObserver;
import app.shop.contract.LuckContract;

public class LuckRepositoryImpl implements LuckContract.LuckPresenter {


    @Override
    public void loadLuckHistory(int type, ApiObserver<List<LuckHistoryInfoBean>> requestCallback) {
        UserApi2.getLuckHistory(type, requestCallback);
    }

    @Override
    public void rollLuck(int rollNum, int freeNum, ApiObserver<RollResultBean> callback) {
        // Both counts are forwarded without any range check; the draw is sent as
        // GoodsApi.drawLuck.
        GoodsApi.drawLuck(rollNum, freeNum, callback);
    }

    @Override
    public void loadLuckTimes(int luck_type, ApiObserver<UserLuckTimesInfoBean> callback) {
        RoomRequests.getLuckTimes(luck_type, callback);
    }
}
