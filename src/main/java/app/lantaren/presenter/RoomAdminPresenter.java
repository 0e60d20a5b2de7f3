/*
 * Clears per-seat values in a room through RoomOpenApi's cleanMic call. Both public methods
 * forward the room id, room type and mic id and differ only in the clean type they pass. Failures
 * reach showRoomAdminError with the error code.
 */
package app.lantaren.presenter;

import com.lorvovex.voicefun.base.request.exception.ApiException;

import app.lantaren.contract.RoomAdminContract;

import presenter3.BasePresenter;

import api.bridge.RoomOpenApi;

import app.net.subscriber.ApiObserver;

public class RoomAdminPresenter extends BasePresenter<RoomAdminContract.RoomAdminView> implements RoomAdminContract.RoomAdminPresenterApi {
    private RoomAdminContract.RoomAdminModel model;

    public RoomAdminPresenter(RoomAdminContract.RoomAdminView roomAdminView) {
        super(roomAdminView);
        // Created here, not injected, so this presenter always talks to RoomOpenApi.
        model = new RoomOpenApi();
    }

    @Override
    public void clearFireValues(int roomId, int roomType, int micId) {
        // Clean type 1 clears the fire values; clearGiftValues sends 2 to the same call.
        model.cleanMic(1, roomId, roomType, micId, new ApiObserver<Object>() {
            @Override
            public void onApiError(ApiException e) {
                forEachView(view -> view.showRoomAdminError(e.getCode()));
            }

            @Override
            public void onSuccess(Object data) {
                // Success reports only the micId, so the view cannot tell the two clears apart
                // unless it tracks which call it made.
                forEachView(view -> view.onMicCleaned(micId));
            }
        });
    }

    @Override
    public void clearGiftValues(int roomId, int roomType, int micId) {
        // Same request as clearFireValues but with clean type 2; errors and success reach the view
        // through the same two callbacks.
        model.cleanMic(2, roomId, roomType, micId, new ApiObserver<Object>() {
            @Override
            public void onApiError(ApiException e) {
                forEachView(view -> view.showRoomAdminError(e.getCode()));
            }

            @Override
            public void onSuccess(Object data) {
                forEachView(view -> view.onMicCleaned(micId));
            }
        });
    }
}
