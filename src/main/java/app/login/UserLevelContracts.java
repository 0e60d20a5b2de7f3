/*
 * Declares the user-level contract: the presenter loads levels for the signed-in user or for a
 * given user id, the model fetches a UserLevelBean list by account, and the view receives that
 * list or an error code.
 */
package app.login;

import com.lorvovex.voicefun.login.bean.UserLevelBean;

import java.util.List;

import presenter3.BaseView;
import app.net.subscriber.ApiObserver;

public interface UserLevelContracts {
    interface UserLevelView extends BaseView {
        void onLevelsLoaded(List<UserLevelBean> levels);

        void onLevelFailure(int errorCode);

    }

    interface UserLevelModel {
        void fetchUserLevels(String account, ApiObserver<List<UserLevelBean>> callback);
    }

    interface UserLevelPresenter extends BaseView {
        void loadOwnLevels();

        void loadLevels(String userId);

    }
}
