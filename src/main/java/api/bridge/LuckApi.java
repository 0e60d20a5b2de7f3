/*
 * Serves luck draw data by forwarding each request to RoomRequests together with the caller's
 * observer. Most methods are single pass-throughs. getUserAndRoomLuckRanks instead chains two
 * requests inside an RxJava Observable, so the caller receives one combined object. No fields are
 * held, so every call is independent of the others.
 */
package api.bridge;

import com.lorvovex.voicefun.base.request.exception.ApiException;
import com.lorvovex.voicefun.bussinessModel.api.bean.PageBean;
import com.lorvovex.voicefun.userCenter.bean.LuckGoodsInfoBean;
import com.lorvovex.voicefun.lantaren.bean.resp.LuckGoodsTurntableDatas;
import com.lorvovex.voicefun.lantaren.bean.resp.RoomLuckRanksInfoBean;
import com.lorvovex.voicefun.lantaren.bean.resp.UserAndRoomLuckRanks;
import com.lorvovex.voicefun.lantaren.bean.resp.UserLuckGoodsInfoBean;
import com.lorvovex.voicefun.lantaren.bean.resp.UserLuckRanksInfoBean;
import com.lorvovex.voicefun.lantaren.bean.resp.UserLuckTimesInfoBean;

import app.api2.RoomRequests;
import app.net.subscriber.ApiObserver;
import app.lantaren.contract.LuckContract;
import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import app.scheduler.MainScheduler;

public class LuckApi implements LuckContract.Model {
    @Override
    public void getLuckGoods(String luckType, int index, int length, ApiObserver<PageBean<LuckGoodsInfoBean>> os) {
        RoomRequests.getLuckUserHistory(luckType, index, length, os);
    }

    @Override
    public void spinLuck(int times, int num, int roomId, int roomType, ApiObserver<UserLuckGoodsInfoBean> os) {
        RoomRequests.luckRoomDraw(times, num, roomId, roomType, os);
    }

    @Override
    public void getLuckTimes(int luckType, ApiObserver<UserLuckTimesInfoBean> os) {
        RoomRequests.getLuckTimes(luckType, os);
    }

    @Override
    public void getRoomLuckRanks(ApiObserver<RoomLuckRanksInfoBean> os) {
        RoomRequests.getLuckRoomRank(os);
    }

    @Override
    public void getUserAndRoomLuckRanks(ApiObserver<UserAndRoomLuckRanks> os) {
        // Loads the user ranks first, then the room ranks, and emits both together.
        Observable.create(new ObservableOnSubscribe<UserAndRoomLuckRanks>() {
            @Override
            public void subscribe(ObservableEmitter<UserAndRoomLuckRanks> emitter) throws Exception {
                // One holder is shared by both nested callbacks and is emitted only after the
                // second request has filled its half, so the subscriber never sees a partial
                // result.
                UserAndRoomLuckRanks luckRanks = new UserAndRoomLuckRanks();
                RoomRequests.fetchLuckUserRank(new ApiObserver<UserLuckRanksInfoBean>() {
                    @Override
                    public void onApiError(ApiException e) {
                        // An error here ends the chain before the room rank request is sent, and
                        // the emitter gets the cause of the ApiException rather than the exception
                        // itself.
                        emitter.onError(e.getCause());
                    }

                    @Override
                    public void onSuccess(UserLuckRanksInfoBean userLuckRanksInfoBean) {
                        luckRanks.setUserLuckRanksInfoBean(userLuckRanksInfoBean);
                        // Started only from the first request's success, so the two requests run
                        // one after the other, not in parallel.
                        RoomRequests.fetchLuckRoomRank(new ApiObserver<RoomLuckRanksInfoBean>() {
                            @Override
                            public void onApiError(ApiException e) {
                                // A failure here drops the user ranks already stored in luckRanks,
                                // since only the error reaches os.
                                emitter.onError(e.getCause());
                            }

                            @Override
                            public void onSuccess(RoomLuckRanksInfoBean roomLuckRanksInfoBean) {
                                luckRanks.setRoomLuckRanksInfoBean(roomLuckRanksInfoBean);
                                emitter.onNext(luckRanks);
                            }
                        }, false);
                    }
                }, false);
            }
        }).observeOn(MainScheduler.get()).subscribe(os);
    }

    @Override
    public void getUserLuckRanks(ApiObserver<UserLuckRanksInfoBean> os) {
        // Calls getLuckUserRank, whereas the combined method above uses fetchLuckUserRank.
        RoomRequests.getLuckUserRank(os);
    }

    @Override
    public void getLuckTurntable(int luckType, ApiObserver<LuckGoodsTurntableDatas> os) {
        RoomRequests.getLuckGoods(luckType, os);
    }
}
