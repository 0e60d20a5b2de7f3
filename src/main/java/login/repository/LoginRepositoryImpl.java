/*
 * Gathers the token and profile calls used during sign-in. Every fetch…Token method goes through
 * UserApi.loginThird and differs only in the credential string it builds and the integer type it
 * passes. The two profile methods query QQ through its SDK and WeChat through WeChatApi. Each
 * result or error goes to the caller's observer, and the class holds no state.
 */
package login.repository;

import com.lorvovex.voicefun.base.application.App;
import com.lorvovex.voicefun.base.request.exception.ApiException;
import com.lorvovex.voicefun.login.bean.QQUserInfo;
import com.lorvovex.voicefun.login.bean.TokenBean;
import com.lorvovex.voicefun.wxapi.bean.WeChatUserInfoBean;
import com.tencent.connect.UserInfo;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.UiError;

import com.google.gson.JsonObject;

import org.json.JSONObject;

import app.net.subscriber.ApiObserver;

import app.api2.UserApi;
import app.login.OAuthContracts;
import app.thirdlogin.QqManager;
import app.util2.GsonUtils;
import app.util2.LogUtil;
import app.wxapi.WeChatApi;

public class LoginRepositoryImpl implements OAuthContracts.OAuthModel {
    @Override
    public void fetchQqUserInfo(final ApiObserver<QQUserInfo> response) {
        // Builds the SDK request from the QQ token that QqManager currently holds.
        UserInfo mInfo = new UserInfo(App.appContext, QqManager.getInstance().getQQToken2());
        mInfo.getUserInfo(new IUiListener() {
            @Override
            public void onError(UiError uiError) {
                response.onApiError(new ApiException(uiError.errorCode, uiError.errorMessage));
            }

            @Override
            public void onCancel() {
                // A user cancel is mapped to an API error with code -9 and an empty message, so
                // callers see it on the same path as failures.
                response.onApiError(new ApiException(-9, ""));
            }

            @Override
            public void onComplete(Object jsonObject) {
                // The SDK result is cast to an org.json JSONObject, turned back into text and
                // parsed by Gson into QQUserInfo.
                QQUserInfo qqUserInfo = GsonUtils.fromJson(((JSONObject) jsonObject).toString(), QQUserInfo.class);
                response.onSuccess(qqUserInfo);
            }
        });
    }

    @Override
    public void fetchWeChatUserInfo(TokenBean tokenBean, ApiObserver<WeChatUserInfoBean> response) {
        // tokenBean must carry thirdTokenInfo; its token and user key are sent with an empty third
        // argument.
        TokenBean.ThirdTokenInfoBean thirdTokenInfo = tokenBean.thirdTokenInfo;
        WeChatApi.getUserInfo(thirdTokenInfo.thirdToken, thirdTokenInfo.thirdUserKey, "", response);
    }

    @Override
    public void fetchWeChatToken(String token, ApiObserver<TokenBean> response) {
        LogUtil.trace("LoginActivity_E", "loginByWeChat");
        UserApi.loginThird(token, 8, response);
    }

    @Override
    public void fetchPhoneToken(String phoneNum, String verifyCode, ApiObserver<TokenBean> response) {
        // Phone login packs mobile and code into a JSON string, e.g. {"mobile":...,"code":...},
        // which is sent as the credential with type 7.
        JsonObject params = new JsonObject();
        params.addProperty("mobile", phoneNum);
        params.addProperty("code", verifyCode);
        UserApi.loginThird(params.toString(), 7, response);
    }

    @Override
    public void fetchAliToken(String token, ApiObserver<TokenBean> response) {
        // The token is passed through unchanged, as in fetchWeChatToken; only the type differs.
        UserApi.loginThird(token, 11, response);
    }

    @Override
    public void fetchQqToken(String openId, String access_token, ApiObserver<TokenBean> response) {
        // QQ login sends openid and access_token as a JSON string with type 9.
        JsonObject params = new JsonObject();
        params.addProperty("openid", openId);
        params.addProperty("access_token", access_token);
        UserApi.loginThird(params.toString(), 9, response);
    }
}
