package app.presenter2;

import com.lorvovex.voicefun.base.request.exception.ApiException;

import presenter3.BasePresenter;

import app.contract2.SlotContract;

import gateway.SlotModelImpl;

import app.net.subscriber.ApiObserver;

/**
 * Routes slot actions to the model. The picIndex is passed back to the view so it can tell which
 * picture a result belongs to.
 */
public class UserSettingPresenter extends BasePresenter<SlotContract.SlotView> implements SlotContract.SlotPresenter {
    private SlotContract.SlotModel model = new SlotModelImpl();

    public UserSettingPresenter(SlotContract.SlotView slotView) {
        super(slotView);
    }

    @Override
    public void movePic(final int picIndex, final int picToIndex) {
        // On success the view gets onPicMoved with both slot indexes; on error it gets
        // onPicMoveFailed with the error code.
        model.movePic(picIndex, picToIndex, new ApiObserver<Object>() {
            @Override
            public void onApiError(ApiException e) {
                forEachView(ui -> ui.onPicMoveFailed(picIndex, e.getCode()));
            }

            @Override
            public void onSuccess(Object data) {
                forEachView(ui -> ui.onPicMoved(picIndex, picToIndex));
            }
        });
    }

    @Override
    public void deletePic(final int picIndex) {
        model.deletePic(picIndex, new ApiObserver<Object>() {
            @Override
            public void onApiError(ApiException e) {
                forEachView(ui -> ui.onPicDeleteFailed(picIndex, e.getCode()));
            }

            @Override
            public void onSuccess(Object data) {
                forEachView(ui -> ui.onPicDeleted(picIndex));
            }
        });
    }
}
