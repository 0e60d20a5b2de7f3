/*
 * Sign-in model backed by RoomFriendApi that loads the goods list for a sign date, sends the sign
 * for that date via uploadAutoGraph, and fetches sign info. Each method only forwards the caller's
 * observer, so success and error handling live there.
 */
package api.impl;

import app.contract.AutoGraphContract;

import app.api2.RoomFriendApi;

import app.net.subscriber.ApiObserver;

import com.lorvovex.voicefun.main.bean.AutoGraphBean;
import com.lorvovex.voicefun.userCenter.bean.GoodsNumInfoBean;

import java.util.List;

public class SignInRemoteSource implements AutoGraphContract.AutoGraphModel {
    @Override
    public void loadGoodsNum(String signDate, ApiObserver<List<GoodsNumInfoBean>> callback) {
        RoomFriendApi.getSignGoodsList(signDate, callback);
    }

    @Override
    public void uploadAutoGraph(String signDate, ApiObserver callback) {
        RoomFriendApi.doSign(signDate, callback);
    }

    @Override
    public void loadAutoGraph(ApiObserver<AutoGraphBean> callback) {
        RoomFriendApi.getSignInfo(callback);
    }
}
