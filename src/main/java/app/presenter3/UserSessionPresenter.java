/*
 * Calls the login-config model and reports the result. Unlike the other presenters, it also shows
 * the request error itself before notifying views.
 */
package app.presenter3;

import com.lorvovex.voicefun.base.request.exception.ApiException;
import com.lorvovex.voicefun.login.bean.User;

import app.net.subscriber.ApiObserver;

import app.login.AccountContracts;

import login.repository.LoginConfigRepositoryImpl;

import app.util2.AppUtils;
import app.util2.GsonUtils;

import presenter3.BasePresenter;

/**
 * Presenter that skips the user attributes (user_skip_attr) and reports the returned user.
 */
public class UserSessionPresenter extends BasePresenter<AccountContracts.AccountPresenter> implements AccountContracts.AccountView{
    /**
     * Typed as the concrete repository rather than a contract model, so skipUserAttr is called on
     * that class directly.
     */
    private LoginConfigRepositoryImpl model = new LoginConfigRepositoryImpl();

    public UserSessionPresenter(AccountContracts.AccountPresenter view) {
        super(view);
    }

    @Override
    public void skipUserAttr() {
        model.skipUserAttr(new ApiObserver<Object>() {
            @Override
            public void onApiError(ApiException e) {
                // The error is displayed via AppUtils first, so views receive onAccountError after
                // it has already been shown.
                AppUtils.showRequestError(e.getCode());
                forEachView(c -> c.onAccountError(e.getCode()));
            }

            @Override
            public void onSuccess(Object o) {
                User user = GsonUtils.fromJson(GsonUtils.toJson(o), User.class);
                forEachView(c -> c.onAccountUpdated(user));
            }
        });
    }

    

}
