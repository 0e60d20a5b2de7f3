/*
 * Saves a remark for a user through FriendRemarkApiImpl and tells the views whether it worked. The
 * result goes through one of two static helpers, each of which only forwards a view action to
 * forEachView.
 */
package presenter2;

import app.api.FriendRemarkApiImpl;

import com.lorvovex.voicefun.base.request.exception.ApiException;

import ui.contract.RoomContract;

import presenter3.BasePresenter;

import app.net.subscriber.ApiObserver;

public class FriendRemarkPresenter extends BasePresenter<RoomContract.RoomView> implements RoomContract.RoomListener {
    public RoomContract.RoomDataLoader model = new FriendRemarkApiImpl();

    public FriendRemarkPresenter(RoomContract.RoomView view) {
        super(view);
    }

    public static void dispatchRemarkSaved(FriendRemarkPresenter presenter, BasePresenter.ViewAction<RoomContract.RoomView> action) {
        presenter.forEachView(action);
    }

    public static void dispatchSaveRemarkError(FriendRemarkPresenter presenter, BasePresenter.ViewAction<RoomContract.RoomView> action) {
        presenter.forEachView(action);
    }

    @Override
    public void saveRemark(int userId, String remark) {
        this.model.saveRemark(userId, remark, new ApiObserver() {
            @Override
            public void onSuccess(Object o) {
                // Nothing from the response is passed back, so the view has to keep the remark it
                // submitted if it wants to show it.
                dispatchRemarkSaved(FriendRemarkPresenter.this, view -> view.showRemarkSaved());
            }

            @Override
            public void onApiError(ApiException exception) {
                // Neither the error code nor the user id reaches the view; it only learns that the
                // save failed.
                dispatchSaveRemarkError(FriendRemarkPresenter.this, view -> view.showSaveRemarkError());
            }
        });
    }
}
