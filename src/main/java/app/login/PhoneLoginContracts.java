package app.login;

import presenter3.BaseView;
import app.net.subscriber.ApiObserver;

/**
 * Contract for SMS-code phone login: sending a code, then exchanging phone and code for a token.
 */
public interface PhoneLoginContracts {
    interface PhoneLoginView extends BaseView {
        void sendSmsCode(String phone);

        void onPhoneLoginSuccess(String accessToken, String additionalPayload);
    }

    interface PhoneLoginModel {
        /**
         * The phone and code must be the same pair used with sendSmsCode.
         */
        void fetchPhoneToken(String phone, String code, ApiObserver callback);

        void sendSmsCode(String phone, ApiObserver<Object> callback);
    }

    interface PhoneLoginPresenter extends BaseView {
        void onSmsSent(String successMessage);

        void onPhoneLoginFailure(int errorCode);

    }
}
