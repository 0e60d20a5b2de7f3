package app.login;

import presenter3.BaseView;
import app.net.subscriber.ApiObserver;

/**
 * Contract for third-party sign-in: a model fetches tokens and user info, and the view and
 * presenter sides report results.
 */
public interface ThirdPartyContracts {
    interface ThirdPartyView {
        /**
         * The type string says which provider the openId, accessToken and unionId came from.
         */
        void onTokenReceived(String openId, String accessToken, String unionId, String type);

        void showMessage(String message);
    }

    interface ThirdPartyModel {
        /**
         * The token comes back to the observer as a raw string.
         */
        void fetchTokenWithCredentials(String account, String type, String code, String extra, ApiObserver<String> observer);

        void fetchUserInfo(String account, ApiObserver observer);
    }

    interface ThirdPartyPresenter extends BaseView {
        void showErrorCode(int code);

        void showErrorWithCode(int code, String message);

        void hideLoading();

        void showToast(String message);
    }
}
