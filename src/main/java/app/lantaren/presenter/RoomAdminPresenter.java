package app.lantaren.presenter;

import com.lorvovex.voicefun.base.request.exception.ApiException;

import app.lantaren.contract.RoomAdminContract;

import presenter3.BasePresenter;

import api.bridge.RoomOpenApi;

import app.net.subscriber.ApiObserver;

/**
 * Sets or removes room admin status through one endpoint; the first argument chooses the action.
 */
public class RoomAdminPresenter extends BasePresenter<RoomAdminContract.RoomAdminView> implements RoomAdminContract.RoomAdminPresenterApi {
    private RoomAdminContract.RoomAdminModel model;

    public RoomAdminPresenter(RoomAdminContract.RoomAdminView roomAdminView) {
        super(roomAdminView);
        model = new RoomOpenApi();
    }

    @Override
    public void setRoomAdmin(int roomId, int roomType, int userId) {
        // Operation 1 grants admin status; removeRoomAdmin sends 2 to the same call.
        model.openMic(1, roomId, roomType, userId, new ApiObserver<Object>() {
            @Override
            public void onApiError(ApiException e) {
                forEachView(view -> view.showRoomAdminError(e.getCode()));
            }

            @Override
            public void onSuccess(Object data) {
                // Success reports only the userId, so the view cannot tell a grant from a removal
                // unless it tracks which call it made.
                forEachView(view -> view.onMicKicked(userId));
            }
        });
    }

    @Override
    public void removeRoomAdmin(int roomId, int roomType, int userId) {
        model.openMic(2, roomId, roomType, userId, new ApiObserver<Object>() {
            @Override
            public void onApiError(ApiException e) {
                forEachView(view -> view.showRoomAdminError(e.getCode()));
            }

            @Override
            public void onSuccess(Object data) {
                forEachView(view -> view.onMicKicked(userId));
            }
        });
    }
}
