package app.login;

import presenter3.BaseView;
import app.net.subscriber.ApiObserver;

/**
 * Contract for binding a phone number: a model checks the old phone's code and binds the new
 * number, and the view side reports results.
 */
public interface ThirdPartyContracts {
    interface ThirdPartyView {
        /**
         * The bindType string is "1" to bind a first number and "3" to replace one.
         */
        void bindMobile(String bindType, String mobile, String verifyCode, String oldVerifyCode);

        void checkOldMobileCode(String code);
    }

    interface ThirdPartyModel {
        /**
         * The token comes back to the observer as a raw string.
         */
        void bindMobile(String bindType, String mobile, String verifyCode, String oldVerifyCode, ApiObserver<String> observer);

        void checkOldMobileCode(String code, ApiObserver observer);
    }

    interface ThirdPartyPresenter extends BaseView {
        void onCheckOldMobileCodeFailed(int code);

        void onBindMobileFailed(int code, String message);

        void onOldMobileCodeChecked();

        void onMobileBound(String token);
    }
}
