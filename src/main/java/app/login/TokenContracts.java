package app.login;

import com.lorvovex.voicefun.login.bean.TokenBean;

import presenter3.BaseView;
import app.net.subscriber.ApiObserver;

/**
 * Contract for exchanging a phone number and verify code for a TokenBean.
 */
public interface TokenContracts {
    interface TokenView extends BaseView {
        void loginByPhone(String phoneNum, String verifyCode);
    }

    interface TokenModel {
        void fetchToken(String phoneNum, String verifyCode, ApiObserver<TokenBean> observer);
    }

    interface TokenPresenter extends BaseView {
        void onTokenLoaded(TokenBean tokenBean);

        void onTokenFailure(int errorCode, String message);

    }
}
