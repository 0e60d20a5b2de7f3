/*
 * Loads a user list through UserListModel on each refresh and passes it, or the error code with
 * the exception's getDataInfo value, to the UserListView. No list is kept between refreshes.
 */
package app.presenter2;

import com.lorvovex.voicefun.base.request.exception.ApiException;
import com.lorvovex.voicefun.login.bean.User;

import presenter3.BasePresenter;

import app.contract2.UserListContract;

import app.gateway.UserListModel;

import app.net.subscriber.ApiObserver;

import java.util.List;

public class UserListPresenter extends BasePresenter<UserListContract.UserListView> implements UserListContract.UserListPresenter {
    private UserListContract.UserListModel model;

    public UserListPresenter(UserListContract.UserListView view) {
        super(view);
        model = new UserListModel();
    }

    @Override
    public void onUsersRefresh() {
        model.loadUsers(new ApiObserver<List<User>>() {
            @Override
            public void onApiError(ApiException exception) {
                // The code is sent with getDataInfo rather than getMessage; what that value holds
                // depends on ApiException.
                forEachView(c_ -> c_.onLoadUsersFailed(exception.getCode(), exception.getDataInfo()));
            }

            @Override
            public void onSuccess(List<User> userList) {
                forEachView(c_ -> c_.showUsers(userList));
            }
        });
    }

}
