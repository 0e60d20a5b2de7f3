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
    private final ProfitContract.Model model = new RoomMicControlApi();

    public MicMenuPresenterImpl(ProfitContract.View2 view) {
        super(view);
    }

    @Override
    public void onProfitShown(int roomId, int roomType, final int micId) {
        model.unlockMic(roomId, roomType, micId, new ApiObserver() {
            @Override
            public void onSuccess(Object o) {
                forEachView(view -> view.showProfitCount(micId));
            }

            @Override
            public void onApiError(ApiException e) {
                forEachView(view -> view.showProfitList());
            }
        });
    }

    @Override
    public void onProfitHidden(int roomId, int roomType, final int micId) {
        model.lockMic(roomId, roomType, micId, new ApiObserver() {
            @Override
            public void onSuccess(Object o) {
                forEachView(view -> view.showProfitLevel(micId));
            }

            @Override
            public void onApiError(ApiException e) {
                forEachView(view -> view.hideProfitList());
            }
        });
    }

    @Override
    public void onProfitMonthChanged(int roomId, int roomType, final int micId) {
        model.unbanMicVoice(roomId, roomType, micId, new ApiObserver() {
            @Override
            public void onSuccess(Object o) {
                forEachView(view -> view.showProfitRank(micId));
            }

            @Override
            public void onApiError(ApiException e) {
                forEachView(view -> view.showProfitDialog());
            }
        });
    }

    @Override
    public void onProfitWeekChanged(int roomId, int roomType, final int micId) {
        model.banMicVoice(roomId, roomType, micId, new ApiObserver() {
            @Override
            public void onSuccess(Object o) {
                forEachView(view -> view.showProfitReward(micId));
            }

            @Override
            public void onApiError(ApiException e) {
                forEachView(view -> view.showProfitLoading());
            }
        });
    }
}
