/*
 * Loads a user's profile by forwarding the user id and typed callback to UserApi2.getUserDetail,
 * with no caching here.
 */
package app.api;

import com.lorvovex.voicefun.userCenter.bean.UserDetailBean;

import app.api2.UserApi2;
import ui.contract.UserContract;
import app.net.subscriber.ApiObserver;

public class UserDetailApiImpl implements UserContract.UserDetailLoader {
    @Override
    public void loadUserDetail(String userId, ApiObserver<UserDetailBean> callback) {
        UserApi2.getUserDetail(userId, callback);
    }
}
