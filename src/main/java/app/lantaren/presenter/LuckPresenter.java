/*
 * Loads lucky-draw data from LuckApi and forwards each result to the view: draw counts, turntable
 * contents, user and room rankings, paged prize records and the result of a draw. Each method
 * issues one request and maps success to one view callback and failure to another. Only
 * drawLuckGoods passes the error code on failure, and only it reads the current room from
 * LantaRenManager. Nothing is kept in the presenter, so every call fetches afresh.
 */
package app.lantaren.presenter;

import com.lorvovex.voicefun.base.request.exception.ApiException;
import com.lorvovex.voicefun.bussinessModel.api.bean.PageBean;
import com.lorvovex.voicefun.userCenter.bean.LuckGoodsInfoBean;
import com.lorvovex.voicefun.lantaren.bean.resp.LuckGoodsTurntableDatas;
import com.lorvovex.voicefun.lantaren.bean.resp.RoomLuckRanksInfoBean;
import com.lorvovex.voicefun.lantaren.bean.resp.UserAndRoomLuckRanks;
import com.lorvovex.voicefun.lantaren.bean.resp.UserLuckGoodsInfoBean;
import com.lorvovex.voicefun.lantaren.bean.resp.UserLuckRanksInfoBean;
import com.lorvovex.voicefun.lantaren.bean.resp.UserLuckTimesInfoBean;

import app.lantaren.contract.LuckContract;

import presenter3.BasePresenter;

import app.manager.LantaRenManager;

import api.bridge.LuckApi;

import app.net.subscriber.ApiObserver;

public class LuckPresenter extends BasePresenter<LuckContract.LuckView> implements LuckContract.LuckPresenterApi {
    public LuckApi model;

    public LuckPresenter(LuckContract.LuckView luckView) {
        super(luckView);
        model = new LuckApi();
    }

    @Override
    public void loadLuckTimes() {
        // Both loadLuckTimes and loadTurntableData send the fixed argument 3 to their calls.
        model.getLuckTimes(3, new ApiObserver<UserLuckTimesInfoBean>() {
            @Override
            public void onApiError(ApiException e) {
                forEachView(view -> view.onLuckTimesFailed());
            }

            @Override
            public void onSuccess(UserLuckTimesInfoBean data) {
                forEachView(view -> view.onUserLuckTimes(data));
            }
        });
    }

    @Override
    public void loadUserRanks(int type) {
        model.getUserAndRoomLuckRanks(new ApiObserver<UserAndRoomLuckRanks>() {
            @Override
            public void onApiError(ApiException e) {
                forEachView(view -> view.onRanksLoadFailed());
            }

            @Override
            public void onSuccess(UserAndRoomLuckRanks data) {
                forEachView(view -> view.onRanksLoaded(data, type));
            }
        });
    }

    @Override
    public void loadRoomRanks() {
        // Fetches room rankings alone, whereas loadUserRanks gets user and room rankings in one
        // response.
        model.getRoomLuckRanks(new ApiObserver<RoomLuckRanksInfoBean>() {
            @Override
            public void onApiError(ApiException e) {
                forEachView(view -> view.onRoomLuckRanksFailed());
            }

            @Override
            public void onSuccess(RoomLuckRanksInfoBean data) {
                forEachView(view -> view.onRoomLuckRanks(data));
            }
        });
    }

    @Override
    public void loadUserRanksInfo() {
        // Fetches user rankings alone, through a separate request and separate callbacks from
        // loadUserRanks.
        model.getUserLuckRanks(new ApiObserver<UserLuckRanksInfoBean>() {
            @Override
            public void onApiError(ApiException e) {
                forEachView(view -> view.onUserLuckRanksFailed());
            }

            @Override
            public void onSuccess(UserLuckRanksInfoBean data) {
                forEachView(view -> view.onUserLuckRanks(data));
            }
        });
    }

    @Override
    public void loadTurntableData() {
        model.getLuckTurntable(3, new ApiObserver<LuckGoodsTurntableDatas>() {
            @Override
            public void onApiError(ApiException e) {
                forEachView(view -> view.onTurntableFailed());
            }

            @Override
            public void onSuccess(LuckGoodsTurntableDatas data) {
                forEachView(view -> view.onTurntableData(data));
            }
        });
    }

    @Override
    public void drawLuckGoods(int times, int num) {
        // Room id and type are read when the draw is requested, so the draw goes to whichever room
        // is current at call time.
        int roomId = LantaRenManager.getInstance().getRoomId();
        int roomType = LantaRenManager.getInstance().getRoomType2();
        // times and num pass through with no check here; a failed draw hands its error code to
        // onRequestFailed.
        model.spinLuck(times, num, roomId, roomType, new ApiObserver<UserLuckGoodsInfoBean>() {
            @Override
            public void onApiError(ApiException e) {
                forEachView(view -> view.onRequestFailed(e.getCode()));
            }

            @Override
            public void onSuccess(UserLuckGoodsInfoBean data) {
                forEachView(view -> view.onUserLuckGoods(data));
            }
        });
    }

    @Override
    public void loadLuckGoodsPage(String luck_type, int index, int length) {
        // Arguments pass through unchanged with no range check, and the view receives the PageBean
        // exactly as returned.
        model.getLuckGoods(luck_type, index, length, new ApiObserver<PageBean<LuckGoodsInfoBean>>() {
            @Override
            public void onApiError(ApiException e) {
                forEachView(view -> view.onUserLuckGoodsFailed());
            }

            @Override
            public void onSuccess(PageBean<LuckGoodsInfoBean> data) {
                forEachView(view -> view.onLuckGoodsPage(data));
            }
        });
    }
}
