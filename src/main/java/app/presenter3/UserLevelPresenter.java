/*
 * Loads a list of user levels either for a given user id or for the signed-in user. Both entry
 * points share one private request method, which passes the typed list or the error code to every
 * attached view.
 */
package app.presenter3;

import com.lorvovex.voicefun.base.request.exception.ApiException;
import com.lorvovex.voicefun.login.bean.UserLevelBean;

import app.net.subscriber.ApiObserver;

import app.login.UserLevelContracts;

import login.repository.UserLevelRepositoryImpl;

import app.session2.UserSession;

import presenter3.BasePresenter;

import java.util.List;

public class UserLevelPresenter extends BasePresenter<UserLevelContracts.UserLevelView> implements UserLevelContracts.UserLevelPresenter {
    private UserLevelContracts.UserLevelModel model = new UserLevelRepositoryImpl();

    public UserLevelPresenter(UserLevelContracts.UserLevelView view) {
        super(view);
    }

    private void loadUserLevels(String userId) {
        model.fetchUserLevels(userId, new ApiObserver<List<UserLevelBean>>() {

            @Override
            public void onApiError(ApiException e) {
                forEachView(c -> c.onLevelFailure(e.getCode()));
            }

            @Override
            public void onSuccess(List<UserLevelBean> userLevelBeans) {
                forEachView(c -> c.onLevelsLoaded(userLevelBeans));
            }
        });
    }


    @Override
    public void loadOwnLevels() {
        // With no user in UserSession, the request still goes out with an empty id instead of
        // being skipped. Otherwise the numeric userId becomes text, for example 42 becomes "42".
        loadUserLevels(UserSession.getInstance().getUser() != null ? String.valueOf(UserSession.getInstance().getUser().userId) : "");
    }

    @Override
    public void loadLevels(String userId) {
        loadUserLevels(userId);
    }


}
