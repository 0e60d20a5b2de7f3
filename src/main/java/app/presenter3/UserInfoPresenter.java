/*
 * Looks up a user by id or resets the current user through UserRepositoryImpl. Success and failure
 * each have their own view callback, and failures carry only the API error code.
 */
package app.presenter3;

import com.lorvovex.voicefun.base.request.exception.ApiException;
import com.lorvovex.voicefun.login.bean.User;

import app.net.subscriber.ApiObserver;

import app.login.UserContracts;

import login.repository.UserRepositoryImpl;

import presenter3.BasePresenter;

/**
 * Presenter for selecting an account and resetting the user; every model result is passed to all
 * attached views through forEachView.
 */
public class UserInfoPresenter extends BasePresenter<UserContracts.UserPresenter> implements UserContracts.UserView {
    private UserContracts.UserModel model = new UserRepositoryImpl();


    public UserInfoPresenter(UserContracts.UserPresenter view) {
        super(view);
    }


    @Override
    public void selectUser(String userId) {
        // The id goes to the model as given, with no check here.
        model.fetchUser(userId, new ApiObserver<User>() {
            @Override
            public void onApiError(ApiException e) {
                // Only the code reaches the view; the exception message is discarded.
                forEachView(c -> c.onSelectUserFailed(e.getCode()));
            }

            @Override
            public void onSuccess(User user) {
                forEachView(c -> c.onUserSelected(user));
            }


        });
    }

    @Override
    public void resetUser() {
        model.resetUser(new ApiObserver<Object>() {
            @Override
            public void onApiError(ApiException e) {
                forEachView(c -> c.onResetUserFailed(e.getCode()));
            }

            @Override
            public void onSuccess(Object o) {
                // The reply body is ignored, and onUserReset carries no data.
                forEachView(c -> c.onUserReset());
            }
        });
    }
}
