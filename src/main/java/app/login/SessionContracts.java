package app.login;

import com.lorvovex.voicefun.login.bean.TokenBean;
import com.lorvovex.voicefun.login.bean.User;

import presenter3.BaseView;
import app.net.subscriber.ApiObserver;

/**
 * Contract for loading the signed-in user (UserApi.getSelfUser). A failure carries the error code,
 * raw data, a token and the login type.
 */
public interface SessionContracts {
    interface SessionView extends BaseView {
        void onSelfUserFailed(int code, Object dataInfo, TokenBean tokenBean, int loginType);

        void onSelfUserLoaded(User user);
    }

    interface SessionModel {
        void requestSelfUser(ApiObserver<Object> callback);
    }

    interface SessionPresenter extends BaseView {
        void requestSelfUser();

    }
}
