package app.login;

import com.lorvovex.voicefun.login.bean.User;

import presenter3.BaseView;
import app.net.subscriber.ApiObserver;

/**
 * Contract for selecting one of several accounts by user id and for resetting the user
 * (user_reset).
 */
public interface UserContracts {
    interface UserView extends BaseView {
        void selectUser(String userId);

        void resetUser();
    }

    interface UserPresenter extends BaseView {
        void onUserSelected(User payload);

        void onSelectUserFailed(int errorCode);

        void onUserReset();

        void onResetUserFailed(int errorCode);

    }

    interface UserModel {
        /**
         * The reset carries no payload, so the observer type is Object.
         */
        void resetUser(ApiObserver<Object> callback);

        void fetchUser(String userId, ApiObserver<User> callback);
    }
}
