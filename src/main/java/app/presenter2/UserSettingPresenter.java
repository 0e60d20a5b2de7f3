package app.presenter2;

import com.lorvovex.voicefun.base.request.exception.ApiException;

import presenter3.BasePresenter;

import app.contract2.SlotContract;

import gateway.SlotModelImpl;

import app.net.subscriber.ApiObserver;

/**
 * Routes slot actions to the model. The userId is passed back to the view so it can tell which
 * user a result belongs to.
 */
public class UserSettingPresenter extends BasePresenter<SlotContract.SlotView> implements SlotContract.SlotPresenter {
    private SlotContract.SlotModel model = new SlotModelImpl();

    public UserSettingPresenter(SlotContract.SlotView slotView) {
        super(slotView);
    }

    @Override
    public void onSlotSelected(final int userId, final int position) {
        // On success the view gets showSlotResult with the userId and position; on error it gets
        // showSlotState with the error code.
        model.loadSlotPage(userId, position, new ApiObserver<Object>() {
            @Override
            public void onApiError(ApiException e) {
                forEachView(ui -> ui.showSlotState(userId, e.getCode()));
            }

            @Override
            public void onSuccess(Object data) {
                forEachView(ui -> ui.showSlotResult(userId, position));
            }
        });
    }

    @Override
    public void onSlotCleared(final int userId) {
        // The callbacks are crossed as written: an error calls showSlotPage and a success calls
        // showSlotError.
        model.loadSlotDetail(userId, new ApiObserver<Object>() {
            @Override
            public void onApiError(ApiException e) {
                forEachView(ui -> ui.showSlotPage(userId, e.getCode()));
            }

            @Override
            public void onSuccess(Object data) {
                forEachView(ui -> ui.showSlotError(userId));
            }
        });
    }
}
