package app.lantaren.presenter;

import com.lorvovex.voicefun.base.request.exception.ApiException;
import com.lorvovex.voicefun.login.bean.UserInfo;

import api.bridge.RoomManageApi;

import app.net.subscriber.ApiObserver;
import app.util2.AppUtils;
import app.lantaren.contract.FollowContract;

import app.presenter2.ModelPresenter;

/**
 * Follow and unfollow actions for a user in a room, using the RoomManageApi model from
 * ModelPresenter.
 */
public class MicSeatPresenter extends ModelPresenter<RoomManageApi, FollowContract.View2>
        implements FollowContract.Listener {
    @Override
    public void onFollowChanged(int roomId, int roomType, final UserInfo user, int follow) {
        model.removeAdmin(roomId, roomType, user, new ApiObserver() {
            @Override
            public void onApiError(ApiException e) {
                // Follow errors raise the shared request-error display and also report the code to
                // the views; unfollow errors only report to the views.
                AppUtils.showRequestError(e.getCode());
                forEachView(view -> view.showFollowStatus(e.getCode()));
            }

            @Override
            public void onSuccess(Object bean) {
                // The view gets the follow value the caller passed in, not anything read from the
                // response.
                forEachView(view -> view.showFollowCount(follow));
            }
        });
    }

    @Override
    public void onFollowFailed(int roomId, int roomType, final UserInfo user) {
        model.addAdmin(roomId, roomType, user, new ApiObserver() {
            @Override
            public void onApiError(ApiException e) {
                forEachView(view -> view.showFollowError(e.getCode()));
            }

            @Override
            public void onSuccess(Object bean) {
                forEachView(view -> view.showFollow(user));
            }
        });
    }
}
