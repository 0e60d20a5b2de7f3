/*
 * Fetches the level list for the given user id through UserApi.getLevelList, passing the list of
 * UserLevelBean to the caller's observer.
 */
package login.repository;

import com.lorvovex.voicefun.login.bean.UserLevelBean;

import java.util.List;

import app.net.subscriber.ApiObserver;

import app.api2.UserApi;
import app.login.UserLevelContracts;

public class UserLevelRepositoryImpl implements UserLevelContracts.UserLevelModel {
    @Override
    public void fetchUserLevels(String userId, ApiObserver<List<UserLevelBean>> response) {
        UserApi.getLevelList(userId, response);
    }
}
