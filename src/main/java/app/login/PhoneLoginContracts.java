package app.login;

import presenter3.BaseView;
import app.net.subscriber.ApiObserver;

/**
 * Contract for sending an SMS code to a phone: a plain code, or a login or bind code by bind type.
 */
public interface PhoneLoginContracts {
    interface PhoneLoginView extends BaseView {
        void sendSmsCode(String phone);

        void sendBindMobileCode(String phone, String bindType);
    }

    interface PhoneLoginModel {
        void sendBindMobileCode(String phone, String bindType, ApiObserver callback);

        void sendSmsCode(String phone, ApiObserver<Object> callback);
    }

    interface PhoneLoginPresenter extends BaseView {
        void onSmsSent(String phone);

        void onSendSmsFailed(int errorCode);

    }
}
