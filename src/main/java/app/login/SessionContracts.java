package app.login;

import com.lorvovex.voicefun.login.bean.TokenBean;
import com.lorvovex.voicefun.login.bean.User;

import presenter3.BaseView;
import app.net.subscriber.ApiObserver;

/**
 * Contract for requesting a session. The result can carry a status, raw data, a token and an extra
 * int.
 */
public interface SessionContracts {
    interface SessionView extends BaseView {
        void onSessionResult(int status, Object data, TokenBean tokenBean, int extra);

        void onSessionUser(User user);
    }

    interface SessionModel {
        void requestSession(ApiObserver<Object> callback);
    }

    interface SessionPresenter extends BaseView {
        void onSessionExpired();

    }
}
