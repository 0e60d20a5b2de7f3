/*
 * Loads a room's play information through a RoomPlayInfoApi model and passes the list to the
 * views. If the request fails, the views fall back to a default play list instead of showing an
 * error.
 */
package app.lantaren.presenter;

import com.lorvovex.voicefun.base.request.exception.ApiException;
import com.lorvovex.voicefun.lantaren.bean.resp.RoomPlayInfo;

import api.bridge.RoomPlayInfoApi;

import app.net.subscriber.ApiObserver;

import app.lantaren.contract.RoomPlayInfoContract;

import presenter3.BasePresenter;

import java.util.List;

public class RoomPlayInfoPresenter extends BasePresenter<RoomPlayInfoContract.View> implements RoomPlayInfoContract.Presenter {

    private RoomPlayInfoContract.Model model;

    public RoomPlayInfoPresenter(RoomPlayInfoContract.View iView) {
        super(iView);
        model = new RoomPlayInfoApi();
    }

    @Override
    public void loadPlayInfo(int roomId, String roomType) {
        model.loadRoomPlayInfo(roomId, roomType, new ApiObserver<List<RoomPlayInfo>>() {
            @Override
            public void onApiError(ApiException e) {
                // A failure becomes a default list rather than an error, so the screen is never
                // left empty.
                forEachView(view -> view.showDefaultPlayList());
            }

            @Override
            public void onSuccess(List<RoomPlayInfo> playInfo) {
                forEachView(view -> view.showPlayList(playInfo));
            }
        });
    }

}
