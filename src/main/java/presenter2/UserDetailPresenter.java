/*
 * Fetches one user's details by string id and hands either the UserDetailBean or the error code to
 * the views. Each result goes through its own static helper, which only forwards the view action
 * to forEachView.
 */
package presenter2;

import app.api.UserDetailApiImpl;

import com.lorvovex.voicefun.base.request.exception.ApiException;
import com.lorvovex.voicefun.userCenter.bean.UserDetailBean;

import ui.contract.UserContract;

import presenter3.BasePresenter;

import app.net.subscriber.ApiObserver;

public class UserDetailPresenter extends BasePresenter<UserContract.UserView> implements UserContract.UserIdListener {
    private UserContract.UserDetailLoader model = new UserDetailApiImpl();

    public UserDetailPresenter(UserContract.UserView view) {
        super(view);
    }

    public static void dispatchUserDetail(UserDetailPresenter presenter, BasePresenter.ViewAction<UserContract.UserView> action) {
        presenter.forEachView(action);
    }

    public static void dispatchUserDetailError(UserDetailPresenter presenter, BasePresenter.ViewAction<UserContract.UserView> action) {
        presenter.forEachView(action);
    }

    @Override
    public void requestUserDetail(String userId) {
        // Only the code from the ApiException reaches the view on failure. A successful bean is
        // passed on as received, with no null check.
        this.model.loadUserDetail(userId, new ApiObserver<UserDetailBean>() {
            @Override
            public void onApiError(ApiException exception) {
                dispatchUserDetailError(UserDetailPresenter.this, view -> view.showUserDetailError(exception.getCode()));
            }

            @Override
            public void onSuccess(UserDetailBean user) {
                dispatchUserDetail(UserDetailPresenter.this, view -> view.showUserDetail(user));
            }
        });
    }
}
