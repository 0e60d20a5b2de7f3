package app.lantaren.presenter;

import com.lorvovex.voicefun.base.request.exception.ApiException;

import api.bridge.RoomChatApi;

import app.net.subscriber.ApiObserver;

import app.lantaren.contract.MicContract;

import presenter3.BasePresenter;

/**
 * Every admin action reports through the same showError or showSuccess, so the view cannot tell
 * which call finished.
 */
public class RoomActionPresenter extends BasePresenter<MicContract.MicView>
        implements MicContract.MicPresenter {

    private MicContract.Model model;

    public RoomActionPresenter(MicContract.MicView iView) {
        super(iView);
        model = new RoomChatApi();
    }

    @Override
    public void setMessageMode(int roomId, int messageType) {
        model.setMessageMode(roomId, messageType, new ApiObserver<Object>() {
            @Override
            public void onApiError(ApiException e) {
                // The error code lets the view pick a message.
                forEachView(view -> view.showError(e.getCode()));
            }

            @Override
            public void onSuccess(Object object) {
                forEachView(view -> view.showSuccess());
            }
        });
    }

    @Override
    public void clearRoomMessages(int roomId) {
        model.clearRoomMessages(roomId, new ApiObserver<Object>() {
            @Override
            public void onApiError(ApiException e) {
                forEachView(view -> view.showError(e.getCode()));
            }

            @Override
            public void onSuccess(Object object) {
                forEachView(view -> view.showSuccess());
            }
        });
    }

    @Override
    public void banUserChat(int id, long banTime) {
        // banTime is passed to the server unchanged; its unit is set by the model.
        model.banUserChat(id, banTime, new ApiObserver<Object>() {
            @Override
            public void onApiError(ApiException e) {
                forEachView(view -> view.showError(e.getCode()));
            }

            @Override
            public void onSuccess(Object object) {
                forEachView(view -> view.showSuccess());
            }
        });
    }

    @Override
    public void unlockRoomChat(int id) {
        model.unlockRoomChat(id, new ApiObserver<Object>() {
            @Override
            public void onApiError(ApiException e) {
                forEachView(view -> view.showError(e.getCode()));
            }

            @Override
            public void onSuccess(Object object) {
                forEachView(view -> view.showSuccess());
            }
        });
    }


}
