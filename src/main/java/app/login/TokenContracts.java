package app.login;

import com.lorvovex.voicefun.login.bean.TokenBean;

import presenter3.BaseView;
import app.net.subscriber.ApiObserver;

/**
 * Contract for exchanging a login and a token for a TokenBean.
 */
public interface TokenContracts {
    interface TokenView extends BaseView {
        /**
         * Here the error code is a string, while the presenter side reports it as an int.
         */
        void onTokenError(String errorCode, String message);
    }

    interface TokenModel {
        void fetchToken(String login, String token, ApiObserver<TokenBean> observer);
    }

    interface TokenPresenter extends BaseView {
        void onTokenSaved(TokenBean tokenBean);

        void onTokenFailure(int errorCode, String message);

    }
}
