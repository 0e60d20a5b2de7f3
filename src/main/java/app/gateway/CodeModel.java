/*
 * Both calls read the current user from UserSession at call time. sendCode sends to that user's
 * mobile number through UserApi, and submitCode checks the code against the user id through
 * UserApi2, so both must run while the same user is logged in.
 */
package app.gateway;

import app.api2.UserApi;
import app.api2.UserApi2;
import app.net.subscriber.ApiObserver;
import app.session2.UserSession;

import presenter3.BaseModel;

/**
 * SMS code of the logged-in user's phone, used to close teen mode without its password.
 */
public class CodeModel implements BaseModel {

    /**
     * Sends a code to the user's bound mobile number.
     */
    public void sendCode(ApiObserver observer) {
        UserApi.sendMobileCode(UserSession.getInstance().getUser().mobile, observer);
    }

    public void submitCode(String code, ApiObserver observer) {
        UserApi2.checkCode(UserSession.getInstance().getUser().userId, code, observer);
    }
}
