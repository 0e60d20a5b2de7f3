package login.repository;

import app.api2.UserApi;
import app.login.ThirdPartyContracts;

import app.net.subscriber.ApiObserver;

public class BindRepositoryImpl implements ThirdPartyContracts.ThirdPartyModel {
    public static final String BIND_TYPE_1 = "1";
    public static final String BIND_TYPE_2 = "2";
    public static final String BIND_TYPE_3 = "3";

    /**
     * 校验旧手机号验证码
     *
     * @param code     验证码
     * @param callback 响应回调
     */
    @Override
    public void checkOldMobileCode(String code, ApiObserver callback) {
        UserApi.checkOldMobileCode(code, callback);
    }

    /**
     * 绑定手机号
     *
     * @param bindType      BIND_TYPE_1 / BIND_TYPE_2 / BIND_TYPE_3
     * @param mobile        手机号
     * @param verifyCode    短信验证码
     * @param oldVerifyCode 旧手机号验证码
     */
    @Override
    public void bindMobile(String bindType, String mobile, String verifyCode, String oldVerifyCode, ApiObserver<String> callback) {
        UserApi.bindMobile(bindType, mobile, verifyCode, oldVerifyCode, callback);
    }
}
