package app.login;

import com.lorvovex.voicefun.login.bean.User;

import presenter3.BaseView;
import app.net.subscriber.ApiObserver;

/**
 * Contract for loading a user by account and for logging out.
 */
public interface UserContracts {
    interface UserView extends BaseView {
        void showUserError(String errorMessage);

        void requestLogout();
    }

    interface UserPresenter extends BaseView {
        void onUserUpdated(User payload);

        void onUserStatusChanged(int status);

        void onUserRefresh();

        void onUserError(int errorCode);

    }

    interface UserModel {
        /**
         * Logout carries no payload, so the observer type is Object.
         */
        void requestLogout(ApiObserver<Object> callback);

        void fetchUser(String account, ApiObserver<User> callback);
    }
}
