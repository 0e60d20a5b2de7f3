/*
 * Two stateless pass-throughs to UserApi2. sendCode must run first so the user has a code, which
 * submitCode then sends as an int.
 */
package app.gateway;

import app.api2.UserApi2;
import app.net.subscriber.ApiObserver;

/**
 * Account deletion by SMS code: send the code, then delete the account with it.
 */
public class AccountVerifyModel {

    public void sendCode(ApiObserver observer) {
        UserApi2.sendCancelAccountMessage(observer);
    }

    public void submitCode(int code, ApiObserver observer) {
        UserApi2.cancelAccount(code, observer);
    }
}
