/*
 * Forwards to UserApi.getUserList rather than UserApi2. The observer receives the list of User
 * beans.
 */
package app.gateway;

import com.lorvovex.voicefun.login.bean.User;

import java.util.List;

import app.api2.UserApi;
import app.contract2.UserListContract;
import app.net.subscriber.ApiObserver;

/**
 * The accounts of the user's login.
 */
public class UserListModel implements UserListContract.UserListModel {
    @Override
    public void loadUsers(ApiObserver<List<User>> observer) {
        UserApi.getUserList(observer);
    }
}
