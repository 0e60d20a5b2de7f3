/*
 * Submits the registration details unchanged to UserApi.initUserAttr and leaves the result to the
 * caller's observer.
 */
package login.repository;

import com.lorvovex.voicefun.login.bean.RegisterInfo;

import app.net.subscriber.ApiObserver;

import app.api2.UserApi;
import app.login.RegisterContracts;

public class RegisterRepositoryImpl implements RegisterContracts.RegisterModel {
    @Override
    public void submitRegister(RegisterInfo registerInfo, ApiObserver<Object> response) {
        UserApi.initUserAttr(registerInfo, response);
    }
}
