/*
 * Serves the user model with two direct UserApi calls: selectUser loads the user for an id, and
 * resetUser takes only the observer.
 */
package login.repository;

import com.lorvovex.voicefun.login.bean.User;

import app.net.subscriber.ApiObserver;

import app.api2.UserApi;
import app.login.UserContracts;

public class UserRepositoryImpl implements UserContracts.UserModel {

    @Override
    public void fetchUser(String userId, ApiObserver<User> response) {
        UserApi.selectUser(userId, response);
    }

    @Override
    public void resetUser(ApiObserver<Object> response) {
        UserApi.resetUser(response);
    }
}
