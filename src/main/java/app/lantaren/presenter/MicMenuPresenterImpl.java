/*
 * Drives the four seat actions through one model. Each public method sends the request with an
 * anonymous ApiObserver. On success, every attached view is told which seat changed, through
 * forEachView. On failure, every view gets the matching failed callback; the ApiException and its
 * code are dropped. No state is kept between calls, so calls may come in any order.
 */
package app.lantaren.presenter;

import com.lorvovex.voicefun.base.request.exception.ApiException;

import api.bridge.RoomMicControlApi;

import app.lantaren.contract.ProfitContract;
import app.net.subscriber.ApiObserver;

import presenter3.BasePresenter;

/**
 * Seat actions of the mic menu and the user card: lock, unlock, close and open a seat's voice.
 */
public class MicMenuPresenterImpl extends BasePresenter<ProfitContract.View2> implements ProfitContract.Listener {
    /**
     * Built once per presenter; all four actions share it.
     */
    private final ProfitContract.Model model = new RoomMicControlApi();

    /**
     * The view is registered through BasePresenter, and forEachView reaches it from there.
     */
    public MicMenuPresenterImpl(ProfitContract.View2 view) {
        super(view);
    }

    @Override
    public void unlockMic(int roomId, int roomType, final int micId) {
        model.unlockMic(roomId, roomType, micId, new ApiObserver() {
            @Override
            public void onSuccess(Object o) {
                // Every attached view hears of the unlock, not only the caller.
                forEachView(view -> view.onUnlockMicSuccess(micId));
            }

            @Override
            public void onApiError(ApiException e) {
                // The exception is not passed on; views only learn that the unlock failed.
                forEachView(view -> view.onUnlockMicFailed());
            }
        });
    }

    @Override
    public void lockMic(int roomId, int roomType, final int micId) {
        model.lockMic(roomId, roomType, micId, new ApiObserver() {
            @Override
            public void onSuccess(Object o) {
                forEachView(view -> view.onLockMicSuccess(micId));
            }

            @Override
            public void onApiError(ApiException e) {
                // As with the other failures, no code reaches the view.
                forEachView(view -> view.onLockMicFailed());
            }
        });
    }

    @Override
    public void unbanMicVoice(int roomId, int roomType, final int micId) {
        // Same pattern as lockMic; only the model call and the callbacks differ.
        model.unbanMicVoice(roomId, roomType, micId, new ApiObserver() {
            @Override
            public void onSuccess(Object o) {
                forEachView(view -> view.onUnbanMicVoiceSuccess(micId));
            }

            @Override
            public void onApiError(ApiException e) {
                forEachView(view -> view.onUnbanMicVoiceFailed());
            }
        });
    }

    @Override
    public void banMicVoice(int roomId, int roomType, final int micId) {
        // Closes the seat's voice; success reports the same micId that was passed in.
        model.banMicVoice(roomId, roomType, micId, new ApiObserver() {
            @Override
            public void onSuccess(Object o) {
                forEachView(view -> view.onBanMicVoiceSuccess(micId));
            }

            @Override
            public void onApiError(ApiException e) {
                forEachView(view -> view.onBanMicVoiceFailed());
            }
        });
    }
}
