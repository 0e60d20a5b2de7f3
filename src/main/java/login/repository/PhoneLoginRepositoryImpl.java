package login.repository;

import com.lorvovex.voicefun.login.bean.TokenBean;

import e8.n_2;

import app.net.subscriber.ApiObserver;

import app.api2.UserApi;
import app.login.TokenContracts;

public class PhoneLoginRepositoryImpl implements TokenContracts.TokenModel {
    @Override
    public void fetchToken(String phoneNum, String verifyCode, ApiObserver<TokenBean> response) {
        n_2 params = new n_2();
        params.A("mobile", phoneNum);
        params.A("code", verifyCode);
        UserApi.loginThird(params.toString(), 7, response);
    }
}
