/*
 * Submits registration details through RegisterRepositoryImpl and reports the outcome to every
 * attached view. The untyped success payload is converted into a User first.
 */
package app.presenter3;

import com.lorvovex.voicefun.base.request.exception.ApiException;
import com.lorvovex.voicefun.login.bean.RegisterInfo;
import com.lorvovex.voicefun.login.bean.User;

import app.net.subscriber.ApiObserver;

import app.login.RegisterContracts;

import login.repository.RegisterRepositoryImpl;

import app.util2.GsonUtils;

import presenter3.BasePresenter;

public class RegisterPresenter extends BasePresenter<RegisterContracts.RegisterPresenter> implements RegisterContracts.RegisterView {
    /**
     * This field is public, unlike the model fields of the other presenters, so it can be read or
     * replaced from outside before register is called.
     */
    public RegisterContracts.RegisterModel model = new RegisterRepositoryImpl();

    public RegisterPresenter(RegisterContracts.RegisterPresenter view) {
        super(view);
    }

    @Override
    public void register(RegisterInfo registerInfo) {
        model.submitRegister(registerInfo, new ApiObserver<Object>() {

            @Override
            public void onApiError(ApiException e) {
                forEachView(c -> c.onRegisterFailure(e.getCode(), e.getMessage()));
            }

            @Override
            public void onSuccess(Object user) {
                // The reply is serialized to JSON and parsed back as User, because the observer is
                // typed Object.
                User registeredUser = GsonUtils.fromJson(GsonUtils.toJson(user), User.class);
                forEachView(c -> c.onRegisterSuccess(registeredUser));
            }

        });
    }
}
