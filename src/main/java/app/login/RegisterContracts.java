/*
 * Declares the registration contract: the view submits a RegisterInfo, the model sends it with an
 * Object-typed observer, and the presenter side receives the registered User or a failure status
 * with a message.
 */
package app.login;

import com.lorvovex.voicefun.login.bean.RegisterInfo;
import com.lorvovex.voicefun.login.bean.User;

import presenter3.BaseView;
import app.net.subscriber.ApiObserver;

public interface RegisterContracts {
    interface RegisterView extends BaseView {
        void register(RegisterInfo info);
    }

    interface RegisterModel {
        void submitRegister(RegisterInfo info, ApiObserver<Object> callback);
    }

    interface RegisterPresenter extends BaseView {
        void onRegisterSuccess(User user);

        void onRegisterFailure(int status, String message);

    }
}
