package app.presenter3;

import com.lorvovex.voicefun.base.request.exception.ApiException;

import app.net.subscriber.ApiObserver;

import app.login.PhoneLoginContracts;

import login.repository.BindCodeRepositoryImpl;

import presenter3.BasePresenter;

/**
 * Presenter for SMS code sending and account binding; both report to the same view callbacks.
 */
public class AccountBindPresenter extends BasePresenter<PhoneLoginContracts.PhoneLoginPresenter> implements PhoneLoginContracts.PhoneLoginView {

    private PhoneLoginContracts.PhoneLoginModel model = new BindCodeRepositoryImpl();

    public AccountBindPresenter(PhoneLoginContracts.PhoneLoginPresenter view) {
        super(view);
    }

    @Override
    public void sendSmsCode(String smsCode) {
        model.sendSmsCode(smsCode, new ApiObserver<Object>() {
            @Override
            public void onApiError(ApiException e) {
                forEachView(c -> c.onPhoneLoginFailure(e.getCode()));
            }

            @Override
            public void onSuccess(Object o) {
                // The view gets back the argument it passed, not data from the reply.
                forEachView(c -> c.onSmsSent(smsCode));
            }
        });
    }

    @Override
    public void onPhoneLoginSuccess(String smsCode, String bindType) {
        // Binding reuses the SMS callbacks: success calls onSmsSent and failure
        // onPhoneLoginFailure, so the view cannot tell the two calls apart.
        model.fetchPhoneToken(smsCode, bindType, new ApiObserver() {
            @Override
            public void onApiError(ApiException e) {
                forEachView(c -> c.onPhoneLoginFailure(e.getCode()));
            }

            @Override
            public void onSuccess(Object o) {
                forEachView(c -> c.onSmsSent(smsCode));
            }
        });
    }
}
