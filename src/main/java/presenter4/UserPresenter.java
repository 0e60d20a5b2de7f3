/*
 * Forwards user list requests to a UserRequestAdapter and turns each outcome into a view callback.
 * updateUserList only signals success or failure, while loadUserList passes the response on as
 * text.
 */
package presenter4;

import com.lorvovex.voicefun.base.request.exception.ApiException;

import app.net.subscriber.ApiObserver;
import app.room.contract.RoomContracts;
import app.support.UserRequestAdapter;
import presenter3.BasePresenter;

public class UserPresenter extends BasePresenter<RoomContracts.ListView2> implements RoomContracts.MessageView {
    /**
     * One adapter per presenter, created with the instance.
     */
    private final UserRequestAdapter model = new UserRequestAdapter();

    public UserPresenter(RoomContracts.ListView2 view) {
        super(view);
    }

    @Override
    public void updateUserList(String userIds) {
        // Neither outcome passes the response data on to the views.
        model.updateUserList(userIds, new ApiObserver() {

            @Override
            public void onApiError(ApiException apiException) {
                forEachView(new ViewAction<RoomContracts.ListView2>() {
                    @Override
                    public void apply(RoomContracts.ListView2 view) {
                        // Only the failure is signalled; the ApiException is not passed on.
                        view.onUpdateUserListFailed();
                    }
                });
            }

            @Override
            public void onSuccess(Object o) {
                forEachView(new ViewAction<RoomContracts.ListView2>() {
                    @Override
                    public void apply(RoomContracts.ListView2 view) {
                        view.onUserListUpdated();
                    }
                });
            }
        });
    }

    @Override
    public void loadUserList() {
        // On success the response object's toString() goes to onUserListLoaded, so a null
        // response would throw inside the view callback.
        model.loadUserList(new ApiObserver() {
            @Override
            public void onApiError(ApiException e) {
                // As with updateUserList, the exception details are dropped and the views get only
                // the failure callback.
                forEachView(new ViewAction<RoomContracts.ListView2>() {
                    @Override
                    public void apply(RoomContracts.ListView2 view) {
                        view.onLoadUserListFailed();
                    }
                });
            }

            @Override
            public void onSuccess(Object o) {
                forEachView(new ViewAction<RoomContracts.ListView2>() {
                    @Override
                    public void apply(RoomContracts.ListView2 view) {
                        view.onUserListLoaded(o.toString());
                    }
                });
            }
        });
    }
}
