/*
 * Refreshes the signed-in user from the server, converts the untyped reply into a User, keeps its
 * token in UserSession and notifies every attached view.
 */
package app.presenter3;

import android.text.TextUtils;

import com.lorvovex.voicefun.base.request.exception.ApiException;
import com.lorvovex.voicefun.login.bean.User;

import app.net.subscriber.ApiObserver;

import app.login.SessionContracts;

import login.repository.CaptchaRepositoryImpl;

import app.session2.UserSession;

import app.util2.GsonUtils;

import presenter3.BasePresenter;

/**
    自动登录处理类
*/

public class AutoLoginPresenter extends BasePresenter<SessionContracts.SessionView> implements SessionContracts.SessionPresenter{

    private SessionContracts.SessionModel model = new CaptchaRepositoryImpl();

    public AutoLoginPresenter(SessionContracts.SessionView view) {
        super(view);
    }

    /**
     * Asks the model for the signed-in user again.
     */
    @Override
    public void requestSelfUser() {
        model.requestSelfUser(new ApiObserver<Object>() {
            @Override
            public void onApiError(ApiException e) {
                // Code 20021 is not handled as a failure: the error's data payload goes to
                // onSuccess and is parsed as a User, like a normal reply.
                if (e.getCode() == 20021) {
                    onSuccess(e.getDataInfo());
                } else {
                    forEachView(c -> c.onSelfUserFailed(e.getCode(), e.getDataInfo(), null, 0));
                }
            }

            @Override
            public void onSuccess(Object data) {
                // The data is serialized to JSON and parsed back to map it onto User, because the
                // observer is declared for Object.
                User user = GsonUtils.fromJson(GsonUtils.toJson(data), User.class);
                // A null or empty token leaves the stored session token unchanged. The token is
                // saved before views are notified, so they can already read it.
                if (!TextUtils.isEmpty(user.token)) {
                    UserSession.getInstance().saveToken(user.token);
                }
                forEachView(c -> c.onSelfUserLoaded(user));
            }
        });
    }

}
