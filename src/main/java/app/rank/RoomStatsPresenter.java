/*
 * Makes three independent requests through RoomRemoteSource: online count, room status and room
 * info. Each one forwards its result to a matching show method on the view and its error code to a
 * matching failure method. None of them keeps state between calls.
 */
package app.rank;

import app.contract.RoomInfoContract;

import com.lorvovex.voicefun.base.request.exception.ApiException;
import com.lorvovex.voicefun.main.bean.OnlineNumBean;
import com.lorvovex.voicefun.lantaren.bean.RoomInfo;

import presenter3.BasePresenter;

import app.net.subscriber.ApiObserver;

import api.impl.RoomRemoteSource;

public class RoomStatsPresenter extends BasePresenter<RoomInfoContract.RoomView> implements RoomInfoContract.RoomPresenter {
    private RoomInfoContract.RoomModel model = new RoomRemoteSource();

    public RoomStatsPresenter(RoomInfoContract.RoomView originalView) {
        super(originalView);
    }

    @Override
    public void requestOnlineNum() {
        this.model.loadOnlineNum(new ApiObserver<OnlineNumBean>() {
            @Override
            public void onSuccess(OnlineNumBean onlineNumBean) {
                RoomStatsPresenter.this.forEachView(view -> view.showOnlineNum(onlineNumBean));
            }

            @Override
            public void onApiError(ApiException exception) {
                RoomStatsPresenter.this.forEachView(view -> view.onOnlineNumFailed(exception.getCode()));
            }
        });
    }

    @Override
    public void requestRoomStatus() {
        // The status reply is typed as Object and cast to Double for showBalance, so the model
        // must deliver a Double or null. Any other type throws ClassCastException inside the view
        // callback.
        this.model.checkRoomStatus(new ApiObserver<Object>() {
            @Override
            public void onSuccess(Object paidAmount) {
                RoomStatsPresenter.this.forEachView(view -> view.showBalance((Double) paidAmount));
            }

            @Override
            public void onApiError(ApiException exception) {
                RoomStatsPresenter.this.forEachView(view -> view.onRoomStatusFailed(exception.getCode()));
            }
        });
    }

    @Override
    public void refreshRoom() {
        this.model.loadRoomInfo(new ApiObserver<RoomInfo>() {
            @Override
            public void onSuccess(RoomInfo roomInfo) {
                RoomStatsPresenter.this.forEachView(view -> view.showRoomInfo(roomInfo));
            }

            @Override
            public void onApiError(ApiException exception) {
                RoomStatsPresenter.this.forEachView(view -> view.onRoomInfoFailed(exception.getCode()));
            }
        });
    }
}
