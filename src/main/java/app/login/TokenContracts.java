package app.login;

import com.lorvovex.voicefun.login.bean.TokenBean;

import presenter3.BaseView;
import app.net.subscriber.ApiObserver;

/**
 * Contract for exchanging a login and a token for a TokenBean.
 */
public interface TokenContracts {
    interface TokenView extends BaseView {
        void loginByPhone(String phoneNum, String verifyCode);
    }

    interface TokenModel {
        void fetchToken(String login, String token, ApiObserver<TokenBean> observer);
    }

    interface TokenPresenter extends BaseView {
        void onTokenSaved(TokenBean tokenBean);

        void onTokenFailure(int errorCode, String message);

    }
}
