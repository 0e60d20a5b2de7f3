package app.lantaren.presenter;

import com.lorvovex.voicefun.base.request.exception.ApiException;
import com.lorvovex.voicefun.login.bean.UserInfo;

import api.bridge.RoomManageApi;

import app.net.subscriber.ApiObserver;
import app.util2.AppUtils;
import app.lantaren.contract.FollowContract;

import app.presenter2.ModelPresenter;

/**
 * Adds and removes a room admin, using the RoomManageApi model from
 * ModelPresenter.
 */
public class MicSeatPresenter extends ModelPresenter<RoomManageApi, FollowContract.View2>
        implements FollowContract.Listener {
    @Override
    public void removeAdmin(int roomId, int roomType, final UserInfo user, int position) {
        model.removeAdmin(roomId, roomType, user, new ApiObserver() {
            @Override
            public void onApiError(ApiException e) {
                // Remove errors raise the shared request-error display and also report the code to
                // the views; add errors only report to the views.
                AppUtils.showRequestError(e.getCode());
                forEachView(view -> view.showRemoveAdminError(e.getCode()));
            }

            @Override
            public void onSuccess(Object bean) {
                // The view gets the position the caller passed in, not anything read from the
                // response.
                forEachView(view -> view.showAdminRemoved(position));
            }
        });
    }

    @Override
    public void addAdmin(int roomId, int roomType, final UserInfo user) {
        model.addAdmin(roomId, roomType, user, new ApiObserver() {
            @Override
            public void onApiError(ApiException e) {
                forEachView(view -> view.showAddAdminError(e.getCode()));
            }

            @Override
            public void onSuccess(Object bean) {
                forEachView(view -> view.showAdminAdded(user));
            }
        });
    }
}
