/*
 * Exchanges a phone number and SMS code for a TokenBean by sending them as a JSON object with
 * mobile and code keys through UserApi.loginThird with type 7. This is the same request that
 * LoginRepositoryImpl.fetchPhoneToken builds.
 */
package login.repository;

import com.lorvovex.voicefun.login.bean.TokenBean;

import com.google.gson.JsonObject;

import app.net.subscriber.ApiObserver;

import app.api2.UserApi;
import app.login.TokenContracts;

public class PhoneLoginRepositoryImpl implements TokenContracts.TokenModel {
    @Override
    public void fetchToken(String phoneNum, String verifyCode, ApiObserver<TokenBean> response) {
        JsonObject params = new JsonObject();
        params.addProperty("mobile", phoneNum);
        params.addProperty("code", verifyCode);
        UserApi.loginThird(params.toString(), 7, response);
    }
}
