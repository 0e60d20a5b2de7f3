/*
 * Exchanges a phone number and verification code for a token via PhoneLoginRepositoryImpl. It
 * passes the typed TokenBean, or the error code and message, to every attached view.
 */
package app.presenter3;

import com.lorvovex.voicefun.base.request.exception.ApiException;
import com.lorvovex.voicefun.login.bean.TokenBean;

import app.net.subscriber.ApiObserver;

import app.login.TokenContracts;

import login.repository.PhoneLoginRepositoryImpl;

import presenter3.BasePresenter;

public class LoginPresenter2 extends BasePresenter<TokenContracts.TokenPresenter> implements TokenContracts.TokenView {

    private TokenContracts.TokenModel model = new PhoneLoginRepositoryImpl();


    public LoginPresenter2(TokenContracts.TokenPresenter view) {
        super(view);
    }

    @Override
    public void loginByPhone(String phoneNum, String verifyCode) {
        model.fetchToken(phoneNum, verifyCode, new ApiObserver<TokenBean>() {
            @Override
            public void onApiError(ApiException e) {
                // Failures carry the exception message as well as the code, unlike the SMS
                // presenter, which sends only the code.
                forEachView(c -> c.onTokenFailure(e.getCode(), e.getMessage()));
            }

            @Override
            public void onSuccess(TokenBean tokenBean) {
                // The TokenBean arrives already typed, so no JSON conversion is needed here.
                forEachView(c -> c.onTokenLoaded(tokenBean));
            }
        });
    }
}
