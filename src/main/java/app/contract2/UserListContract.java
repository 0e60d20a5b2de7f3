/*
 * Declares a refreshable user list: the model delivers a list of User, and a failure reaches the
 * view as an int code with an untyped dataInfo object.
 */
package app.contract2;

import app.net.subscriber.ApiObserver;
import com.lorvovex.voicefun.login.bean.User;
import presenter3.BaseView;

import java.util.List;

public interface UserListContract {
    interface UserListView extends BaseView {
        void showUsers(List<User> users);
        void onLoadUsersFailed(int code, Object dataInfo);
    }
    interface UserListPresenter {
        void onUsersRefresh();
    }
    interface UserListModel {
        void loadUsers(ApiObserver<List<User>> observer);
    }
}
