/*
 * Declares the account contract: the model skips setting user attributes, the view asks for that
 * skip, and the presenter side receives the updated User or an error code.
 */
package app.login;

import com.lorvovex.voicefun.login.bean.User;

import presenter3.BaseModel;
import presenter3.BaseView;
import app.net.subscriber.ApiObserver;

public class AccountContracts {
    public interface AccountPresenter extends BaseView {
        void onAccountUpdated(User payload);

        void onAccountError(int errorCode);
    }

    public interface AccountModel extends BaseModel {
        void skipUserAttr(ApiObserver<Object> callback);
    }

    public interface AccountView extends BaseView {
        void skipUserAttr();

    }
}
