/*
 * User-detail interfaces keyed by a string id: a listener requests it, a loader returns a
 * UserDetailBean through a typed observer, and the view shows it or an int error code.
 */
package ui.contract;

import com.lorvovex.voicefun.userCenter.bean.UserDetailBean;

import app.net.subscriber.ApiObserver;
import presenter3.BaseView;

public interface UserContract {
    interface UserIdListener {
        void requestUserDetail(String userId);
    }

    interface UserView extends BaseView {
        void showUserDetail(UserDetailBean bean);

        void showUserDetailError(int code);
    }

    interface UserDetailLoader {
        void loadUserDetail(String userId, ApiObserver<UserDetailBean> observer);
    }
}
