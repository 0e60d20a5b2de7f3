/*
 * Sends room admin actions through a RoomChatApi model: a room warning, clearing mic names,
 * banning mics and clearing mic backgrounds. The presenter methods map onto differently named
 * model calls: resetMicName to clearMicNames, banMic to disableMics, and resetMicBackground to
 * clearMicPictures. No state is kept between calls.
 */
package app.lantaren.presenter;

import com.lorvovex.voicefun.base.request.exception.ApiException;

import api.bridge.RoomChatApi;

import app.net.subscriber.ApiObserver;

import app.lantaren.contract.MicContract;
import contract.RoomChatContract;

import presenter3.BasePresenter;

/**
 * Every admin action reports through the same onErrorCode or onOperationSuccess, so the view cannot tell
 * which call finished.
 */
public class RoomActionPresenter extends BasePresenter<MicContract.MicView>
        implements MicContract.MicPresenter {

    /**
     * Created once in the constructor; all four actions share it.
     */
    private RoomChatContract.Model model;

    public RoomActionPresenter(MicContract.MicView iView) {
        super(iView);
        model = new RoomChatApi();
    }

    @Override
    public void sendRoomWarning(int roomId, int messageType) {
        // roomId and messageType are passed through unchanged; this class does not check their
        // range.
        model.sendRoomWarning(roomId, messageType, new ApiObserver<Object>() {
            @Override
            public void onApiError(ApiException e) {
                // Only the numeric code from the ApiException reaches the view; the rest of the
                // exception is dropped.
                forEachView(view -> view.onErrorCode(e.getCode()));
            }

            @Override
            public void onSuccess(Object object) {
                forEachView(view -> view.onOperationSuccess());
            }
        });
    }

    @Override
    public void resetMicName(int roomId) {
        model.clearMicNames(roomId, new ApiObserver<Object>() {
            @Override
            public void onApiError(ApiException e) {
                forEachView(view -> view.onErrorCode(e.getCode()));
            }

            @Override
            public void onSuccess(Object object) {
                forEachView(view -> view.onOperationSuccess());
            }
        });
    }

    @Override
    public void banMic(int roomId, long banTime) {
        // banTime goes to the model exactly as given, so its unit is whatever disableMics expects.
        model.disableMics(roomId, banTime, new ApiObserver<Object>() {
            @Override
            public void onApiError(ApiException e) {
                forEachView(view -> view.onErrorCode(e.getCode()));
            }

            @Override
            public void onSuccess(Object object) {
                forEachView(view -> view.onOperationSuccess());
            }
        });
    }

    @Override
    public void resetMicBackground(int roomId) {
        model.clearMicPictures(roomId, new ApiObserver<Object>() {
            @Override
            public void onApiError(ApiException e) {
                forEachView(view -> view.onErrorCode(e.getCode()));
            }

            @Override
            public void onSuccess(Object object) {
                forEachView(view -> view.onOperationSuccess());
            }
        });
    }


}
