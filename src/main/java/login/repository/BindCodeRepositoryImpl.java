/*
 * Forwards the two SMS-code requests of the phone-login model straight to UserApi, handing the
 * caller's observer along; it keeps no state.
 */
package login.repository;

import app.net.subscriber.ApiObserver;

import app.api2.UserApi;
import app.login.PhoneLoginContracts;

public class BindCodeRepositoryImpl implements PhoneLoginContracts.PhoneLoginModel {
    @Override
    public void sendBindMobileCode(String mobile, String bindType, ApiObserver response) {
        UserApi.sendBindMobileCode(mobile, bindType, response);
    }

    @Override
    public void sendSmsCode(String mobile, ApiObserver<Object> response) {
        UserApi.sendMobileCode(mobile, response);
    }
}
