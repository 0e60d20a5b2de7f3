/*
 * Requests phone verification codes through a BindCodeRepositoryImpl model and passes each
 * asynchronous ApiObserver result to every attached view via forEachView. Success reports the
 * phone number back through onSmsSent, and failure passes only the numeric API error code to
 * onSendSmsFailed.
 */
package app.presenter3;

import com.lorvovex.voicefun.base.request.exception.ApiException;

import app.net.subscriber.ApiObserver;

import app.login.PhoneLoginContracts;

import login.repository.BindCodeRepositoryImpl;

import presenter3.BasePresenter;

public class AccountBindPresenter extends BasePresenter<PhoneLoginContracts.PhoneLoginPresenter> implements PhoneLoginContracts.PhoneLoginView {

    private PhoneLoginContracts.PhoneLoginModel model = new BindCodeRepositoryImpl();

    public AccountBindPresenter(PhoneLoginContracts.PhoneLoginPresenter view) {
        super(view);
    }

    @Override
    public void sendSmsCode(String phone) {
        model.sendSmsCode(phone, new ApiObserver<Object>() {
            @Override
            public void onApiError(ApiException e) {
                // Only the code is forwarded and the exception message is dropped, so views must
                // turn codes into text themselves.
                forEachView(c -> c.onSendSmsFailed(e.getCode()));
            }

            @Override
            public void onSuccess(Object o) {
                // The phone number comes from the enclosing call, not from the response, whose
                // body is ignored.
                forEachView(c -> c.onSmsSent(phone));
            }
        });
    }

    @Override
    public void sendBindMobileCode(String phone, String bindType) {
        // Binding reuses the SMS callbacks: success calls onSmsSent and failure
        // onSendSmsFailed, so the view cannot tell the two calls apart.
        model.sendBindMobileCode(phone, bindType, new ApiObserver() {
            @Override
            public void onApiError(ApiException e) {
                forEachView(c -> c.onSendSmsFailed(e.getCode()));
            }

            @Override
            public void onSuccess(Object o) {
                forEachView(c -> c.onSmsSent(phone));
            }
        });
    }
}
